/*
 * Holds one forum theme sub-type: its id, its name and a selected flag.
 */
package com.wangjing.dbhelper.model;

/**
 * One theme sub-type of a forum.
 */
public class TypesBean {

    private int typeid;
    private String typename;
    /**
     * The only field with a setter; id and name stay as read.
     */
    private boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTypename() {
        return typename;
    }

    public boolean isSelect() {
        return select;
    }
}
