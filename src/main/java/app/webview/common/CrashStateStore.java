/*
 * Wraps one private preferences file with typed getters and setters, and each setter writes one
 * key asynchronously with apply(). Unset values read as no crashes, a start time of 0, the web
 * view on and crash blocking off.
 */
package app.webview.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The web view's crash state, kept across starts: how many crashes the current window holds and
 * when it began, and the switches the crash guard turns (web view, safe mode, crash block).
 */
public class CrashStateStore {

    /**
     * The file and key names are what is on disk; renaming any of them makes stored state read
     * back as its default.
     */
    private static final String PREFS = "ttwebview_crash_state";
    private static final String KEY_COUNT = "crash_count";
    private static final String KEY_FIRST_TIME = "first_crash_time";
    private static final String KEY_WEBVIEW_ENABLED = "webview_enabled";
    private static final String KEY_SAFE_MODE = "safe_mode_enabled";
    private static final String KEY_BLOCKED = "crash_blocked";

    private final SharedPreferences prefs;

    public CrashStateStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getCrashCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    /**
     * Count and start time are separate writes, so a caller updating both issues two edits that
     * are not stored as one step.
     */
    public void setCrashCount(int count) {
        prefs.edit().putInt(KEY_COUNT, count).apply();
    }

    public long getFirstCrashTime() {
        return prefs.getLong(KEY_FIRST_TIME, 0L);
    }

    public void setFirstCrashTime(long time) {
        prefs.edit().putLong(KEY_FIRST_TIME, time).apply();
    }

    public boolean isWebViewEnabled() {
        return prefs.getBoolean(KEY_WEBVIEW_ENABLED, true);
    }

    public void setWebViewEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_WEBVIEW_ENABLED, enabled).apply();
    }

    public void setSafeModeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_SAFE_MODE, enabled).apply();
    }

    public boolean isCrashBlocked() {
        return prefs.getBoolean(KEY_BLOCKED, false);
    }

    public void setCrashBlocked(boolean blocked) {
        prefs.edit().putBoolean(KEY_BLOCKED, blocked).apply();
    }
}
