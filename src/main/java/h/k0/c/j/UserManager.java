package h.k0.c.j;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.util.prefs.PreferenceStore;

/**
 * The signed-in user. A login stores the user's data (the UserDataEntity of the login or
 * register reply) as Gson JSON in the app's settings; until one is stored, or after clear(),
 * nobody is signed in and the getters answer 0 or "".
 */
public class UserManager {

    /**
     * This is the preference key of the stored JSON; changing it loses the stored login.
     */
    private static final String KEY_USER = "user_data";

    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the user as the signed-in user, replacing any earlier one.
     */
    public void setUserData(UserDataEntity userData) {
        if (userData == null) {
            PreferenceStore.getInstance().remove(KEY_USER);
        } else {
            PreferenceStore.getInstance().putString(KEY_USER, gson.toJson(userData));
        }
    }

    /**
     * The signed-in user's data, or null when nobody is signed in.
     */
    public UserDataEntity getUserData() {
        // The JSON is read and parsed again on every call and nothing is cached, so each getter
        // sees the latest stored user.
        String json = PreferenceStore.getInstance().getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, UserDataEntity.class);
        } catch (JsonSyntaxException e) {
            // Unreadable JSON counts as nobody signed in.
            return null;
        }
    }

    /**
     * True once a login has stored a user with an id, until clear().
     */
    public boolean isLogin() {
        UserDataEntity data = getUserData();
        // A stored user with an id of 0 or less is not signed in, though getUid still returns that
        // id.
        return data != null && data.getUser_id() > 0;
    }

    /**
     * The signed-in user's id, 0 when nobody is signed in.
     */
    public int getUid() {
        UserDataEntity data = getUserData();
        return data == null ? 0 : data.getUser_id();
    }

    public String getUserName() {
        UserDataEntity data = getUserData();
        // A null field gives "", so callers need no null check.
        return data == null || data.getUsername() == null ? "" : data.getUsername();
    }

    public String getAvatar() {
        UserDataEntity data = getUserData();
        return data == null || data.getAvatar() == null ? "" : data.getAvatar();
    }

    public String getPhone() {
        UserDataEntity data = getUserData();
        return data == null || data.getPhone() == null ? "" : data.getPhone();
    }

    /**
     * Forgets the signed-in user: afterwards nobody is signed in.
     */
    public void clear() {
        setUserData(null);
    }
}
