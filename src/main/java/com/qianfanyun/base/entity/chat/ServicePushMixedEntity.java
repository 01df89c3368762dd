package com.qianfanyun.base.entity.chat;

/**
 * One entry of a mixed service push (showType 201): a picture, a title and the link it opens.
 */
public class ServicePushMixedEntity {

    private String icon;
    private String title;
    /**
     * The link a tap opens. icon and title are only shown.
     */
    private String direct;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDirect() {
        return direct;
    }
}
