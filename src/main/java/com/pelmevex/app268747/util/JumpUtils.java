package com.pelmevex.app268747.util;

import android.content.Context;

import lib.common.app.util.AppUtils;

/**
 * Follows the "direct" links that the server hands out (ads, shared cards, stores).
 */
public class JumpUtils {

    /**
     * Opens the link through AppUtils.openScheme: a web link in the app's web page screen, an app
     * link in the screen of this app that declares it. Empty links do nothing.
     *
     * @param newTask start the screen in a new task
     */
    public static void jump(Context context, String direct, boolean newTask) {
        // Every rule, empty links included, rests with AppUtils.openScheme; this method only
        // passes the arguments on.
        AppUtils.openScheme(context, direct, newTask);
    }
}
