package com.qianfanyun.base.entity.pai.newpai;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended video: its id and thumbnail.
 */
public class PaiRecommendVideoEntity {
    private int id;
    /**
     * The reply names this field img_url, and the annotation maps it onto the camel-case field.
     */
    @SerializedName("img_url")
    private String imgUrl;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
