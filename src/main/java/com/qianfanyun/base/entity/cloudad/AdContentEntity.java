package com.qianfanyun.base.entity.cloudad;

/**
 * One cloud ad as the server hands it out: its id and type, title, picture, tag and link;
 * img_show_type 0 means it has no picture to show.
 */
public class AdContentEntity {

    private int ad_id;
    private int ad_type;
    private String title;
    private String img;
    /**
     * Check this before img: with 0 there is no picture, whatever img holds.
     */
    private int img_show_type;
    private String tag_text;
    /**
     * Where a tap on the ad leads.
     */
    private String direct;

    public int getAd_id() {
        return ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getImg_show_type() {
        return img_show_type;
    }

    public String getTag_text() {
        return tag_text;
    }

    public String getDirect() {
        return direct;
    }
}
