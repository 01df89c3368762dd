/*
 * Serialisable bean for one live room as a whole: id and title, the streamer as a LiveUserEntity,
 * the push and play addresses, status and follow flags, the display counts, and the room's bullets
 * and gifts. Each field has a plain getter and setter, and the setters store the given list
 * objects themselves.
 */
package com.pelmevex.app268747.entity.live;

import java.util.List;

/**
 * A live room: its streamer, push and play addresses, and its counts (hot, viewers, gifts, how many lives the streamer has had).
 */
public class LiveEntity implements java.io.Serializable {

    private int id;
    private String title;
    private LiveUserEntity user;
    private String push_stream;
    private String play_url;
    /**
     * Plain int with no named values here; an unset status reads 0.
     */
    private int status;
    /**
     * An int flag rather than a boolean, so an unset value reads 0.
     */
    private int is_follow;
    /**
     * The counts are Strings kept as the reply gives them; nothing here adds or compares them as
     * numbers.
     */
    private String hot;
    private String look_num;
    private String gift_num;
    private String live_num;
    /**
     * Null until set, so code iterating getBullets() or getGifts() must allow for that; Java
     * serialisation of the room also needs the element types to be Serializable, which
     * LiveBulletEntity and LiveGiftEntity both are.
     */
    private List<LiveBulletEntity> bullets;
    private List<LiveGiftEntity> gifts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LiveUserEntity getUser() {
        return user;
    }

    public void setUser(LiveUserEntity user) {
        this.user = user;
    }

    public String getPush_stream() {
        return push_stream;
    }

    public void setPush_stream(String push_stream) {
        this.push_stream = push_stream;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public List<LiveBulletEntity> getBullets() {
        return bullets;
    }

    public void setBullets(List<LiveBulletEntity> bullets) {
        this.bullets = bullets;
    }

    public List<LiveGiftEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<LiveGiftEntity> gifts) {
        this.gifts = gifts;
    }
}
