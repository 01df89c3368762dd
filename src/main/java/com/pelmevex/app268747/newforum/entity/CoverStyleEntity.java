/*
 * Describes one cover style choice: its name, whether it is enabled, and whether it is selected.
 */
package com.pelmevex.app268747.newforum.entity;

public class CoverStyleEntity {
    public String name;
    public boolean isEnable;
    public boolean isSelect;
    public int style;//1代表1大图；2代表3小图；0代表无图
}
