package lib.common.app.util.live;

import android.os.Handler;
import android.os.Looper;

/**
 * The once-a-second tick of a replay, on the main thread; one listener at a time.
 */
public class TickTimer {

    static final long PERIOD_MS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TickListener listener;

    /**
     * Reschedules itself only while a listener is set, so stop() or a null listener ends the
     * chain.
     */
    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            // Read once into a local, so the listener checked is the one called.
            TickListener current = listener;
            if (current != null) {
                current.onTick();
                MAIN.postDelayed(this, PERIOD_MS);
            }
        }
    };

    /** Ticks the listener every second from now on (a running timer starts over). */
    public static void start(TickListener tickListener) {
        // The pending tick is removed first, so a restart never leaves two chains running and
        // ticking twice a second.
        MAIN.removeCallbacks(TICK);
        listener = tickListener;
        // The first tick comes one period after start, not at once.
        MAIN.postDelayed(TICK, PERIOD_MS);
    }

    public static void stop() {
        // Clearing the listener also stops a tick that is already running from posting the next
        // one.
        MAIN.removeCallbacks(TICK);
        listener = null;
    }
}
