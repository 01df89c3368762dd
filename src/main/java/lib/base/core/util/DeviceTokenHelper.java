package lib.base.core.util;

import lib.common.util.prefs.PreferenceStore;

/**
 * The device token that the Umeng push service gave this device, "" until it gave one (this
 * build has no push registration, so it stays "").
 */
public class DeviceTokenHelper {

    public static final DeviceTokenHelper INSTANCE = new DeviceTokenHelper();

    static final String KEY = "umeng_device_token";

    private DeviceTokenHelper() {
    }

    public String getDeviceToken() {
        // This only reads the value. It stays "" unless something stores a token under this same
        // key.
        return PreferenceStore.getInstance().getString(KEY, "");
    }
}
