package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler: runs work on the main thread, now or later.
 */
public class HandlerUtil {

    private static final HandlerUtil INSTANCE = new HandlerUtil();
    /**
     * Bound to the main looper, so tasks posted from any thread run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerUtil getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /** Takes a task not run yet off the queue; null does nothing. */
    public void removeCallbacks(Runnable task) {
        if (task != null) {
            // Removes every pending post of this same Runnable instance.
            handler.removeCallbacks(task);
        }
    }
}
