package com.bytedance.pangrowthsdk.luckycat.impl;

/**
 * Stand-in for the LuckyCat red-packet manager: its configuration, whose app id stays empty since
 * nothing configures the SDK here.
 */
public class RedPackageManager {

    private static final RedConfig CONFIG = new RedConfig();

    public static RedConfig getRedConfig() {
        return CONFIG;
    }

    public static class RedConfig {
        private String mAppId = "";

        public String getmAppId() {
            return mAppId;
        }
    }
}
