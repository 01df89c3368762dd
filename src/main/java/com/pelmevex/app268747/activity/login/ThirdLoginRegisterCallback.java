/*
 * Retrofit reply handler for the registration request sent by
 * ThirdLoginFillUserInfoActivity.submitUserInfo. It keeps the activity and the third-party data it
 * was built with, so every outcome can dismiss the activity's progress dialog and then either give
 * input back or carry on with the login. A ret of 0 saves the user. If another user is still
 * logged in, that user is logged out first and RegistUploadNavigationCallback finishes the job;
 * otherwise this class saves the third-party login, completes it and opens the avatar upload
 * screen.
 */
package com.pelmevex.app268747.activity.login;

import android.content.Intent;

import com.pelmevex.app268747.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import com.pelmevex.app268747.util.LoginHelper;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.UserInfoSaver;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import h.k0.c.j.UserManager;

import retrofit2.Call;

public class ThirdLoginRegisterCallback extends JsonCallback<BaseEntity<UserDataEntity>> {
    final ThirdLoginFillUserInfoActivity activity;
    final String thirdPartyType;
    final String openId;
    final String unionId;
    final String avatarUrl;
    final int gender;

    public ThirdLoginRegisterCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String openId, String unionId, String avatarUrl, int gender) {
        this.activity = activity;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {
        activity.setViewEnableStatus(true);
        // Dismisses the dialog only if it exists and is still showing.
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For ret 10004, input stays disabled because the dialog's confirm button ends the
        // activity. Any other ret gives input back so the user can try again.
        if (ret == 10004) {
            Custom2btnDialog messageDialog = new Custom2btnDialog(ThirdLoginFillUserInfoActivity.getContextForDialog(activity));
            messageDialog.showInfo("验证码已失效，请返回重新获取", "返回去获取");
            messageDialog.getConfirmButton().setOnClickListener(new ErrorDialogDismissListener(this, messageDialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> response) {
        int ret = response.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();

        if (ret == 0) {
            // Maps the login type to the label passed to UserInfoSaver: qq gives qq, wechat gives
            // wechat, sinaweibo gives sina, and anything else gives an empty string.
            String from = "";
            if ("qq".equals(thirdPartyType)) {
                from = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                from = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                from = "sina";
            }
            UserDataEntity userDataEntity = response.getData();
            UserInfoSaver.save(ThirdLoginFillUserInfoActivity.getContextForUserSave(activity), userDataEntity, from);
            // Both branches run the same steps. The logout branch runs them from
            // RegistUploadNavigationCallback once logout reports back.
            if (UserManager.getInstance().isLogin()) {
                LoginHelper.logout(new RegistUploadNavigationCallback(this, userDataEntity));
            } else {
                LoginHelper.saveThirdLoginInfo(userDataEntity, thirdPartyType, openId, unionId);
                LoginHelper.finishLogin(userDataEntity);
                LoginActivity.getImAccount(false,userDataEntity.getUser_id());
                // 注册成功以后还是上传头像
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForNextStep(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatarUrl);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onAfter() {

    }
}
