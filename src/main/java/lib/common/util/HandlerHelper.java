package lib.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or later.
 */
public class HandlerHelper {

    private static final HandlerHelper INSTANCE = new HandlerHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerHelper getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
