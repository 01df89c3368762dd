package com.qianfanyun.base.entity.common;

/**
 * A user as embedded in posts, replies and messages.
 */
public class CommonUserEntity {

    /**
     * uid and user_id are both kept as parsed. This class never fills one from the other.
     */
    private int uid;
    private int user_id;
    private String username;
    private String avatar;
    /**
     * The link a tap on the user opens.
     */
    private String direct;
    /**
     * 1 when the current user follows this user, 0 otherwise.
     */
    private int is_followed;

    public int getUid() {
        return uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDirect() {
        return direct;
    }

    public int getIs_followed() {
        return is_followed;
    }

    /**
     * Lets a follow or unfollow update the shown state without reloading.
     */
    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
