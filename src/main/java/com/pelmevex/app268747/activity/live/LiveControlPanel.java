package com.pelmevex.app268747.activity.live;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The streamer's controls on the live screen. Once shown they hide again after a while; a tap on
 * the screen (StartLiveControlClickListener) drops the pending hide and shows them again.
 */
public class LiveControlPanel {

    static final long HIDE_DELAY_MS = 5000;

    /**
     * The main looper runs the hide on the UI thread, whichever thread calls show.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View[] views;
    /**
     * One Runnable instance is posted every time, so removeCallbacks can find it.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
        }
    };

    public LiveControlPanel(View... views) {
        this.views = views;
    }

    /** Shows the controls, and hides them again after HIDE_DELAY_MS. */
    public void showHiddenViews() {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        handler.postDelayed(hide, HIDE_DELAY_MS);
    }

    /** Drops the pending hide. */
    public void closeObserver() {
        // This removes every pending post of the hide, including those from repeated show calls.
        handler.removeCallbacks(hide);
    }
}
