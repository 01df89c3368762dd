package com.pelmevex.app268747.newforum.entity;

import java.util.List;

/**
 * A collage template filled with the pictures: its type (the name a post keeps), its size in
 * units, the box of each picture, and the icons that show it in the template list.
 */
public class PingTuModel {

    /**
     * The one mutable field: whether this template is the one chosen in the template list.
     */
    public boolean isSelect;
    private final String type;
    private final int width;
    private final int height;
    private final List<SingleImageInfo> imageInfos;
    private final int resourceNormalId;
    private final int resourceSelectId;

    /**
     * type is the picture count and the variant, e.g. "3_2". width, height and the boxes are in
     * template units, not pixels.
     */
    public PingTuModel(String type, int width, int height, List<SingleImageInfo> imageInfos, int resourceNormalId, int resourceSelectId) {
        this.type = type;
        this.width = width;
        this.height = height;
        // The list is stored as given, so later changes to it show here.
        this.imageInfos = imageInfos;
        this.resourceNormalId = resourceNormalId;
        this.resourceSelectId = resourceSelectId;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }
}
