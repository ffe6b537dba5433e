/*
 * Checks whether either of two map apps is installed, and starts a route search in one of them. It
 * builds that app's URI scheme string and limits the VIEW intent to the app's package.
 * gaoDeToBaidu converts a point between the two apps' coordinate systems before it is passed to
 * the PN_BAIDU_MAP route.
 */
package com.platform.h5.pulgin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a route to the Baidu or Gaode map app.
 */
public class MapUtil {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        // Decides by whether the package's data folder exists, rather than by asking the package
        // manager.
        return new File("/data/data/" + PN_BAIDU_MAP).exists();
    }

    public static boolean isGdMapInstalled() {
        return new File("/data/data/" + PN_GAODE_MAP).exists();
    }

    /**
     * GCJ-02 (Gaode) to BD-09 (Baidu): {lat, lng}.
     */
    public static double[] gaoDeToBaidu(double gdLat, double gdLon) {
        double x = gdLon, y = gdLat;
        // The point is treated as a polar radius and angle, each nudged by a small trigonometric
        // term. It is then turned back into x and y with fixed offsets added; index 0 is latitude
        // and index 1 is longitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static void openBaiduMapUri(Context context, String slat, String slon, String sname,
                                       String dlat, String dlon, String dname, String city, String mode) {
        // Values are joined into the string as given. A null or empty mode becomes driving.
        String uri = "baidumap://map/direction?origin=latlng:" + slat + "," + slon + "|name:" + sname
                + "&destination=latlng:" + dlat + "," + dlon + "|name:" + dname
                + "&mode=" + (mode == null || mode.isEmpty() ? "driving" : mode) + "&region=" + city;
        // NEW_TASK lets a non-Activity context start the app. If the package is absent,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(PN_BAIDU_MAP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openGdMapUri(Context context, String appName, String slat, String slon, String sname,
                                    String dlat, String dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + appName + "&slat=" + slat + "&slon=" + slon
                + "&sname=" + sname + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&t=0";
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(PN_GAODE_MAP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
