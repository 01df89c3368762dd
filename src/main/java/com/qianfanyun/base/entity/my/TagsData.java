package com.qianfanyun.base.entity.my;

/**
 * One tag of a dating profile; text colour and background are resource ids set locally.
 */
public class TagsData {

    private int textColor;
    private int background;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
