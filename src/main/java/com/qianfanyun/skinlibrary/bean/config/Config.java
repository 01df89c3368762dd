package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin configuration, by section.
 */
public class Config {

    private Base_setting base_setting = new Base_setting();
    private Other_setting other_setting = new Other_setting();

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }
}
