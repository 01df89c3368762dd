/*
 * Continues a third-party registration once LoginHelper.logout has ended the session that was
 * already logged in. Whether logout succeeds or fails, it does the same steps: it saves the
 * third-party ids with the new user, completes the login and requests the IM account. It then
 * opens RegistUploadAvatarActivity with the avatar URL, the gender and the type third, all read
 * from the ThirdLoginRegisterCallback it was built with.
 */
package com.pelmevex.app268747.activity.login;

import android.content.Intent;

import com.pelmevex.app268747.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import com.pelmevex.app268747.util.LoginHelper;

public class RegistUploadNavigationCallback implements LoginHelper.LogoutCallback {
  private final ThirdLoginRegisterCallback registerCallback;
  private final UserDataEntity userData;

  public RegistUploadNavigationCallback(ThirdLoginRegisterCallback registerCallback, UserDataEntity userData) {
    this.registerCallback = registerCallback;
    this.userData = userData;
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onSuccess() {
    LoginHelper.saveThirdLoginInfo(userData,
            registerCallback.thirdPartyType,
            registerCallback.openId,
            registerCallback.unionId);
    LoginHelper.finishLogin(userData);
    LoginActivity.getImAccount(false,userData.getUser_id());
    // These extras match the ones ThirdLoginRegisterCallback sets on its direct path, so the
    // avatar screen gets the same input on either route.
    Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextOnSuccess(registerCallback.activity), RegistUploadAvatarActivity.class);
    intent.putExtra("THIRD_AVATER", registerCallback.avatarUrl);
    intent.putExtra("regist_key_gender", registerCallback.gender);
    intent.putExtra("type", "third");
    registerCallback.activity.startActivity(intent);
  }

  /**
   * This does the same as onSuccess apart from the context accessor, so a failed logout still
   * moves the new user on to the avatar screen.
   */
  @Override
  public void onFailure(String message) {
    LoginHelper.saveThirdLoginInfo(userData,
            registerCallback.thirdPartyType,
            registerCallback.openId,
            registerCallback.unionId);
    LoginHelper.finishLogin(userData);
    LoginActivity.getImAccount(false,userData.getUser_id());
    Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextOnFailure(registerCallback.activity), RegistUploadAvatarActivity.class);
    intent.putExtra("THIRD_AVATER", registerCallback.avatarUrl);
    intent.putExtra("regist_key_gender", registerCallback.gender);
    intent.putExtra("type", "third");
    registerCallback.activity.startActivity(intent);
  }
}
