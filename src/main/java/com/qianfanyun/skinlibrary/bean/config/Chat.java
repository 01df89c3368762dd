package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin's chat switches: say_hi 1 shows the "say hi" button on users' home pages.
 */
public class Chat {

    /**
     * 0 by default, so the button stays hidden unless set to 1.
     */
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }
}
