package com.qianfanyun.base.entity;

/**
 * A location the device found: longitude, latitude and, when known, its address.
 */
public class LocationResultEntity {

    /**
     * Degrees as the device gave them. The constructor takes longitude before latitude.
     */
    private final double longitude;
    private final double latitude;
    /**
     * May be null or empty when the address is not known.
     */
    private final String address;

    public LocationResultEntity(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
