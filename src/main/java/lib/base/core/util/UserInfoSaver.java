package lib.base.core.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import lib.app.core.account.AccountHelper;

/**
 * Stores the user of a successful login or registration reply as the signed-in user, with the
 * way they signed in ("phone", "password", "qq", "wechat", "sina", or "" when unknown).
 */
public class UserInfoSaver {

    public static void save(Context context, UserDataEntity userData, String from) {
        // A reply without user data stores nothing and leaves any earlier signed-in user as they
        // were.
        if (userData == null) {
            return;
        }
        AccountHelper.saveUserInfo(userData);
        AccountHelper.saveSession(from, userData.getUser_id());
    }
}
