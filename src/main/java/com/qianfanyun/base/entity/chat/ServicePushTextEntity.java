package com.qianfanyun.base.entity.chat;

/**
 * The text of a service push message (showType 100).
 */
public class ServicePushTextEntity {

    /**
     * The whole body of the push, shown as plain text.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
