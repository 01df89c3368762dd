/*
 * Holds the server's base settings as read-only values: every field has only a getter, so values
 * are set when the reply is turned into this object and callers only read them afterwards. A field
 * the reply leaves out keeps Java's default, 0 for the ints and null for the strings and the list.
 */
package com.qianfanyun.base.entity;

/**
 * The server's base settings (init/base-setting): switches and defaults that the login,
 * registration, chat, wallet and publishing screens read through AppConfigManager.
 */
public class BaseSettingDataEntity {

    /**
     * These int switches are compared against server codes by their callers, so a switch the reply
     * omits reads the same as one sent as 0.
     */
    private int open_country_code;
    private String default_country;
    private String default_country_code;
    private int register_mode;
    private int check_mode;
    private int login_account_type;
    private int bind_phone_type;
    private int read_ack;
    private int im_type;
    private int hide_gift;
    private int share_author;
    private int is_enterprise;
    private int title_hint_type;
    private String comment_hint;
    private String gold_name;
    /** The places (0 publishing a post, 1 replying) where a user must pass face authentication first. */
    private java.util.List<Integer> face_auth_limit;

    public int getOpen_country_code() {
        return open_country_code;
    }

    public String getDefault_country() {
        return default_country;
    }

    public String getDefault_country_code() {
        return default_country_code;
    }

    public int getRegister_mode() {
        return register_mode;
    }

    public int getCheck_mode() {
        return check_mode;
    }

    public int getLogin_account_type() {
        return login_account_type;
    }

    public int getBind_phone_type() {
        return bind_phone_type;
    }

    public int getRead_ack() {
        return read_ack;
    }

    public int getIm_type() {
        return im_type;
    }

    public int getHide_gift() {
        return hide_gift;
    }

    public int getShare_author() {
        return share_author;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public int getTitle_hint_type() {
        return title_hint_type;
    }

    public String getComment_hint() {
        return comment_hint;
    }

    public String getGold_name() {
        return gold_name;
    }

    /**
     * Returns the stored list itself rather than a copy, so a change made by one caller is seen by
     * every later reader; it is null when the reply sent no list.
     */
    public java.util.List<Integer> getFace_auth_limit() {
        return face_auth_limit;
    }
}
