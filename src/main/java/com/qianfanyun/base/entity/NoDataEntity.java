package com.qianfanyun.base.entity;

import com.pelmevex.app268747.R;

/**
 * The "nothing to show" module (type 140) of a page: its kind (type) and the text shown.
 */
public class NoDataEntity {

    /**
     * The kind of empty page, which is passed to getImg for its picture.
     */
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The picture shown above the text for a kind of empty page.
     */
    public static int getImg(int type) {
        // Every type gets the same picture, whatever value is passed.
        return R.drawable.icon_no_data;
    }
}
