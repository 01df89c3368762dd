package lib.base.core.security;

import android.content.Context;

/**
 * Stand-in for the app's wrapper of a device-fingerprint SDK, which no registry serves: the
 * fingerprint ("black box") that login and registration send as black_box. Without the SDK there
 * is no fingerprint: getBlackBox returns "".
 */
public class BlackBoxHelper {

    public static String getBlackBox(Context context) {
        return "";
    }
}
