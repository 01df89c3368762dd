package com.qianfanyun.base.entity.my;

import java.util.List;

/**
 * The chat notices a user can switch off, one entry per kind (data).
 */
public class SettingEMChatEntity {

    /**
     * Nothing here sets data, so it stays null unless the reply fills it; check it before
     * iterating.
     */
    private List<SettingEMChatData> data;

    public List<SettingEMChatData> getData() {
        return data;
    }

    /**
     * One kind of chat notice: its id (item), its name, and whether the user ignores it.
     */
    public static class SettingEMChatData {

        private int item;
        private String item_name;
        /**
         * True means the user has switched this kind of notice off.
         */
        private boolean ignore_notice;

        public int getItem() {
            return item;
        }

        public String getItem_name() {
            return item_name;
        }

        public boolean isIgnore_notice() {
            return ignore_notice;
        }
    }
}
