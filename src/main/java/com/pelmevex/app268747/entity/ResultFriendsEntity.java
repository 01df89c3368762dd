/*
 * Models a friends-list response of an integer status, a message text and a payload holding a
 * count and a list of FriendsEntity items. Getters return fields as stored, so text, data, count
 * and list can each be null when they were never set. The count is kept as a string, quoted as in
 * the sample, and nothing here checks it against the list size.
 */
package com.pelmevex.app268747.entity;

import java.util.List;

public class ResultFriendsEntity {


    /**
     * ret : 200
     * text :
     * data : {"count":"5","list":[{"uid":3,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":106,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":36,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":78,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":79,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"}]}
     */

    private int ret;
    private String text;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Payload of the response; count and list are set separately, so a caller that needs the
     * number of items it actually received should use the list size.
     */
    public static class DataBean {
        /**
         * count : 5
         * list : [{"uid":3,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":106,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":36,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":78,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"},{"uid":79,"nickname":"","username":"登登登登","homepage":"","intro":"","sex":0,"icon":"","is_follow":"0","is_mutual":"0"}]
         */

        private String count;
        /**
         * FriendsEntity resolves to the same package, as nothing imports it; null when the payload
         * has no list.
         */
        private List<FriendsEntity> list;

        public String getCount() {
            return count;
        }

        public List<FriendsEntity> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<FriendsEntity> list) {
            this.list = list;
        }

    }

}
