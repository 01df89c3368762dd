package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Guard against quick repeated taps: a tap that follows the last accepted one too soon is
 * reported as fast, and the caller drops it.
 */
public class ClickUtil {

    private static final long DEFAULT_INTERVAL = 500;
    /**
     * Shared by every caller, so a tap on one view also blocks a tap on another within the
     * interval. 0 means no tap has been accepted yet.
     */
    private static long lastClickTime;

    /**
     * True when less than 500 ms passed since the last accepted tap.
     */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * True when less than {@code interval} ms passed since the last accepted tap; otherwise this
     * tap is accepted and its time kept.
     */
    public static synchronized boolean isFastClick(long interval) {
        // elapsedRealtime counts steadily and ignores changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
