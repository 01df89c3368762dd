package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet (envelope) as its detail page shows it: the story (images and texts, story_type 1
 * small banner over a blurred backdrop, 2 full height), the cover, the brand, the packet name, the
 * award (or the notice that there is none), status 7 = expired, the footer and the records link.
 */
public class EnvelopeDetail implements Serializable {

    /**
     * Null until set; check it before iterating the story images.
     */
    private List<MyImage> story_items;
    private int story_type;
    private int custom_cover;
    private String cover;
    private String story_title;
    private String story_desc;
    /**
     * Target of the records link.
     */
    private String link;
    private String brand_name;
    private String brand_logo;
    private String brand_desc;
    private String packetName;
    /**
     * Only 7 (expired) has a stated meaning here.
     */
    private int status;
    private String award_desc;
    private String award_empty_notice;
    /**
     * The award text comes in separate parts (name, unit, sub name, middle); nothing here joins
     * them.
     */
    private String award_name;
    private String award_name_unit;
    private String award_sub_name;
    private String award_name_middle;
    private String foot;

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public int getStory_type() {
        return story_type;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public String getCover() {
        return cover;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public String getLink() {
        return link;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public int getStatus() {
        return status;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public String getFoot() {
        return foot;
    }

    /** One image of the story. */
    public static class MyImage implements Serializable {
        public String url;
    }
}
