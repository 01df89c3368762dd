package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Share data of a page: title, link, description, image and the in-app direct link.
 */
public class ForumPlateShareEntity implements Serializable {

    /**
     * Serializable, so any new field must be serializable too.
     */
    private String title;
    /**
     * url is the web link that gets shared. direct opens the page inside the app.
     */
    private String url;
    private String desc;
    private String image;
    private String direct;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getDirect() {
        return direct;
    }
}
