package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin's base section: the login screens' settings and the start-up ad's bottom logo (each
 * null when the skin sets none).
 */
public class Base_setting {

    /**
     * Null by default, so callers check it before reading the login's style or flags.
     */
    private Login login;
    private String app_start_ad_logo_bottom;

    public Login getLogin() {
        return login;
    }

    /** The picture shown under a start-up ad that is not full screen; empty for none. */
    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }
}
