/*
 * Holds one published post as plain mutable state: a video, a list of images, a list of tags and a
 * set of string fields, each with a getter and setter that does no other work. Every counter and
 * flag here, such as the praise count, comment count, views and the is_ fields, is kept as a
 * String. Callers that need arithmetic or a boolean must convert the value themselves and handle
 * null or non-numeric input. Nothing ties the fields to one another, and the methods can be called
 * in any order.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.my.PaiImageEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class MyPublishPaiEntity {
    private VideoEntity video;
    /**
     * images starts as an empty ArrayList, so getImages returns a non-null list on a fresh object
     * until setImages(null) is called; video and tags have no default and read null until set.
     */
    private List<PaiImageEntity> images = new ArrayList<>();
    private String id;
    private String vipid;
    private String uid;
    private String username;
    private String face;
    private String gender;
    private String address;
    private String direct;
    private String dateline;
    /**
     * praise_num, comment_count and views hold numbers as text. To change one, a caller parses it,
     * for example "12" to 12, adds one and stores "13" back. Integer.parseInt throws
     * NumberFormatException on null, an empty string or non-digits.
     */
    private String praise_num;
    private String comment_count;
    /**
     * is_praise, is_collect and is_follow are strings, and this class does not fix which values
     * mean true, so comparisons must match exactly what was stored.
     */
    private String is_praise;
    private String share_url;
    private String imgstr;
    private String is_collect;
    private String is_follow;
    private String views;
    private String content;
    private List<TopicEntity.DataEntity> tags;

    public String getAddress() {
        return address;
    }

    public String getComment_count() {
        return comment_count;
    }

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

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes images changes
     * this object.
     */
    public List<PaiImageEntity> getImages() {
        return images;
    }

    public String getImgstr() {
        return imgstr;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * May return null, because tags has no initializer, unlike images.
     */
    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public String getViews() {
        return views;
    }

    public String getVipid() {
        return vipid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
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

    /**
     * Replaces the list reference as a whole; passing null drops the empty-list default, and later
     * getImages calls return null.
     */
    public void setImages(List<PaiImageEntity> images) {
        this.images = images;
    }

    public void setImgstr(String imgstr) {
        this.imgstr = imgstr;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }
}
