package com.qianfanyun.base.entity.cloudad;

/**
 * A place for a cloud ad (start-up ad module type 510): which cloud ad position to load, and how
 * the start-up screen shows what comes (time and time_skip in ms, skip button, click area, full
 * screen, button text).
 */
public class SmartCloudAdEntity {

    /**
     * Which cloud ad position to request for the start-up screen.
     */
    private int position_type;
    /**
     * time and time_skip are milliseconds, so time 3000 is three seconds.
     */
    private int time;
    private int time_skip;
    /**
     * These use the same codes as QfAdEntity's fields of the same names.
     */
    private int show_pass_type;
    private int start_ad_click_area;
    private int full_screen;
    private String button_tip;

    public int getPosition_type() {
        return position_type;
    }

    public int getTime() {
        return time;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public String getButton_tip() {
        return button_tip;
    }
}
