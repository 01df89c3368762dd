/*
 * Models a comment-message response of an integer status, a message text and a list of
 * ChatCommentMessageData entries. Each entry carries an id, a CommonUserEntity author, creation
 * text, a read flag, quote and content text, a post title, a description, a show type, a direct
 * string and a PostAttacheEntity attachment. Getters return fields as stored, with no null
 * substitution, so data and every object or string field may be null. The sample also lists
 * is_del, revoke and revoke_text, which have no matching field here, so their values are not kept
 * on the object.
 */
package com.pelmevex.app268747.entity.chat;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {
    /**
     * ret : 200
     * text :
     * data : [{"id":87162,"user":{"uid":740,"username":"","age":"","nickname":"","homepage":"","intro":"","title":"","sex":0,"icon":""},"created_at":"3分钟前","is_read":0,"quote_content":"评论了你的帖子","content":"nnnnnnnn","post_title":"此帖子已删除","desc":"u740:nnnnnnnn","is_del":true,"show_type":1,"direct":"","post_attach":[],"revoke":false,"revoke_text":""}]
     */

    private int ret;
    private String text;
    /**
     * Null when the response has no data, so callers must check it before iterating.
     */
    private List<ChatCommentMessageData> data;

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One message row. created_at is a String holding whatever display text it was given; it is
     * never parsed into a time here, so rows cannot be ordered by it reliably.
     */
    public static class ChatCommentMessageData {
        /**
         * id : 87162
         * user : {"uid":740,"username":"","age":"","nickname":"","homepage":"","intro":"","title":"","sex":0,"icon":""}
         * created_at : 3分钟前
         * is_read : 0
         * quote_content : 评论了你的帖子
         * content : nnnnnnnn
         * post_title : 此帖子已删除
         * desc : u740:nnnnnnnn
         * is_del : true
         * show_type : 1
         * direct :
         * post_attach : []
         * revoke : false
         * revoke_text :
         */

        private int id;
        /**
         * Author of the comment as a shared CommonUserEntity; null if no user was set.
         */
        private CommonUserEntity user;
        private String created_at;
        /**
         * Stored as an int rather than a boolean, so callers decide how to test it.
         */
        private int is_read;
        private String quote_content;
        private String content;
        private String post_title;
        private String desc;
        /**
         * Int selector passed through unchanged; no behaviour in this class depends on its value.
         */
        private int show_type;
        /**
         * Stored as a plain String, empty in the sample; nothing here parses it.
         */
        private String direct;
        /**
         * A single PostAttacheEntity, the static nested class declared below.
         */
        private PostAttacheEntity post_attach;

        public int getId() {
            return id;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public String getContent() {
            return content;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getDesc() {
            return desc;
        }

        public int getShow_type() {
            return show_type;
        }

        public String getDirect() {
            return direct;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }
    }

    /**
     * Attachment details: an id, a type code, original, play and thumbnail url strings, and
     * integer length, width and height. It is a static nested class, so it can be created without
     * an enclosing ChatCommentMessageEntity instance.
     */
    public static class PostAttacheEntity {
        /**
         * aid : 440930
         * type : 2
         * origin_url :
         * play_url :
         * length : 0
         * width : 0
         * height : 0
         * thumb_url :
         */

        private int aid;
        /**
         * Type code kept as an int; this class does not branch on it.
         */
        private int type;
        private String origin_url;
        private String play_url;
        /**
         * length, width and height are ints, so an unset value reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int length;
        private int width;
        private int height;
        private String thumb_url;

        public int getAid() {
            return aid;
        }

        public int getType() {
            return type;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public int getLength() {
            return length;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }
}
