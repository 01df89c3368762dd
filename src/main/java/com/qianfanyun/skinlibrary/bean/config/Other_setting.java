package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin's "other" section: the global icons' switches (null when the skin sets none).
 */
public class Other_setting {

    /**
     * Null by default; callers check it before reading the icon switches.
     */
    private Global_icon global_icon;

    public Global_icon getGlobal_icon() {
        return global_icon;
    }
}
