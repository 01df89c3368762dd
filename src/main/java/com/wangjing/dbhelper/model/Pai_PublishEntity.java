/*
 * Holds one pai post in progress as a plain record: a nullable id, the text, and the video linked
 * only by that video's id. The video's path must be read from its own PublishVideoEntity.
 */
package com.wangjing.dbhelper.model;

/**
 * A pai post being written: its text and its video (the id of its PublishVideoEntity).
 */
public class Pai_PublishEntity {

    private Long id;
    private String content;
    /**
     * A boxed Long, so a post can carry no video link at all (null) rather than 0.
     */
    private Long video;

    public Pai_PublishEntity() {
    }

    public Pai_PublishEntity(Long id, String content, Long video) {
        this.id = id;
        this.content = content;
        this.video = video;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }
}
