/*
 * Static readers of app and device facts, taken from the package manager, Build, secure settings,
 * network interfaces and the subscription service. getVersionName, getMacAddress and
 * getPhoneSimCardCount catch any failure and return an empty string or 0 instead of throwing.
 * getAppName and getDeviceAddress do not catch.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * App and device facts reported to H5 pages (getDeviceInfo) and put in the web user agent.
 */
public class AppUtil {

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label is a CharSequence; String.valueOf turns it into plain text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            // Flags 0 is enough because only versionName is read. A missing package or a null
            // versionName gives "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppID(Context context) {
        // Returns the same value as getPackageName.
        return context.getPackageName();
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The device's Android id. */
    public static String getDeviceAddress(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes "", so callers can use the text without a null check.
        return id == null ? "" : id;
    }

    public static String getMacAddress(Context context) {
        try {
            // Scans every interface and uses only the one named wlan0 that has a hardware address;
            // if there is none, the result is "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon. For example, bytes 0x0A
                // and 0xFF give "0A:FF:", which the next line trims to "0A:FF".
                for (byte b : mac) sb.append(String.format("%02X:", b));
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception e) {
            // The failure is only logged, and only when L.isDebug is on; the method then returns
            // "".
            L.e(e.getMessage());
        }
        return "";
    }

    public static int getPhoneSimCardCount(Context context) {
        try {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Counts active subscriptions. Without the phone-state permission the call throws
            // SecurityException, which the catch turns into 0.
            return sm == null ? 0 : sm.getActiveSubscriptionInfoCount();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
