/*
 * Serialisable bean for one user in a live room, used by LiveEntity, LiveBulletEntity and
 * LiveGiftEntity: uid, name, avatar and a LiveTagsEntity, each with a plain getter and setter.
 */
package com.pelmevex.app268747.entity.live;

/**
 * A user in a live room: the streamer, a bullet's or a gift's sender.
 */
public class LiveUserEntity implements java.io.Serializable {

    /**
     * An int, so an unset uid reads 0.
     */
    private int uid;
    private String username;
    private String avatar;
    private LiveTagsEntity tags;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public LiveTagsEntity getTags() {
        return tags;
    }

    public void setTags(LiveTagsEntity tags) {
        this.tags = tags;
    }
}
