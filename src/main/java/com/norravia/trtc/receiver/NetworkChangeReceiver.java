/*
 * Receives system broadcasts and branches on the intent action. For a Wi-Fi state change it reads
 * the state extra. For a connectivity change it reads the NetworkInfo extra and checks for a
 * connected, available network that is not Wi-Fi. The private helper maps a ConnectivityManager
 * network type to a display label.
 */
package com.norravia.trtc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态监听
 */

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //wifi状态发生变化
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // The value is 0 when the extra is absent.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        }

        //网络连接状态发生变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // The null check comes first because the extra may be missing. All three conditions
            // must hold, so a Wi-Fi network never enters this branch.
            if (networkInfo != null && NetworkInfo.State.CONNECTED == (networkInfo.getState())
                    && networkInfo.isAvailable() && networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                //非WiFi网络已连接
                int type = networkInfo.getType();
            }
        }

    }

    /**
     * Returns the empty string for any type other than mobile or Wi-Fi; for example, TYPE_ETHERNET
     * gives "".
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "移动网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
