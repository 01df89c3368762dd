/*
 * Read-only model of a tribe: its id, its name and a list of tabs, each tab a pair of an id and a
 * name. There are no setters, so values come only from the fields being filled directly.
 */
package com.pelmevex.app268747.entity.circle;

import java.util.List;

/**
 * A tribe (circle) page: the tribe and its tabs.
 */
public class TribeTabsEntity {

    private int tribe_id;
    private String name;
    private List<TabEntity> tabs;

    public int getTribe_id() {
        return tribe_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this entity.
     */
    public List<TabEntity> getTabs() {
        return tabs;
    }

    public static class TabEntity {

        private int tab_id;
        private String tab_name;

        public int getTab_id() {
            return tab_id;
        }

        public String getTab_name() {
            return tab_name;
        }
    }
}
