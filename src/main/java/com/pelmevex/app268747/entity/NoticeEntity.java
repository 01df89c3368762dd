/*
 * Holds a response of an integer status, a message text and a nested payload of a number and a
 * text; both text getters turn a null field into an empty string, so callers can display them
 * without null checks.
 */
package com.pelmevex.app268747.entity;

public class NoticeEntity {

    /**
     * ret : 200
     * text :
     * data : {"number":1,"txt":""}
     */

    private int ret;
    private String text;
    /**
     * Returned as stored by getData, with no default, so it is null when no payload was set.
     */
    private NoticeEntityData data;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text != null ? text : "";
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {
        /**
         * number : 1
         * txt :
         */

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            return txt != null ? txt : "";
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
