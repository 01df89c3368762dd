/*
 * Holds the data of a user home page's header as a plain bean. Each field is read and written only
 * through its getter and setter, and the user's own details sit in a nested UserBean.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The header module (type 134) of a user's home page: the user, the remark name the viewer gave
 * them, and their fan, follow and popularity counts.
 */
public class PersonHeadItemEntity implements Serializable {

    /**
     * The person the header is about; it stays null until set.
     */
    private UserBean user;
    private String remark_name;
    /**
     * The three counts are kept as text, so they show exactly as given and must be parsed before
     * any arithmetic.
     */
    private String fans;
    private String follows;
    private String hot;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * This class is Serializable too, because serializing the outer header also writes its user,
     * and a non-serializable user would make that fail.
     */
    public static class UserBean implements Serializable {

        /**
         * This is the only numeric field of the bean, and it is zero until set.
         */
        private int user_id;
        private String username;
        private String avatar;
        private String signature;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
