package com.qianfanyun.base.entity.event.forum;

/**
 * A queued forum reply, referenced by ForumReplyUploadFileEntity.
 */
public class ForumReplyEntity {
}
