package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One column of the home page: its id, name, type (which fragment shows it) and extra value.
 */
public class ColumnEditEntity implements Serializable {

    private int col_id;
    private String col_name;
    private int col_type;
    private String col_extra;

    /**
     * Leaves id and type 0, and name and extra null.
     */
    public ColumnEditEntity() {
    }

    /**
     * col_type picks the fragment that shows the column; col_extra is passed as given.
     */
    public ColumnEditEntity(int col_id, String col_name, int col_type, String col_extra) {
        this.col_id = col_id;
        this.col_name = col_name;
        this.col_type = col_type;
        this.col_extra = col_extra;
    }

    public int getCol_id() {
        return col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public String getCol_extra() {
        return col_extra;
    }
}
