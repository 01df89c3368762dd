package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * One filter category of a forum's classify panel (sortid, kindid, name) and its options.
 */
public class SortData implements Serializable {

    /**
     * sortid and kindid name the category. Each option repeats them, so a chosen option on its own
     * says where it belongs.
     */
    private int sortid;
    private int kindid;
    private String name;
    /**
     * The options. Their select flags say which are chosen.
     */
    private List<DataEntity> select;

    public int getSortid() {
        return sortid;
    }

    public int getKindid() {
        return kindid;
    }

    public String getName() {
        return name;
    }

    public List<DataEntity> getSelect() {
        return select;
    }

    /**
     * One option: its name and value, the category it belongs to, and whether it is chosen.
     */
    public static class DataEntity implements Serializable {

        private String name;
        private String value;
        private int sortid;
        private int kindid;
        /**
         * Mutable, unlike name and value, so a picked option can be marked in place.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public int getSortid() {
            return sortid;
        }

        /**
         * These setters let an option be tagged with its category after parsing.
         */
        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
