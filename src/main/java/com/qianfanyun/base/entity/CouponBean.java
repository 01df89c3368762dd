package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One coupon of a user: its id (user_coupon_id), name, remark, description, image, the store that
 * gives it (name, icon, description, link), the key of its QR code, its expiry (seconds), its
 * state (user_get_status: 0, 1, 5 usable, 2 used, 3 deleted, 4 expired) and the user who holds it.
 */
public class CouponBean implements Serializable {

    private int user_coupon_id;
    private String name;
    private String remark;
    private String desc;
    private String icon;
    private String store_name;
    private String store_icon;
    private String store_desc;
    private String store_direct;
    private String qr_key;
    /**
     * Seconds, not milliseconds: multiply by 1000 before making a Date, e.g. 3600 becomes 3600000.
     */
    private long expire_at;
    /**
     * Usable means 0, 1 or 5, so a check against a single value misses the others.
     */
    private int user_get_status;
    /**
     * Null when the reply carries no user.
     */
    private User user;

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_icon() {
        return store_icon;
    }

    public String getStore_desc() {
        return store_desc;
    }

    public String getStore_direct() {
        return store_direct;
    }

    public String getQr_key() {
        return qr_key;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public int getUser_get_status() {
        return user_get_status;
    }

    public User getUser() {
        return user;
    }

    /** The user who holds the coupon. */
    public static class User implements Serializable {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
