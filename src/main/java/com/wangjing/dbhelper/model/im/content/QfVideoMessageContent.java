package com.wangjing.dbhelper.model.im.content;

/**
 * The content of a video message of the app's own IM: the video's address and cover, the files
 * it was sent from, its length in seconds, size in bytes and size in pixels.
 */
public class QfVideoMessageContent {

    private String url;
    private String cover;
    private String local_path;
    private String local_cover;
    /**
     * A float, so fractions of a second survive; the voice length is a whole int.
     */
    private float length;
    /**
     * A long, since a file's byte count can pass Integer.MAX_VALUE. Fields absent from the content
     * stay null or 0.
     */
    private long size;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
