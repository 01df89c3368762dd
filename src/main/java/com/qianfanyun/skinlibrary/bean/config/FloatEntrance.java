package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The floating button of a page (float_btn in a page's ext): its icon, and what a tap does:
 * type 1 shares the page, any other type opens direct.
 */
public class FloatEntrance implements Serializable {

    /**
     * Only this value shares; 0, the field's default, and every other value open direct.
     */
    public static final int TYPE_SHARE = 1;

    private String icon;
    private String title;
    private int type;
    private String direct;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getDirect() {
        return direct;
    }
}
