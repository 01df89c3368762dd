package com.qianfanyun.base.entity.chat;

/**
 * The picture of a service push message (showType 200): its address and size in pixels.
 */
public class ServicePushImageEntity {

    private String icon;
    /**
     * Both are 0 when the reply omits them, so guard any ratio against dividing by zero.
     */
    private int width;
    private int height;

    public String getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
