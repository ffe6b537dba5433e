/*
 * Maps the active network to one of three user-facing messages: no network, WiFi, or mobile data
 * with a note about data use.
 */
package com.norravia.trtc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the user which network the call goes over.
 */
public class NetworkUtil {

    public static String getNetMessge(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "当前网络不可用";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "当前使用WiFi网络";
        }
        // Any connected type other than WiFi, ethernet included, gets the mobile-data text.
        return "当前使用移动网络，请注意流量消耗";
    }
}
