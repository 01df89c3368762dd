package h.h0.a.m;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells a screen when the soft keyboard opens or closes: the height it takes (0 when closed),
 * worked out from the part of the window that stays visible.
 */
public class KeyboardHelper {

    /** The listener is held weakly too: it reaches the activity, which would keep its key alive. */
    private static final Map<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> LISTENERS = new WeakHashMap<>();

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Listens on the activity's content; one listener per activity, a new one replaces the old.
     */
    public static void addSoftInputListener(Activity activity, final OnSoftInputChangedListener listener) {
        clearSoftInputListener(activity);
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                // Below the visible part there is also the navigation bar, keyboard or not.
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(content);
                int navigationBar = insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                int height = Math.max(0, content.getRootView().getHeight() - visible.bottom - navigationBar);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, new WeakReference<>(layoutListener));
    }

    public static void clearSoftInputListener(Activity activity) {
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> ref = LISTENERS.remove(activity);
        ViewTreeObserver.OnGlobalLayoutListener old = ref == null ? null : ref.get();
        if (old != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
    }
}
