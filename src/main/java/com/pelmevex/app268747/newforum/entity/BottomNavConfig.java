/*
 * Holds toggle states for text style, alignment and lists, plus a font size and a color string.
 */
package com.pelmevex.app268747.newforum.entity;

public class BottomNavConfig {
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;

    public boolean isOrderedlist;
    public boolean isunorderedlist;

    public int fontSize = 3;//字体大小，默认3号
    public String color;//字体颜色

    /**
     * Clears only the nine boolean toggles; fontSize and color keep their current values.
     */
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
