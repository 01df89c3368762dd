package app.device;

import android.content.Context;
import android.provider.Settings;

import h.k0.i.ContextProvider;

/** The device's identity as the SDKs are told it. */
public class DeviceUtils {

    /** The device's Android id, or "" when the system has none. */
    public static String getDeviceId() {
        Context context = ContextProvider.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers get "" in place of null, so they never see null.
        return id == null ? "" : id;
    }
}
