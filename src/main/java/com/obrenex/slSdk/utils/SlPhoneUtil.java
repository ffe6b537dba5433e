/*
 * Device and environment checks: the ANDROID_ID, whether a package is installed, a shared
 * double-click guard, proxy detection from JVM properties, and a location-services prompt.
 */
package com.obrenex.slSdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.obrenex.slSdk.constant.SLConst;
import com.obrenex.slSdk.listener.ISlListener;

/**
 * 设备相关工具
 */
public class SlPhoneUtil {
    private static long lastClickTime;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A successful lookup means installed; NameNotFoundException is the not-installed
            // signal.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 500 毫秒内的重复点击
     */
    public static synchronized boolean isQuickClick() {
        long now = System.currentTimeMillis();
        // The timestamp is static and shared by every caller, and it updates even on a quick
        // click, so taps 400 ms apart keep counting as quick; the very first call compares against
        // 0 and returns false.
        boolean quick = now - lastClickTime < 500;
        lastClickTime = now;
        return quick;
    }

    /**
     * 是否设置了网络代理
     */
    public static boolean isWifiProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // A port of "-1" counts as no proxy.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port);
    }

    /**
     * GPS 已开启时回调成功，否则打开位置设置并回调失败
     */
    public static void openGps(Activity activity, ISlListener listener) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        if (lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            listener.onSuccess();
            return;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), SLConst.REQUEST_LOCALTION_GPS);
        // The failure fires right after settings is launched, not when the user returns; that
        // result comes back under SLConst.REQUEST_LOCALTION_GPS.
        listener.onFail("请打开GPS定位");
    }
}
