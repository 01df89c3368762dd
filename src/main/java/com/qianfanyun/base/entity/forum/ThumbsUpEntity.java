package com.qianfanyun.base.entity.forum;

/**
 * The reply to a like of a post: the note the server has for the user about it (for example a
 * task reward), empty when there is none.
 */
public class ThumbsUpEntity {

    /**
     * Empty when there is no note, so check before showing it.
     */
    private String text;

    public String getText() {
        return text;
    }
}
