/*
 * Holds one reply: a single image object, a tag list and string fields for id, username, gender,
 * content, direct, dateline and face. Each field has a getter and setter that stores or returns it
 * unchanged and computes nothing.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.my.PaiImageEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

public class MyReplyPaiEntity {
    /**
     * image is created up front, so getImage returns a non-null object on a fresh instance and
     * callers can read its properties without a null check, until setImage(null) is called.
     */
    private PaiImageEntity image = new PaiImageEntity();
    private String id;
    private String username;
    private String gender;
    private String content;
    private String direct;
    private String dateline;
    private String face;
    /**
     * tags has no initializer, so getTags returns null until setTags is called.
     */
    private List<TopicEntity.DataEntity> tags;

    public String getContent() {
        return content;
    }

    public String getDateline() {
        return dateline;
    }

    public String getDirect() {
        return direct;
    }

    public String getFace() {
        return face;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public PaiImageEntity getImage() {
        return image;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(PaiImageEntity image) {
        this.image = image;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
