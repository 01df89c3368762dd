package h.h0.a.m;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells a screen when the soft keyboard opens or closes: the height it takes (0 when closed),
 * worked out from the part of the window that stays visible.
 */
public class KeyboardHelper {

    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Listens on the activity's content; one listener per activity, a new one replaces the old.
     */
    public static void addSoftInputListener(Activity activity, final OnSoftInputChangedListener listener) {
        // The earlier listener is removed first, so a second call never leaves two listeners
        // reporting.
        clearSoftInputListener(activity);
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 matches no real height, so the first layout always reports, even a height of 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                // For example, with the root 2400 px tall and the visible frame ending at 1500,
                // this reports 900. A frame reaching past the root gives 0.
                int height = Math.max(0, content.getRootView().getHeight() - visible.bottom);
                // Layout passes are frequent, so only a change in height is reported.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void clearSoftInputListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener old = LISTENERS.remove(activity);
        if (old != null) {
            // The listener is removed from the current content view's observer, which is the one
            // it was added to while that view stays the same.
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
    }
}
