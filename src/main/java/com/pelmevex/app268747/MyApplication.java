package com.pelmevex.app268747;

import android.app.Application;

import app.integration.sdk.TTWebViewHelper;
import de.greenrobot.event.EventBus;
import h.k0.i.ContextProvider;

/**
 * The app's Application: the event bus, the activity tracker, the web SDK (TTWebView) and the push
 * tokens that the push receivers hand in.
 */
public class MyApplication extends Application {

    public static String vivoToken = "";
    public static String huaweiToken = "";
    public static String meizuPushId = "";
    public static String pushErrStr = "";
    public static boolean pushStatus;

    private static EventBus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProvider.init(this);
        // the web SDK starts in the app's own processes, not in the web view's child processes
        if (!TTWebViewHelper.INSTANCE.isWebViewProcess(this)) {
            TTWebViewHelper.INSTANCE.init(this, getPackageName());
        }
    }

    public static EventBus getBus() {
        if (bus == null) {
            bus = EventBus.getDefault();
        }
        return bus;
    }
}
