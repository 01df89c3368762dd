package com.qianfanyun.base.entity.forum.newforum;

/**
 * The server's answer to a published post: the post's id, and the order to pay first when the
 * forum charges for posting (0 for none).
 */
public class ForumPublishResultData {
    public int id;
    /**
     * A non-zero value is an order that must be paid first. 0 means posting is free.
     */
    public int order_id;
}
