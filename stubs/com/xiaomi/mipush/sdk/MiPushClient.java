package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push client (not served by any registry). The device never registered
 * with Xiaomi push, so it has no registration id (null).
 */
public class MiPushClient {

    public static String getRegId(Context context) {
        // Always null here; Xiaomi's client gives the id once registered.
        return null;
    }
}
