package lib.base.core.util;

import android.content.Context;

import lib.common.util.prefs.PreferenceStore;

/**
 * Keeps which user logged out last on this device, and when.
 */
public class LogoutRecordUtils {

    static final String KEY_UID = "last_logout_uid";
    static final String KEY_TIME = "last_logout_time";

    public static void record(Context context, int uid) {
        // Both values are stored as strings. The time is wall-clock milliseconds since the epoch.
        PreferenceStore.getInstance().putString(KEY_UID, String.valueOf(uid));
        PreferenceStore.getInstance().putString(KEY_TIME, String.valueOf(System.currentTimeMillis()));
    }
}
