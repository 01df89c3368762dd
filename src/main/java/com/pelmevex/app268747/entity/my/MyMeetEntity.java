/*
 * Wraps a ret code, a text message and a list of MyMeetList entries whose fields follow the sample
 * above, plus a badges string list, an is_vip int and a UserTagEntity of tags. Getters return the
 * fields as stored, except getAvatar and getUser_name, which turn null into an empty string. So
 * getAge, getDistance, getHeight, the u_level getters, getBadges and getTags can all return null,
 * and so can the outer getText.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class MyMeetEntity {

    /**
     * ret : 200
     * text : 成功
     * data : [{"user_id":"","user_name":"","avatar":"","badges":[""],"distance":"","u_level":"","u_level_gender":"","u_level_name":"","u_level_num":"","age":"","height":"","is_vip":1,"tags":{}}]
     */

    private int ret;
    private String text;
    private List<MyMeetList> data;

    public List<MyMeetList> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * No null default here, so an absent text returns null.
     */
    public String getText() {
        return text;
    }

    public void setData(List<MyMeetList> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so each list entry can be built without an outer MyMeetEntity.
     */
    public static class MyMeetList {
        /**
         * user_id :
         * user_name :
         * avatar :
         * badges : [""]
         * distance :
         * u_level :
         * u_level_gender :
         * u_level_name :
         * u_level_num :
         * age :
         * height :
         * is_vip : 1
         * tags : {}
         */

        private int user_id;
        private String user_name;
        private String avatar;
        private String distance;
        private String u_level;
        /**
         * u_level_gender is an int although u_level is a String; when unset it reads 0.
         */
        private int u_level_gender;
        private String u_level_name;
        private String u_level_num;
        private String age;
        private String height;
        /**
         * An int that reads 0 until it is set; the sample shows 1.
         */
        private int is_vip;
        /**
         * Stored and returned as the same list reference, so changes a caller makes through
         * getBadges show up in this entry.
         */
        private List<String> badges;
        private UserTagEntity tags;

        /**
         * No default, so a missing age returns null, unlike getUser_name.
         */
        public String getAge() {
            return age;
        }

        public String getAvatar() {
            // A null avatar comes back as ""; a value such as "a.png" is returned unchanged, with
            // no transform applied here.
            if(avatar != null){
                return avatar;
            }
            return "";
        }

        public List<String> getBadges() {
            return badges;
        }

        public String getDistance() {
            return distance;
        }

        public String getHeight() {
            return height;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public String getU_level() {
            return u_level;
        }

        public int getU_level_gender() {
            return u_level_gender;
        }

        public String getU_level_name() {
            return u_level_name;
        }

        public String getU_level_num() {
            return u_level_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            // Same null-to-empty rule as getAvatar: null gives "" and "abc" gives "abc".
            if(user_name !=null){
                return user_name;
            }
            return "";
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;

        }

        public void setU_level_gender(int u_level_gender) {
            this.u_level_gender = u_level_gender;
        }

        public void setU_level_name(String u_level_name) {
            this.u_level_name = u_level_name;
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
