package com.qianfanyun.base.entity.chat;

/**
 * One keyword of a service's keyword-reply message; tapping it sends its text.
 */
public class KeyWordReplyEntity {

    /**
     * This text is what gets sent when the keyword is tapped.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
