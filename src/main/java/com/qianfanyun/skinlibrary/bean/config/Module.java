package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A page's configured module, handed from the screen that opens a channel to the channel's page.
 */
public class Module implements Serializable {

    /**
     * Serializable, so a module can be handed between screens in a Bundle.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
