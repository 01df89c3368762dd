package lib.base.core.push;

import lib.common.util.prefs.PreferenceStore;

/**
 * The device's push registration for the signed-in user: a login binds the user's id as the push
 * alias, so pushes for that user reach this device.
 */
public class PushManager {

    private static final String KEY_ALIAS = "push_alias";

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The alias is kept in the app's preferences, where getAlias reads it back, so it survives
     * restarts.
     */
    public void setAlias(String alias) {
        PreferenceStore.getInstance().putString(KEY_ALIAS, alias);
    }

    /** The alias bound last, "" when none is. */
    public String getAlias() {
        return PreferenceStore.getInstance().getString(KEY_ALIAS, "");
    }
}
