package com.pelmevex.app268747;

import android.app.Application;

import app.integration.sdk.TTWebViewHelper;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import h.k0.i.ContextProvider;
import lib.client.app.util.error.UploadErrorManager;
import lib.common.util.prefs.PreferenceStore;

/**
 * The app's Application: the event bus, the activity tracker, the error log of uncaught
 * exceptions, the web SDK (TTWebView) and the push tokens that the push receivers hand in.
 */
public class MyApplication extends Application {

    /**
     * Set by the push receivers; "" until one hands in a value.
     */
    public static String vivoToken = "";
    public static String huaweiToken = "";
    public static String meizuPushId = "";
    public static String pushErrStr = "";
    public static boolean pushStatus;

    private static EventBus bus;
    /**
     * One shared list for the whole process. The getter returns this same instance, and callers
     * change it in place.
     */
    private static final List<Object> parentForumsList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // the bus of this run of the app
        bus = new EventBus();
        ContextProvider.init(this);
        // an uncaught exception goes into the error log, then to the handler set before
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // the whole trace: Log.getStackTraceString leaves out one caused by UnknownHostException
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                UploadErrorManager.getInstance().record(trace.toString());
                // With no earlier handler, the exception is only recorded.
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
        // the web SDK starts in the app's own processes, not in the web view's child processes
        if (!TTWebViewHelper.INSTANCE.isWebViewProcess(this)) {
            TTWebViewHelper.INSTANCE.init(this, getPackageName());
        }
    }

    public static EventBus getBus() {
        // Made lazily for a call before onCreate.
        if (bus == null) {
            bus = new EventBus();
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

    /**
     * The signed-in user's reward text (asking readers for a reward), as last saved on the server
     * from the reward settings; "" when none.
     */
    public static String getRewardTxt() {
        // Key "reward_text" is shared with setRewardTxt; "" is returned when nothing is stored.
        return PreferenceStore.getInstance().getString("reward_text", "");
    }

    public static void setRewardTxt(String rewardTxt) {
        PreferenceStore.getInstance().putString("reward_text", rewardTxt);
    }
}
