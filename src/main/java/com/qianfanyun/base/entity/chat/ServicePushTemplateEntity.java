package com.qianfanyun.base.entity.chat;

import java.util.List;

/**
 * A template service push (showType 101): title, date, the settings lines (name and value), a
 * text and the link of its details.
 */
public class ServicePushTemplateEntity {

    private String title;
    private String date;
    /**
     * Name and value lines, shown in list order, for example a "Status" name with a "Done" value.
     * May be null.
     */
    private List<SettingEntity> setting;
    private String content;
    /**
     * The link to the push's details page.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public List<SettingEntity> getSetting() {
        return setting;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public static class SettingEntity {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
