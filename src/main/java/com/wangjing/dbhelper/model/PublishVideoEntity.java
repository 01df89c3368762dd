/*
 * Holds the file path of one pai post's video, keyed by the nullable id that Pai_PublishEntity's
 * video field stores.
 */
package com.wangjing.dbhelper.model;

/**
 * The video of a pai post being written: its file.
 */
public class PublishVideoEntity {

    private Long id;
    private String path;

    public PublishVideoEntity() {
    }

    public PublishVideoEntity(Long id, String path) {
        this.id = id;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
