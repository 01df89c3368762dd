package lib.base.core.security;

import android.content.Context;

/**
 * The device fingerprint ("black box") that login and registration send as black_box. It comes
 * from a device-fingerprint SDK, and no such SDK is present in this build, so there is no
 * fingerprint: getBlackBox returns "".
 */
public class BlackBoxHelper {

    public static String getBlackBox(Context context) {
        return "";
    }
}
