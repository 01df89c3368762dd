package com.pelmevex.app268747.entity;

/**
 * The viewer's own place in a dating ranking ("user_send" of the ranking reply).
 */
public class UserSend {

    /**
     * A string, so parse it before comparing ranks. It may also be null.
     */
    private String rank;
    private String avatar;
    private String username;

    public String getRank() {
        return rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }
}
