package com.qianfanyun.base.entity.packet;

import java.util.List;

/**
 * A page of the shared red packets of one list type.
 */
public class RedPacketShareEntity {

    /**
     * The data of one page. Nothing here sets list, so it may be null.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /** One shared red packet: what it was shared with, its money and its time. */
    public static class ListBean {
        private String title;
        /**
         * money and time are text for display; parse money before any arithmetic.
         */
        private String money;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
