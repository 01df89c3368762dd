package com.pelmevex.app268747.entity;

/**
 * The place chosen on a map screen, handed back to the screen that opened it: its coordinates
 * and the name of the point of interest ("显示位置" when none was chosen).
 */
public class MapAddressResultData {

    /**
     * Coordinates are kept as strings, and all three start empty rather than null.
     */
    public String latitude = "";
    public String lontitude = "";
    public String poi_name = "";
}
