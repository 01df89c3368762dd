package lib.push.vendor.check;

import android.content.Context;

/**
 * Whether the phone maker's own push service can deliver this app's pushes. This build has no
 * maker push service besides the vivo and Xiaomi clients (checked on their own), so none does.
 */
public class PushSupportChecker {

    public static boolean isSupported(Context context) {
        // Always false. The context is not read.
        return false;
    }
}
