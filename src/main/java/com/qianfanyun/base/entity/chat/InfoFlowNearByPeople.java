package com.qianfanyun.base.entity.chat;

/**
 * Nearby-people data of info-flow module type 141 and of user/near-list: one nearby user (id,
 * name, avatar) and how far away they are.
 */
public class InfoFlowNearByPeople {

    /**
     * Here the key is user_id, not uid.
     */
    private int user_id;
    private String username;
    private String avatar;
    /**
     * Kept as text, so show it as it comes rather than parse it as a number.
     */
    private String distance;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDistance() {
        return distance;
    }
}
