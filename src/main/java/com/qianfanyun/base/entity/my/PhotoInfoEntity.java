/*
 * Carries one photo's addresses, pixel size and video link as read-only fields, plus a mask state
 * that only the setter changes.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One photo of a dating profile. maskStatus is set locally (1 blurred, 2 banned).
 */
public class PhotoInfoEntity implements Serializable {

    private String url;
    private String big_url;
    /**
     * The pixel size is zero when not given, as an unset int field is.
     */
    private int width;
    private int height;
    private String video_url;
    /**
     * This is 0 when neither mask applies, which is the default of an unset int.
     */
    private int maskStatus;

    public String getUrl() {
        return url;
    }

    public String getBig_url() {
        return big_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }
}
