package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A picked local file (image or video) and its upload state. Passed between screens as a
 * Serializable list.
 */
public class FileEntity implements Serializable {

    /**
     * Every field is a primitive or a String, which keeps the list Serializable between screens;
     * any new field must be Serializable too.
     */
    private String path;
    /**
     * 0 is an image; any other value is shown as a video.
     */
    private int type;
    /**
     * 2 means uploaded.
     */
    private int uploadState;
    /**
     * Whether the file was edited after picking; it is carried with the list.
     */
    private boolean hasEdited;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public int getType() {
        return type;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getUploadState() {
        return uploadState;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }
}
