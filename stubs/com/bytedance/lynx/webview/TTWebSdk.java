package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.TTWebContext;

import app.webview.common.AppInfoProvider;
import app.webview.common.CrashStateStore;

/**
 * Stand-in for ByteDance's TTWebView SDK entry point: keeps the keys, settings address and app
 * info getter that the app hands in. It carries no web core of its own, so the system WebView
 * stays in use (isTTWebView() false) and the start callback hears nothing, unless a test's own
 * call to setCoreLoaded(true) says the core has loaded. A core switched off by the crash guard
 * (CrashStateStore) is not used.
 */
public class TTWebSdk {

    /** The start callback; b() is told when the web core has loaded and is in use. */
    public abstract static class f_2 {
        public abstract void a();

        public abstract void b();

        public abstract void d();
    }

    private static String accessKey;
    private static String secretKey;
    private static String hostAbi;
    private static String settingUrl;
    private static AppInfoProvider appInfoGetter;
    private static f_2 callback;
    private static boolean coreLoaded;

    public static void setAK_SKKey(String ak, String sk) {
        accessKey = ak;
        secretKey = sk;
    }

    public static void setHostAbi(String abi) {
        hostAbi = abi;
    }

    /** Starts the SDK afresh: its core is not loaded yet. */
    public static void initTTWebView(Context context, f_2 startCallback) {
        TTWebContext.init(context);
        callback = startCallback;
        coreLoaded = false;
    }

    public static void setAppInfoGetter(AppInfoProvider getter) {
        appInfoGetter = getter;
    }

    public static AppInfoProvider getAppInfoGetter() {
        return appInfoGetter;
    }

    /** Kept only: the stand-in reaches no settings server. */
    public static void setSettingUrl(String url) {
        settingUrl = url;
    }

    public static String getSettingUrl() {
        return settingUrl;
    }

    public static boolean isTTWebView() {
        if (!coreLoaded) {
            return false;
        }
        CrashStateStore store = TTWebContext.J().W();
        return store.isWebViewEnabled() && !store.isCrashBlocked();
    }

    /** For tests: the web core has loaded (the start callback is told) or is gone. */
    public static void setCoreLoaded(boolean loaded) {
        coreLoaded = loaded;
        if (loaded && callback != null) {
            callback.b();
        }
    }
}
