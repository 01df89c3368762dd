package com.pelmevex.app268747;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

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
    private static final List<Object> parentForumsList = new ArrayList<>();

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

    /**
     * The forum sections loaded for the signed-in user; a login empties it, so the sections are
     * loaded again for the new user.
     */
    public static List<Object> getParentForumsList() {
        return parentForumsList;
    }
}
