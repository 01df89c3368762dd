/*
 * Holds the file path of one picture and links it to its post through paiPublish.
 */
package com.wangjing.dbhelper.model;

/**
 * A picture of a pai post being written (paiPublish: the post).
 */
public class ImagePathEntity {

    /**
     * These are boxed Longs, so id and paiPublish stay null until they are set, as after the
     * no-argument constructor.
     */
    private Long id;
    private Long paiPublish;
    private String path;

    public ImagePathEntity() {
    }

    public ImagePathEntity(Long id, Long paiPublish, String path) {
        this.id = id;
        this.paiPublish = paiPublish;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
