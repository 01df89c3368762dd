/*
 * Wraps a chat-content response made of an int ret code, a text message and a list of
 * PrivateMsgContentEntity items. Each item holds the message body, the author name, an icon, the
 * author id and a display date. All accessors store and return values unchanged with no defaults,
 * so getData returns null until set and each item's strings read null when absent.
 */
package com.pelmevex.app268747.entity.my;

import java.util.List;

/**
 * Description: 私聊内容返回实体类
 */

public class RequestPrivateMsgContentEntity {

    private int ret;
    private List<PrivateMsgContentEntity> data;

    public List<PrivateMsgContentEntity> getData() {
        return data;
    }


    public int getRet() {
        return ret;
    }

    /**
     * text is declared among the methods; in Java the position of a field declaration does not
     * change how it is stored or read.
     */
    private String text;

    public String getText() {
        return text;
    }

    public void setData(List<PrivateMsgContentEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class PrivateMsgContentEntity {
        /**
         * message : 测试消息10
         * author :
         * icon :
         * authorid : 3
         * today : true
         * dateline : 14:09
         * friendlyDate : 今天 14:09
         * dbdateline : 1535613236
         */

        private String message;
        /**
         * Keys in the sample above such as today, dateline and dbdateline have no field here, so
         * only the five declared values are kept for each item.
         */
        private String author;
        private String icon;
        /**
         * authorid is the only numeric field in an item, so an absent id reads 0.
         */
        private int authorid;
        private String friendlyDate;

        public String getAuthor() {
            return author;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getFriendlyDate() {
            return friendlyDate;
        }

        public String getIcon() {
            return icon;
        }


        public String getMessage() {
            return message;
        }


        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setFriendlyDate(String friendlyDate) {
            this.friendlyDate = friendlyDate;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
