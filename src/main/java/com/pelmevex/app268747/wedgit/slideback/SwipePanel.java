package com.pelmevex.app268747.wedgit.slideback;

import android.app.Activity;

/**
 * The slide-back panel of a screen: a swipe from an edge opens it and tells the listener, which
 * closes it again (and usually the screen).
 */
public class SwipePanel {

    public static final int LEFT = 0;

    public interface SwipeListener {
        void onSwipe(SwipePanel panel, int state);
    }

    private final Activity activity;
    private SwipeListener listener;
    /**
     * Set on the first completed swipe, and cleared only by closeAnimated().
     */
    private boolean open;

    public SwipePanel(Activity activity) {
        this.activity = activity;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    /**
     * A swipe from the given edge reached the end: the panel is open, and further swipes are
     * ignored, until the listener closes it. With no listener the screen closes.
     */
    public void swiped(int edge) {
        // Swipes while open are ignored, so the listener or back press runs once per opening.
        if (open) {
            return;
        }
        open = true;
        if (listener != null) {
            listener.onSwipe(this, edge);
        } else {
            // With no listener, the screen goes back. open stays true, so later swipes are
            // ignored.
            activity.onBackPressed();
        }
    }

    public void closeAnimated(boolean animated) {
        // Clearing the flag is all that closing does here. The panel then takes swipes again.
        open = false;
    }
}
