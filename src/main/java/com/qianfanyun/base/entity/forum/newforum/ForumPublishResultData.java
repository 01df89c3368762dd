package com.qianfanyun.base.entity.forum.newforum;

/**
 * Reply of a published forum post: its id, and the order to pay first when the post costs
 * money (order_id above 0).
 */
public class ForumPublishResultData {

    public int id;
    public int order_id;
}
