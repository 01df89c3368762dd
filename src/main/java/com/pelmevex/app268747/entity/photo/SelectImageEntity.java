/*
 * Tracks one image path together with a chosen flag.
 */
package com.pelmevex.app268747.entity.photo;

public class SelectImageEntity {
    private String path;
    /**
     * Starts as true, so a new entry counts as chosen until setChoose(false) is called.
     */
    private boolean isChoose = true;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
