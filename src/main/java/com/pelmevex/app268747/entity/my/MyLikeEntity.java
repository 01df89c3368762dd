/*
 * Wraps a ret code, a text message and a list of MyLikeData entries shaped like the sample above.
 * Most string getters turn a null field into an empty string, so callers can use them without null
 * checks. The int getters and getU_level return their fields as stored. getAvatar also passes a
 * non-null avatar through e_2.l before returning it. Setters store values untouched, so the
 * defaulting happens only on read.
 */
package com.pelmevex.app268747.entity.my;

import h.k0.i.g0.e_2;

import java.util.List;

public class MyLikeEntity {
    /**
     * ret : 200
     * text : 成功
     * data : [{"user_id":"","user_name":"","avatar":"","distance":"","u_level":0,"u_level_gender":1,"u_level_name":"","u_level_num":"","like_person_num":"","age":"","height":""}]
     */

    private int ret;
    private String text;
    private List<MyLikeData> data;

    public List<MyLikeData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // A null text becomes "", so getText never returns null; a stored "ok" comes back as "ok".
        if(text !=null){
            return text;
        }
        return "";
    }

    public void setData(List<MyLikeData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so list entries can be created without an outer MyLikeEntity.
     */
    public static class MyLikeData {
        /**
         * user_id :
         * user_name :
         * avatar :
         * distance :
         * u_level : 0
         * u_level_gender : 1
         * u_level_name :
         * u_level_num :
         * like_person_num :
         * age :
         * height :
         */

        private int user_id;
        private String user_name;
        private String avatar;
        private String distance;

        /**
         * u_level is a String, but unlike most strings here its getter gives no empty default, so
         * getU_level can return null.
         */
        private String u_level;
        private int u_level_gender;
        private String u_level_name;
        private String u_level_num;
        private String like_person_num;
        private String age;
        private String height;

        public String getAge() {
            // Null-to-empty default: a null age returns "" and an age of "25" returns "25"; the
            // field itself stays null.
            if(age !=null){
                return age;
            }
            return "";
        }

        public String getAvatar() {
            // Only a non-null avatar goes to e_2.l; a null avatar returns "" without that call, so
            // this getter never hands null to e_2.l.
            if(avatar !=null){
                return e_2.l(avatar);
            }
            return "";
        }

        public String getDistance() {
            if(distance !=null){
                return distance;
            }
            return "";
        }

        public String getHeight() {
            if(height !=null){
                return height;
            }
            return "";
        }

        public String getLike_person_num() {
            if(like_person_num !=null){
                return like_person_num;
            }
            return "";
        }

        public String getU_level() {
            return u_level;
        }

        /**
         * An int, so a missing value reads 0 rather than null.
         */
        public int getU_level_gender() {
            return u_level_gender;
        }

        public String getU_level_name() {
            if(u_level_name !=null){
                return u_level_name;
            }
            return "";
        }

        public String getU_level_num() {
            if(u_level_num !=null){
                return u_level_num;
            }
            return "";
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            if(user_name !=null){
                return user_name;
            }
            return "";
        }

        /**
         * Stores the value raw; passing null is allowed, and getAge then reads "".
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLike_person_num(String like_person_num) {
            this.like_person_num = like_person_num;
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
