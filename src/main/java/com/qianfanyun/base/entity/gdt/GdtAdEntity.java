package com.qianfanyun.base.entity.gdt;

/**
 * A Tencent GDT ad slot that the server names for a place (start-up ad module type 501): the
 * GDT app and slot ids, and how long the splash may take (timeout, in seconds).
 */
public class GdtAdEntity {

    private int ad_type;
    /**
     * The GDT app id; android_ad_id below is the slot within that app.
     */
    private String android_media_id;
    private String android_ad_id;
    /**
     * Seconds, not milliseconds; scale it before passing it to anything that counts in
     * milliseconds.
     */
    private int timeout;
    private int full_screen;

    public int getAd_type() {
        return ad_type;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getFull_screen() {
        return full_screen;
    }
}
