package com.pelmevex.app268747;

import android.app.Application;

import de.greenrobot.event.EventBus;
import h.k0.i.ContextProvider;

/**
 * The app's Application: the event bus, the activity tracker and the push tokens that the push
 * receivers hand in.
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
    }

    public static EventBus getBus() {
        if (bus == null) {
            bus = EventBus.getDefault();
        }
        return bus;
    }
}
