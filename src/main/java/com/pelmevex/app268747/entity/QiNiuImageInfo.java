/*
 * Plain holder of image metadata: pixel width and height, size, format, color model and
 * orientation.
 */
package com.pelmevex.app268747.entity;

public class QiNiuImageInfo {
    public int width;
    public int height;
    public int size;
    public String format;
    public String colorModel;
    public String orientation;
}
