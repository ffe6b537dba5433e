/*
 * A read-only holder of the user's coordinates and the destination's coordinates and name, with
 * getters and no setters.
 */
package com.platform.h5.pulgin.utils;

/**
 * The navigation request of xclAlertMapSelector: the user's position and the destination (GCJ-02).
 */
public class JSLocation {
    private double userLatitude;
    private double userLongitude;
    private double latitude;
    private double longitude;
    private String name;

    public double getUserLatitude() {
        return userLatitude;
    }

    public double getUserLongitude() {
        return userLongitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
