/*
 * Bundles a ForumReplyEntity with a Long map key, an int list index and a compressed file path.
 * These are the reply-side counterpart of the fields that locate one uploading file within its
 * record, kept as get/set pairs with no checks.
 */
package com.pelmevex.app268747.entity.service;

import com.qianfanyun.base.entity.event.forum.ForumReplyEntity;

public class ForumReplyUploadFileEntity {
    // 这条回复的发帖是通过Long类型的entityDBId 也就是模型的Entity在数据库中的ID值标识
    private Long forumReplyPathMapKey;
    private ForumReplyEntity forumReplyEntity;
    /**
     * Reads 0 when unset, which is also the first list position, so set it explicitly.
     */
    private int forumReplyPathListIndex;
    private String localCompressionPath;

    /**
     * Boxed Long that is null until set, so unboxing it to a long would throw
     * NullPointerException.
     */
    public Long getForumReplyPathMapKey() {
        return forumReplyPathMapKey;
    }

    public void setForumReplyPathMapKey(Long forumReplyPathMapKey) {
        this.forumReplyPathMapKey = forumReplyPathMapKey;
    }

    public int getForumReplyPathListIndex() {
        return forumReplyPathListIndex;
    }

    public void setForumReplyPathListIndex(int forumReplyPathListIndex) {
        this.forumReplyPathListIndex = forumReplyPathListIndex;
    }

    public ForumReplyEntity getForumReplyEntity() {
        return forumReplyEntity;
    }

    public void setForumReplyEntity(ForumReplyEntity forumReplyEntity) {
        this.forumReplyEntity = forumReplyEntity;
    }

    public String getLocalCompressionPath() {
        return localCompressionPath;
    }

    public void setLocalCompressionPath(String localCompressionPath) {
        this.localCompressionPath = localCompressionPath;
    }
}
