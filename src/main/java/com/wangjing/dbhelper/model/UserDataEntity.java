package com.wangjing.dbhelper.model;

/**
 * Database model of the signed-in user, also the data of the login and register replies.
 */
public class UserDataEntity {

    private int user_id;
    private String nickname;
    /**
     * country and intelcode have setters but no getters here.
     */
    private String country;
    private String intelcode;
    private String username;
    private String avatar;
    private String phone;
    /** 1 once the user passed face authentication. */
    private int is_face_auth;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public int getIs_face_auth() {
        return is_face_auth;
    }
}
