package com.pelmevex.app268747.entity;

/**
 * One gift received or sent on the dating pages: the other user, the gift and when.
 */
public class DatingGiftEntity {

    private int user_id;
    private String username;
    private String avatar;
    private String gift_name;
    /**
     * Stays 0 when not set.
     */
    private int gift_num;
    /**
     * Held as display text, not a number, so it cannot be compared or sorted as a time.
     */
    private String time_desc;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public String getTime_desc() {
        return time_desc;
    }
}
