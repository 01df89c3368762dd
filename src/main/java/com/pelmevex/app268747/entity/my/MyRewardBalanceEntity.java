/*
 * Wraps a response made of an int ret code, a text message and a list of MyRewardBalanceData rows.
 * Each row has an amount, a date, a description, a numeric source id and source type, a source
 * link and a nested userEntity with avatar, VIP flag and username. The string getters of the
 * wrapper and of each row return "" in place of null, so their results can go straight into text
 * output. getData, getUser and the userEntity getters return what was stored, null included.
 */
package com.pelmevex.app268747.entity.my;

import java.util.List;

public class MyRewardBalanceEntity {
    private int ret;
    private String text;
    /**
     * data has no initializer, so getData returns null until setData is called.
     */
    private List<MyRewardBalanceData> data;

    public List<MyRewardBalanceData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Falls back to "" so callers never get null text from this getter.
        if (text != null) {
            return text;
        }
        return "";
    }

    public void setData(List<MyRewardBalanceData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class MyRewardBalanceData {
        /**
         * amount : 2.00
         * date : 11月20日 18:48
         * desc : 打赏PC板块版块-活动公告版块-四角号码免费学习视频
         * sourceid : 1566
         * sourcelink : /forum.php?mod=viewthread&tid=1566
         * sourcetype : 6
         * user : {}
         */

        private String amount;
        /**
         * amount stays a string, for example "2.00" as in the sample above; getAmount returns it
         * unchanged or "" when null, and does no parsing or formatting.
         */
        private String date;
        private String desc;
        /**
         * sourceid and sourcetype are ints, so an absent value reads 0, the same as a real 0.
         */
        private int sourceid;
        private String sourcelink;
        private int sourcetype;
        /**
         * user has no default; getUser can return null, and callers must check before reading
         * avatar or username.
         */
        private userEntity user;

        public String getAmount() {
            if (amount != null) {
                return amount;
            }
            return "";
        }

        public String getDate() {
            if (date != null) {
                return date;
            }
            return "";
        }

        public String getDesc() {
            if (desc != null) {
                return desc;
            }
            return "";
        }

        public int getSourceid() {
            return sourceid;
        }

        public String getSourcelink() {
            if (sourcelink != null) {
                return sourcelink;
            }
            return "";
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public userEntity getUser() {
            return user;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public void setUser(userEntity user) {
            this.user = user;
        }

        public static class userEntity {
            private String avatar;
            /**
             * is_vip is an int flag, and this class does not define which values mean VIP; it
             * reads 0 when unset.
             */
            private int is_vip;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getUsername() {
                return username;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
