package com.bytedance.ug.product.luckycat.impl.config;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the LuckyCat SDK's configuration manager: nobody is signed in to it, and its app
 * log events go to the log under the tag "LuckyCatAppLog" instead of a server.
 */
public class LuckyCatToBConfigManager {

    public static final String TAG = "LuckyCatAppLog";
    private static final LuckyCatToBConfigManager INSTANCE = new LuckyCatToBConfigManager();

    public static LuckyCatToBConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void onAppLogEvent(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
