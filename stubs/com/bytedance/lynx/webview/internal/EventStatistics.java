package com.bytedance.lynx.webview.internal;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for TTWebView's statistics reporter: it sends nothing anywhere, it writes each event
 * to the log under the tag "TTWebViewStats".
 */
public class EventStatistics {

    public static final String TAG = "TTWebViewStats";

    /** An event of a known kind with an optional value. */
    public static void k(EventType type, Object value) {
        Log.i(TAG, type.name() + " " + value);
    }

    /** A named event with its labels and metrics. */
    public static void j(String event, Map label, Map metric) {
        Log.i(TAG, event + " " + label + " " + metric);
    }
}
