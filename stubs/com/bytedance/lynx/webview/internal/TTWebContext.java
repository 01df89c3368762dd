package com.bytedance.lynx.webview.internal;

import android.content.Context;

import app.webview.common.CrashStateStore;

/**
 * Stand-in for TTWebView's internal context: holds the context the SDK was started with, and
 * hands out the crash state that the crash guard keeps (W()).
 */
public class TTWebContext {

    private static final TTWebContext INSTANCE = new TTWebContext();
    private Context context;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static TTWebContext J() {
        return INSTANCE;
    }

    public CrashStateStore W() {
        return new CrashStateStore(context);
    }
}
