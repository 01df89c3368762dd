package h.k0.i;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app268747.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

import h.k0.c.j.UserManager;

/**
 * The application context and the activities that are alive, tracked from the application's
 * lifecycle callbacks, with the questions the screens ask about them.
 */
public class ContextProvider {

    private static Application application;
    /**
     * The list is kept in creation order, so the last entry is the newest. Lifecycle callbacks
     * change it on the main thread, and it is not synchronized.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application app) {
        application = app;
        // Activities created before init are never tracked.
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        // This is null until init runs.
        return application;
    }

    public static boolean isActivityRunning(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The class must match exactly, so a subclass of cls does not count. Finishing
            // activities are ignored.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The newest activity that is alive and not finishing, else the application context.
     */
    public static Context getCurrentContext() {
        // This walks from the newest back, skipping finishing activities.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return application;
    }

    /**
     * The newest activity that is not destroyed (it may be finishing), or null when there is none.
     */
    public static Activity getTopActivity() {
        // Unlike getCurrentContext, this may return a finishing activity.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The number of activities that are alive.
     */
    public static int getActivityCount() {
        // Finishing activities are counted too, until they are destroyed.
        return activities.size();
    }

    /**
     * Finishes every live activity of the class.
     */
    public static void finishActivity(Class<? extends Activity> cls) {
        // The loop walks a copy, so changes to the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * True when the main screen is not running, so a screen that closes must open it first to
     * leave the user somewhere.
     */
    public static boolean shouldOpenMain() {
        return !isActivityRunning(MainTabActivity.class);
    }

    /**
     * Whether a user is signed in (see UserManager).
     */
    public static boolean isLoggedIn() {
        return UserManager.getInstance().isLogin();
    }
}
