/*
 * Pairs a color string with whether it is selected; the constructor sets both.
 */
package com.pelmevex.app268747.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
