package lib.app.core.account;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import h.k0.c.j.UserManager;
import lib.app.core.module.session.SessionManager;

/**
 * The account on this device: the session and user data a login stores, logging out, and the
 * checks the login and account screens run before they start a login or a registration.
 */
public class AccountHelper {

    /**
     * Told how a logout went: onStart first, then onSuccess or onFailure.
     */
    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Logs the signed-in user out on this device: the user data and the session are forgotten,
     * so afterwards nobody is signed in.
     */
    public static void logout(LogoutCallback callback) {
        callback.onStart();
        UserManager.getInstance().clear();
        SessionManager.getInstance().clear();
        callback.onSuccess();
    }

    /**
     * Records the session of a login: user uid, signed in by type (a third-party type, or null).
     */
    public static void saveSession(String type, int uid) {
        SessionManager.getInstance().save(type, uid);
    }

    /**
     * Stores the data of the signed-in user.
     */
    public static void saveUserInfo(UserDataEntity userData) {
        if (userData != null) {
            UserManager.getInstance().setUserData(userData);
        }
    }

    /**
     * Whether a login with this account name is held back on this device. No such rule is known
     * to the app, so none is: every name goes on to the server, which decides.
     */
    public static boolean isBlockedAccount(Context context, String username) {
        return false;
    }

    /**
     * Whether registration is held back on this device. No such rule is known to the app, so it
     * never is.
     */
    public static boolean isRegisterDisabled(Context context) {
        return false;
    }

    /**
     * Whether adding another account is held back on this device. No such rule is known to the
     * app, so it never is.
     */
    public static boolean isIntercepted(Context context) {
        return false;
    }
}
