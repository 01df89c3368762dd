package app.webview.util;

import android.util.Log;

/**
 * Log lines of the WebView integration.
 */
public class Logger {

    private static final String TAG = "TTWebView";

    /**
     * An info line under the WebView tag.
     */
    public static void i(String message) {
        // String.valueOf logs a null message as "null" rather than passing null to Log.
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * A debug line under the caller's tag.
     */
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
