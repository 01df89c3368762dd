package com.bytedance.lynx.webview.internal;

/** Stand-in for TTWebView's statistics event kinds (only the one the app reports). */
public enum EventType {
    CRASH_TOO_MANNY
}
