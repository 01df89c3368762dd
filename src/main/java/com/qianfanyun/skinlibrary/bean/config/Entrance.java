package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * One entrance of the publish sheet: its icon, its title and the link a tap opens.
 */
public class Entrance implements Serializable {

    /**
     * Serializable, so an entrance can go into a Bundle or an Intent extra as one value.
     */
    private String icon;
    private String title;
    private String direct;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
