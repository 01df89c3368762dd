package com.bytedance.sdk.openadsdk.clog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pangle ad SDK's client log: each line goes to the Android log at its level,
 * under the caller's tag; the set-up calls only note that they ran.
 */
public class AdCLog {

    private static final String TAG = "AdCLog";

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void initAdCLog(Context context) {
        Log.i(TAG, "client log started");
    }

    public static void initCloudMessage(Context context, String did) {
        Log.i(TAG, "cloud messaging started for device " + did);
    }
}
