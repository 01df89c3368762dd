package lib.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import h.k0.i.ContextProvider;

/**
 * Short toasts over the application context, and the debug log lines of the screens.
 */
public class ToastUtil {

    private static final String TAG = "ToastUtil";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows the text in a short toast; from another thread the toast is posted to the main one.
     */
    public static void show(final String text) {
        final Context context = ContextProvider.getContext();
        // Before a context is set, the text is dropped with no error.
        if (context == null) {
            return;
        }
        // A toast is shown only from a thread with a looper; the main thread is checked so other
        // threads post instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Writes a log line under the given tag.
     */
    public static void e(String tag, String message) {
        // String.valueOf, so a null message is logged as "null" instead of failing in Log.
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Writes a log line under this class's tag.
     */
    public static void e(String message) {
        e(TAG, message);
    }
}
