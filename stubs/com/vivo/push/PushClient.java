package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for the vivo push client (not served by any registry). The vivo push service is not on
 * this device, so the client reports that it is not supported.
 */
public class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        // Always false here, unlike vivo's client, which asks the device.
        return false;
    }
}
