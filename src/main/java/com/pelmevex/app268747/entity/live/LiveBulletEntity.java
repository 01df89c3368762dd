/*
 * Mutable serialisable bean for one chat line, with a plain getter and setter per field and the
 * sender held as a nested LiveUserEntity.
 */
package com.pelmevex.app268747.entity.live;

/**
 * A bullet (chat line) in a live or replay; play_time is its place in the replay, in ms.
 */
public class LiveBulletEntity implements java.io.Serializable {

    private int id;
    private int room_id;
    private LiveUserEntity user;
    private String content;
    /**
     * Boxed, so it stays null when unset; assigning getPlay_time() to a long then throws
     * NullPointerException.
     */
    private Long play_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public LiveUserEntity getUser() {
        return user;
    }

    public void setUser(LiveUserEntity user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(Long play_time) {
        this.play_time = play_time;
    }
}
