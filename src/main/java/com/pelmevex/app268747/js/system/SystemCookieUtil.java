package com.pelmevex.app268747.js.system;

import android.webkit.CookieManager;

/**
 * The web views' cookies: a login, a logout and an account switch throw away those of the user
 * before, so pages do not go on seeing the old session.
 */
public class SystemCookieUtil {

    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // With a null callback, removal runs without reporting back. The flush then writes the
        // emptied store, so the old session's cookies do not come back after the process dies.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
