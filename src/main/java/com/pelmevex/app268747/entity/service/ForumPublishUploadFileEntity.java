/*
 * Bundles what one file upload needs to find its place again in a publish record: the record's
 * database id, the Forum_PublishEntity itself, a map key and a list index that locate the image,
 * the compressed file path and a publish index. Every field is a plain get/set pair with no
 * checks, so callers must set the locating fields together before the object is used.
 */
package com.pelmevex.app268747.entity.service;

import com.wangjing.dbhelper.model.Forum_PublishEntity;

public class ForumPublishUploadFileEntity {
    // 帖子发布记录数据库对应的id
    private long entityDBId;
    // 当前上传的发帖Entity
    private Forum_PublishEntity forumPublishEntity;
    // 当前上传文件属于的发帖Entity的 Map集合的 key值
    private Long forumImagePathMapKey;
    // 当前上传图片属于对应的发帖Entity的 图片Entity集合 List图片列表的下标
    private int forumImagePathListIndex;
    // 压缩文件路径
    private String localCompressionPath;
    /**
     * An int that reads 0 until set, which cannot be told apart from an explicit 0.
     */
    private int publish_index;

    public long getEntityDBId() {
        return entityDBId;
    }

    public void setEntityDBId(long entityDBId) {
        this.entityDBId = entityDBId;
    }

    public int getForumImagePathListIndex() {
        return forumImagePathListIndex;
    }

    public void setForumImagePathListIndex(int forumImagePathListIndex) {
        this.forumImagePathListIndex = forumImagePathListIndex;
    }

    public Forum_PublishEntity getForumPublishEntity() {
        return forumPublishEntity;
    }

    public void setForumPublishEntity(Forum_PublishEntity forumPublishEntity) {
        this.forumPublishEntity = forumPublishEntity;
    }

    /**
     * Returns the boxed Long, which is null when never set, and assigning that null to a long
     * would throw NullPointerException.
     */
    public Long getForumImagePathMapKey() {
        return forumImagePathMapKey;
    }

    public void setForumImagePathMapKey(Long forumImagePathMapKey) {
        this.forumImagePathMapKey = forumImagePathMapKey;
    }

    public String getLocalCompressionPath() {
        return localCompressionPath;
    }

    public void setLocalCompressionPath(String localCompressionPath) {
        this.localCompressionPath = localCompressionPath;
    }

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }
}
