package lib.app.core.module.session;

import lib.common.util.prefs.PreferenceStore;

/**
 * The login session: the id the user signed in with (the user id, as text) and how they signed
 * in (a third-party type such as "qq" or "wechat", "phone", "password", or none). A login saves
 * it, a logout clears it; chat marks messages read for this id.
 */
public class SessionManager {

    /**
     * Keys in the shared PreferenceStore. save, getLoginId and clear must all use these same keys.
     */
    private static final String KEY_LOGIN_ID = "session_login_id";
    private static final String KEY_LOGIN_TYPE = "session_login_type";

    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records the session of user uid, signed in by type (null when not told).
     */
    public void save(String type, int uid) {
        PreferenceStore store = PreferenceStore.getInstance();
        // The id is stored as text, so uid 0 is saved as "0" and reads back as a session, not as
        // "".
        store.putString(KEY_LOGIN_ID, String.valueOf(uid));
        // A null type removes the stored type, so a type from an earlier login is not left behind.
        if (type == null) {
            store.remove(KEY_LOGIN_TYPE);
        } else {
            store.putString(KEY_LOGIN_TYPE, type);
        }
    }

    /**
     * The id of the current session, "" when there is none.
     */
    public String getLoginId() {
        return PreferenceStore.getInstance().getString(KEY_LOGIN_ID, "");
    }

    public void clear() {
        PreferenceStore.getInstance().remove(KEY_LOGIN_ID);
        PreferenceStore.getInstance().remove(KEY_LOGIN_TYPE);
    }
}
