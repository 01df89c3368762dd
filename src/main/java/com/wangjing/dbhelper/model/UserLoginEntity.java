package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Database model of an account saved on this device after a login (table USER_LOGIN_ENTITY, see
 * com.greendao.UserLoginEntityDao): the user's id, name and avatar, and the password typed at the
 * login, kept Base64-encoded ("" when the login had none, as an SMS or third-party login).
 */
public class UserLoginEntity {

    private Long id;
    private int uid;
    private String userName;
    private String userPassword;
    private String avatar;

    public UserLoginEntity() {
    }

    public UserLoginEntity(Long id, int uid, String userName, String userPassword, String avatar) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.userPassword = userPassword;
        this.avatar = avatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The password as stored: Base64-encoded, or "" when none was saved. */
    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The password as typed, or null when none was saved. */
    public String getDecodeUserPassword() {
        if (userPassword == null || userPassword.isEmpty()) {
            return null;
        }
        // UTF-8 both ways, so a password with non-ASCII characters comes back as typed.
        return new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Stores the password as typed (encoded); null or "" saves none. */
    public void setDecodeUserPassword(String password) {
        // NO_WRAP keeps the stored text on one line: "ab" is stored as "YWI=". null and "" both
        // store "", which getDecodeUserPassword returns as null.
        userPassword = password == null || password.isEmpty() ? ""
                : Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
