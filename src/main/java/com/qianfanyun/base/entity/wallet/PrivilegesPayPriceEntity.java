package com.qianfanyun.base.entity.wallet;

import java.util.List;

/**
 * The meet VIP (meet/vip-price): whether the viewer has it and until when, and what it costs.
 */
public class PrivilegesPayPriceEntity {

    public static class PriceData {

        /**
         * 1 means the viewer has the VIP.
         */
        private int is_meet_vip;
        /**
         * The value is in seconds, so multiply by 1000 for Java's millisecond time: 1000 seconds
         * is 1000000 ms. It is a long, so large values do not overflow.
         */
        private long vip_validity_time;
        private List<PriceItem> list;

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        /** The end of the VIP, in seconds. */
        public long getVip_validity_time() {
            return vip_validity_time;
        }

        public List<PriceItem> getList() {
            return list;
        }
    }

    /**
     * One way to buy the VIP: its id, name (e.g. a month) and price in yuan.
     */
    public static class PriceItem {

        private int id;
        private String name;
        /**
         * Text in yuan; parse it before any arithmetic.
         */
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
