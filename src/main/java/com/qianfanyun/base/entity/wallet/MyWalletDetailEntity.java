package com.qianfanyun.base.entity.wallet;

/**
 * The user's wallet (wallet/detail).
 */
public class MyWalletDetailEntity {

    /**
     * Balance (yuan) and gold (its name: gold_name), the reward money (encourage_coin, with its
     * explanation and withdrawal link), a tip (tips_type 1 bind a phone, 2 set a pay password, 3
     * text only), which money actions are open (cash withdraw, charge, buy_gold: 1 open), the gold
     * centre and mall links, the consumption record link, and the rebate floor (open_tbk 1).
     */
    public static class MyWalletDetailData {

        /**
         * Money amounts (balance, gold, encourage_coin, tbk_today_profit) are kept as text; parse
         * them before comparing or adding.
         */
        private String balance;
        private String gold;
        private String gold_name;
        private String encourage_coin;
        private String encourage_desc;
        private String encourage_transfer_url;
        private String tips;
        private int tips_type;
        private String gold_store_name;
        private String gold_url;
        private String store_url;
        /**
         * buy_gold, cash and charge are each 1 when that action is open; any other value means
         * closed.
         */
        private int buy_gold;
        private int cash;
        private int charge;
        private int show_store_entry;
        private String record;
        /**
         * tbk_name, tbk_today_profit and tbk_url belong to the rebate floor, which is open when
         * open_tbk is 1.
         */
        private int open_tbk;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;

        public String getBalance() {
            return balance;
        }

        public String getGold() {
            return gold;
        }

        public String getGold_name() {
            return gold_name;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public String getTips() {
            return tips;
        }

        public int getTips_type() {
            return tips_type;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public String getStore_url() {
            return store_url;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public int getCharge() {
            return charge;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }
    }
}
