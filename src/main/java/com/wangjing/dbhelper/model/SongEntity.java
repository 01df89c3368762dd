package com.wangjing.dbhelper.model;

/**
 * A song chosen to play with a post: its name and the address of its file.
 */
public class SongEntity {

    /**
     * No setter or constructor fills these, so they stay null unless set by reflection.
     */
    private String name;
    private String fileUrl;

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
