package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * One attachment (image or video) of a post or reply. Passed between screens as a Serializable
 * list.
 */
public class CommonAttachEntity implements Serializable {

    /**
     * The picture's address. For a video (type 2), play_url is what plays and thumb_url is the
     * still.
     */
    private String url;
    /**
     * 2 marks a video.
     */
    private int type;
    /**
     * Pixel size, 0 when unknown, so guard any ratio against it. Any new field must be
     * serializable.
     */
    private int width;
    private int height;
    private String play_url;
    private String thumb_url;
    /** The note written under a picture of a post. */
    private String description;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
