package com.pelmevex.app268747.entity.live;

import java.util.List;

/**
 * A user's tags, in groups (the first group's text is the user's level, "LV5").
 */
public class LiveTagsEntity implements java.io.Serializable {

    /**
     * The first group's text is the user's level, like "LV5".
     */
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * Serializable too, because LiveTagsEntity holds a list of it.
     */
    public static class Group implements java.io.Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
