/*
 * Holds one shared instance whose getters and setters each look up the settings file afresh and
 * pass the call straight to SharedPreferences. A get returns the given default when the key is
 * absent, and each put or remove is committed with apply().
 */
package lib.common.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import h.k0.i.ContextProvider;

/**
 * The app's own key-value settings ("app_settings" SharedPreferences): flags such as
 * "wifi_video" or "is_logined", and the records that UserManager and SessionManager keep.
 */
public class PreferenceStore {

    public static final String FILE_NAME = "app_settings";

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * ContextProvider.getContext() must already return a context, or this throws before any read
     * or write.
     */
    private SharedPreferences prefs() {
        return ContextProvider.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
