package com.pelmevex.app268747.newforum.entity;

/**
 * One picture's place in a collage template: the picture (picPath) and its box (left, top,
 * width, height) in the template's units.
 */
public class SingleImageInfo {

    private final String picPath;
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    /**
     * All four numbers are template units. PingTuWidget scales them by its width over the template
     * width, so left 400 of a 600-wide template lands at 200 px in a 300 px view.
     */
    public SingleImageInfo(String picPath, int left, int top, int width, int height) {
        this.picPath = picPath;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
