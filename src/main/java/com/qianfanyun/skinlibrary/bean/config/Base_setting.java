package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin's base section: the start-up ad's bottom logo (null when the skin sets none).
 */
public class Base_setting {

    private String app_start_ad_logo_bottom;

    /** The picture shown under a start-up ad that is not full screen; empty for none. */
    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }
}
