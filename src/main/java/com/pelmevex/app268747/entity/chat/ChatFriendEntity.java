/*
 * Models a friend-message response of an integer status, a message text and a list of
 * ChatFriendData rows. getData and getText never return null: they substitute a new empty list and
 * an empty string. Each row keeps its id, user id, user name, icon, gender, creation text,
 * content, title and read flag exactly as set, with no defaults.
 */
package com.pelmevex.app268747.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatFriendEntity {

    /**
     * ret : 200
     * text :
     * data : [{"id":21510,"user_id":974,"user_name":"","user_icon":"","user_gender":0,"created_at":"3月前","content":"u974:222","title":"好友","is_read":1}]
     */

    private int ret;
    private String text;
    private List<ChatFriendData> data;

    public List<ChatFriendData> getData() {
        // When data is null a fresh empty ArrayList is created on every call, so items added to
        // the returned list are not stored back here; call setData to keep them.
        return data != null ? data : new ArrayList<ChatFriendData>();
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Null text becomes an empty string, so callers can display or compare it without a null
        // check.
        return text != null ? text : "";
    }

    public void setData(List<ChatFriendData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One row; its getters return fields as stored, so strings such as user_name or created_at may
     * be null.
     */
    public static class ChatFriendData {
        /**
         * id : 21510
         * user_id : 974
         * user_name :
         * user_icon :
         * user_gender : 0
         * created_at : 3月前
         * content : u974:222
         * title : 好友
         * is_read : 1
         */

        private int id;
        private int user_id;
        private String user_name;
        private String user_icon;
        /**
         * user_gender and is_read are ints, reading 0 when they were never set.
         */
        private int user_gender;
        private String created_at;
        private String content;
        private String title;
        private int is_read;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
