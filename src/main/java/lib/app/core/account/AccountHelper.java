package lib.app.core.account;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.greendao.UserLoginEntityDao;
import com.pelmevex.app268747.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.UserApi;
import h.k0.c.j.UserManager;
import lib.app.core.module.session.SessionManager;
import lib.base.core.callback.JsonCallback;
import lib.base.core.security.BlackBoxHelper;
import lib.base.core.util.UserInfoSaver;
import lib.common.db.DbManager;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The account on this device: the session and user data a login stores, logging out, the
 * accounts saved after each login (to pick from at the next login, or to switch to), and the
 * checks the login and account screens run before they start a login or a registration.
 */
public class AccountHelper {

    /**
     * Told how a switch to a saved account went: onCancel when the account has no saved password
     * (the login screen opens for it instead), onSuccess once signed in as it, onFailure with the
     * server's text ("" when no reply came).
     */
    public interface SwitchCallback {
        void onCancel();

        void onSuccess();

        void onFailure(String message);
    }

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
        // Only local state is cleared and no server call is made, so onFailure is never called
        // here.
        callback.onStart();
        // The user data is cleared first, so isLogin is already false before the session is
        // cleared.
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
        // Null is skipped, because passing it on would remove the stored user and sign out.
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

    /**
     * The saved accounts, the one signed in with last first.
     */
    public static List<UserLoginEntity> getLoginAccounts() {
        // saveAccount deletes and reinserts, so the latest login gets the highest id and comes
        // first.
        return DbManager.getInstance().userLoginQuery().orderDesc(UserLoginEntityDao.Properties.Id).list();
    }

    /**
     * The saved account of user uid, or null.
     */
    public static UserLoginEntity findAccount(int uid) {
        List<UserLoginEntity> found = DbManager.getInstance().userLoginQuery()
                .where(UserLoginEntityDao.Properties.Uid.eq(uid)).list();
        // saveAccount keeps one entry per uid; if there were more, the first match is taken.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Saves the user as an account on this device without a password; one already saved keeps
     * its password.
     */
    public static void saveAccount(UserDataEntity userData) {
        // userData must not be null here, because only the two-argument form checks for null.
        UserLoginEntity saved = findAccount(userData.getUser_id());
        // The old password is read before the overload deletes the entry, so it survives the
        // re-save.
        saveAccount(userData, saved == null ? null : saved.getDecodeUserPassword());
    }

    /**
     * Saves the user as an account on this device, with the password typed at the login (null
     * when the login had none), as the newest account: an earlier entry of the user is replaced.
     */
    public static void saveAccount(UserDataEntity userData, String password) {
        if (userData == null) {
            return;
        }
        // Deleting and inserting, instead of updating, gives the account a new id and moves it to
        // the top of getLoginAccounts.
        removeAccount(userData.getUser_id());
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(userData.getUser_id());
        entity.setUserName(userData.getUsername());
        entity.setAvatar(userData.getAvatar());
        entity.setDecodeUserPassword(password);
        DbManager.getInstance().getUserLoginDao().insert(entity);
    }

    /**
     * Forgets the saved account of user uid.
     */
    public static void removeAccount(int uid) {
        // These rows are deleted without detaching their cached entities, so detachAll follows.
        // Without it, a later load by key could still return a deleted account.
        DbManager.getInstance().userLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(uid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DbManager.getInstance().getUserLoginDao().detachAll();
    }

    /**
     * True when no password is saved for user uid (none saved, or no such account), so the account
     * cannot be signed in with from the list.
     */
    public static boolean hasNoPassword(int uid) {
        UserLoginEntity saved = findAccount(uid);
        return saved == null || saved.getDecodeUserPassword() == null;
    }

    /**
     * Signs in as the saved account with its saved password, as the login screen does, and makes
     * it the signed-in user. An account without a password opens the login screen with its name
     * filled in, and the switch counts as cancelled.
     */
    public static void switchAccount(final Context context, final UserLoginEntity account, final SwitchCallback callback) {
        final String password = account.getDecodeUserPassword();
        if (password == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("username", account.getUserName());
            // Only the account name is handed over; the two other extras are passed as false.
            intent.putExtra("fill_account", false);
            intent.putExtra("check_login", false);
            context.startActivity(intent);
            callback.onCancel();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("username", account.getUserName());
        // The password is sent as Base64 of its UTF-8 bytes, with encode 1 alongside.
        // Base64.DEFAULT ends the text with a newline.
        params.put("password", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        params.put("black_box", BlackBoxHelper.getBlackBox(context));
        params.put("encode", 1);
        ApiClient.getInstance().create(UserApi.class).login(params).enqueue(new JsonCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                UserDataEntity userData = response.getData();
                // The order matters. The user is stored and signed in first, then the account is
                // saved with its password so it stays switchable, then getImAccount runs for the
                // new uid. This relies on the reply carrying data.
                UserInfoSaver.save(context, userData, "password");
                saveAccount(userData, password);
                LoginActivity.getImAccount(false, userData.getUser_id());
                callback.onSuccess();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                // Null server text becomes "", so callers can show it without a check.
                callback.onFailure(response.getText() == null ? "" : response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                // No server text exists here, so "" is passed.
                callback.onFailure("");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
