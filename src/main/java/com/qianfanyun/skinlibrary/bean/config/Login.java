package com.qianfanyun.skinlibrary.bean.config;

/**
 * The login screens' look: style "1" is the plain one without a background picture (dark icons on
 * white, underlined fields), any other style the one on the background picture.
 */
public class Login {

    /**
     * A string, so compare it with "1", not the number 1.
     */
    private String style;
    private int status_white;

    public String getStyle() {
        return style;
    }

    /** 1 when the login screens want the status bar drawn for a white page. */
    public int getStatus_white() {
        return status_white;
    }
}
