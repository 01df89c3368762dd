package lib.base.core.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import h.k0.c.j.UserManager;
import lib.app.core.module.session.SessionManager;

/**
 * Stores the user of a successful login or registration reply as the signed-in user, with the
 * way they signed in ("phone", "password", "qq", "wechat", "sina", or "" when unknown).
 */
public class UserInfoSaver {

    public static void save(Context context, UserDataEntity userData, String from) {
        if (userData == null) {
            return;
        }
        UserManager.getInstance().setUserData(userData);
        SessionManager.getInstance().save(from, userData.getUser_id());
    }
}
