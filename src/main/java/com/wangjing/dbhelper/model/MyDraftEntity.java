package com.wangjing.dbhelper.model;

/**
 * A draft of the older editor kept on this device: the pai post record it belongs to (pid, for a
 * pai draft), the post as JSON and when it was saved.
 */
public class MyDraftEntity {

    private Long id;
    /**
     * The id of the pai post record; a boxed Long, so it may be null for a draft that is not a pai
     * one.
     */
    private Long pid;
    private String publishJson;
    /**
     * 0 until set; the unit is whatever the code that saves the draft stores.
     */
    private long time;

    public MyDraftEntity() {
    }

    public MyDraftEntity(Long id, Long pid, String publishJson, long time) {
        this.id = id;
        this.pid = pid;
        this.publishJson = publishJson;
        this.time = time;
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

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
