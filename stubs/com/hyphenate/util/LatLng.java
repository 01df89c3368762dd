/*
 * Stand-in for Hyphenate IM's coordinate pair (the Hyphenate SDK is not served by any registry).
 */
package com.hyphenate.util;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
