package com.wangjing.dbhelper.model;

/**
 * One theme sub-type of a forum.
 */
public class TypesBean {

    private int typeid;
    private boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
