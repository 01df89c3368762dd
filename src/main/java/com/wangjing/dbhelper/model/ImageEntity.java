/*
 * Holds the file path of one draft picture and links it to its draft through pid.
 */
package com.wangjing.dbhelper.model;

/**
 * A picture of a draft (pid: the draft).
 */
public class ImageEntity {

    /**
     * These are boxed Longs, so id and pid can be null, as they are after the no-argument
     * constructor.
     */
    private Long id;
    private Long pid;
    private String path;

    public ImageEntity() {
    }

    public ImageEntity(Long id, Long pid, String path) {
        this.id = id;
        this.pid = pid;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
