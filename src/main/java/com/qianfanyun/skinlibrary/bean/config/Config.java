package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin configuration, by section.
 */
public class Config {

    private Other_setting other_setting = new Other_setting();

    public Other_setting getOther_setting() {
        return other_setting;
    }
}
