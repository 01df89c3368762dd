package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.Config;

/**
 * The app's look ("skin") configuration: the login screens' style and the like. No skin
 * configuration is shipped with this build, so the default one answers: every section is there
 * and empty, and the screens use their default look.
 */
public class ConfigProvider {

    private static ConfigProvider instance;

    private final Config config = new Config();

    private ConfigProvider() {
    }

    /**
     * The context is not used; every caller gets the same instance and so shares one Config.
     */
    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }
}
