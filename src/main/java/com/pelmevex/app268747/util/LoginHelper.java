package com.pelmevex.app268747.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.activity.LoginActivity;

import com.wangjing.dbhelper.model.UserDataEntity;

import h.k0.i.ContextProvider;
import lib.app.core.account.AccountHelper;
import lib.app.core.module.session.SessionManager;
import lib.common.util.ToastUtil;

/**
 * The steps that end a login or a registration: logging out an earlier session, then storing
 * the new user as the signed-in user.
 */
public class LoginHelper {

    /**
     * Told how the logout of an earlier session went.
     */
    public interface LogoutCallback extends AccountHelper.LogoutCallback {
    }

    /**
     * Logs out the session that is signed in now (see AccountHelper.logout).
     */
    public static void logout(LogoutCallback callback) {
        AccountHelper.logout(callback);
    }

    /**
     * Makes the user of a login or registration reply the signed-in user, with a session for
     * their id when none is recorded yet.
     */
    public static void finishLogin(UserDataEntity userData) {
        // A null reply stores nothing and leaves the current session as it is.
        if (userData == null) {
            return;
        }
        // The user's info is saved on every login, even when the session below is kept.
        AccountHelper.saveUserInfo(userData);
        String uid = String.valueOf(userData.getUser_id());
        // The id is compared as decimal text. A session already recorded for this id is kept, so a
        // login way saved earlier (see saveThirdLoginInfo) is not replaced by one with no way
        // (null).
        if (!uid.equals(SessionManager.getInstance().getLoginId())) {
            AccountHelper.saveSession(null, userData.getUser_id());
        }
    }

    /**
     * Whether an SMS login with this phone number is held back on this device. No such rule is
     * known to the app, so none is: the number goes on to the server, which decides.
     */
    public static boolean interceptLogin(Context context, String phone) {
        // Always false, so no phone number is ever held back here.
        return false;
    }

    /**
     * Saves the user as an account on this device with the password of the login (null when the
     * login had none); see AccountHelper.saveAccount.
     */
    public static void saveAccount(UserDataEntity userData, String password) {
        AccountHelper.saveAccount(userData, password);
    }

    /**
     * After a registration through a third-party account: saves the account on this device
     * (without a password) and records that the session was signed in through that platform
     * (thirdPartyType, for example "wechat"). The open id and union id stay with the server, which
     * bound them to the new user.
     */
    public static void saveThirdLoginInfo(UserDataEntity userData, String thirdPartyType, String openId, String unionId) {
        // A null reply saves nothing.
        if (userData == null) {
            return;
        }
        // A third-party login has no password to keep, hence null.
        AccountHelper.saveAccount(userData, null);
        AccountHelper.saveSession(thirdPartyType, userData.getUser_id());
    }

    /**
     * Notes in the log which way (for example "SMS") user uid signed in.
     */
    public static void reportLogin(String way, int uid) {
        ToastUtil.e("LoginHelper", "login by " + way + ": uid " + uid);
    }

    /**
     * Opens the login screen over the screen in front.
     */
    public static void goLogin() {
        Context context = ContextProvider.getCurrentContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // The current context may be the application context. Starting an activity from a context
        // that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
