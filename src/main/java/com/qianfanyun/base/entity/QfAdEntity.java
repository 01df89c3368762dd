package com.qianfanyun.base.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * One of the app's own ads (start-up ad module type 500, or a cloud ad turned into one): what it
 * shows (attach: a picture, or a video when its type is 2), for how long (time and time_skip in
 * ms, between start_at and expire_at in seconds) and where a tap leads (direct).
 */
public class QfAdEntity {

    private int ad_id;
    private int ad_type;
    private String name;
    private String direct;
    /**
     * What is shown: a picture, or a video when an entry's type is 2. May be null or empty.
     */
    private List<CommonAttachEntity> attach;
    /** 1: the ad fills the screen, no bottom logo. */
    private int full_screen;
    /** 1: the "ad" tag is shown. */
    private int show_ad;
    private String tag_text;
    /**
     * time and time_skip are milliseconds, so time 5000 keeps the ad on screen for five seconds.
     */
    private int time;
    private int time_skip;
    /** 0: the skip button is shown. */
    private int show_pass_type;
    /** 1: only the "watch now" strip opens the ad, not the whole picture. */
    private int start_ad_click_area;
    private String button_tip;
    /** 1: the video starts muted. */
    private int is_mute;
    /**
     * start_at and expire_at are seconds, not ms. Compare them with the clock's milliseconds
     * divided by 1000; for example, 3600000 ms is 3600 s.
     */
    private long start_at;
    private long expire_at;
    /** 1 for a cloud ad, 0 for the app's own. */
    private transient int adContentType;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }

    public String getButton_tip() {
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public long getStart_at() {
        return start_at;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }
}
