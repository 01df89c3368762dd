package com.qianfanyun.base.entity.my;

/**
 * One tag of a dating profile: its name; text colour and background are resource ids set locally.
 */
public class TagsData {

    private String name;
    /**
     * Unlike name, textColor and background do not come from the reply; they stay 0 until the
     * setters run.
     */
    private int textColor;
    private int background;

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
