/*
 * Reports whether the device has a usable network and picks one IPv4 address string for it. getIP
 * uses the Wi‑Fi manager's address when the active network is Wi‑Fi. Otherwise it scans the
 * network interfaces that are up for an IPv4 address that is neither loopback nor link-local, and
 * prefers one that does not start with "192". Errors are logged through L. The Wi‑Fi path then
 * returns "", and the interface path returns a fixed fallback address.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NetworkUtil {

    /**
     * True only when an active network exists and reports itself available; having no active
     * network gives false.
     */
    public static boolean isConnected(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        return (cm.getActiveNetworkInfo() != null)
                ? cm.getActiveNetworkInfo().isAvailable() : false;
    }

    /**
     * Only the type of the active network is checked. A null manager or no active network yields
     * false.
     */
    public static boolean isWIFI(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String int2ip(int i) {
        // The shift is arithmetic, so the final mask removes sign extension when the top byte is
        // 128 or more.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public static String getIP(Context context) {
        if (isWIFI(context)) {
            return getWifiIP(context);
        }
        return getNetworkIP(context);
    }

    /**
     * Wi-Fi获取IP
     */
    private static String getWifiIP(Context context) {
        try {
            // 获取WifiManager
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            String ip = int2ip(ipAddress);
            L.e("[IP][WiFi] 获取IP-->" + ip);
            return ip;
        } catch (Exception e) {
            L.e("[IP][WiFi] 获取IP出错!\n" + e.getMessage());
        }
        return "";
    }

    /**
     * 手机网络获取IP
     */
    private static String getNetworkIP(Context context) {
        // This fallback is returned whenever no interface yields an address, including after an
        // exception during the scan.
        String backUpIp = "10.166.224.204";
        String ipAddress = "";
        try {
            // Interfaces are visited in enumeration order, and the scan stops at the first one
            // that yields a non-empty address.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                if (!networkInterface.isUp()) {
                    continue;
                }
                List<InetAddress> list = Collections.list(networkInterface.getInetAddresses());
                if (CheckEmptyUtil.isEmpty(list)) {
                    continue;
                }
                //获取IpV4地址
                ipAddress = getIpV4Address(list);
                if (!CheckEmptyUtil.isEmpty(ipAddress)) {
                    break;
                }
            }
        } catch (Exception e) {
            L.e("[IP][手机网络] 获取IP出错!\n" + e.getMessage());
        }
        // 读取不到IP时使用备用地址
        if (CheckEmptyUtil.isEmpty(ipAddress)) {
            ipAddress = backUpIp;
        }

        L.e("[IP][手机网络] 获取IP-->" + (CheckEmptyUtil.isEmpty(ipAddress) ? "" : ipAddress));
        return !CheckEmptyUtil.isEmpty(ipAddress) ? ipAddress : "";
    }


    /**
     * 获取IpV4地址
     */
    private static String getIpV4Address(List<InetAddress> list) {
        String destIp = "";
        for (int i = list.size() - 1; i >= 0; i--) {
            InetAddress inetAddress = list.get(i);
            if (inetAddress != null && !inetAddress.isLoopbackAddress()
                    && !inetAddress.isLinkLocalAddress()
                    && inetAddress instanceof Inet4Address) {
                String ip = inetAddress.getHostAddress();
                if (CheckEmptyUtil.isEmpty(ip)) {
                    continue;
                }
                //优先返回非192的地址
                if (!ip.startsWith("192")) {
                    return ip;
                } else {
                    destIp = ip;
                }
            }
        }
        //返回192网段ip
        return destIp;
    }

    /**
     * 获取IpV6地址
     */
    private static String getIpV6Address(List<InetAddress> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            InetAddress inetAddress = list.get(i);
            if (inetAddress != null && !inetAddress.isLoopbackAddress()
                    && !inetAddress.isLinkLocalAddress()
                    && inetAddress instanceof Inet6Address) {
                String ip = inetAddress.getHostAddress();
                if (CheckEmptyUtil.isEmpty(ip)) {
                    continue;
                }
                return ip;
            }
        }
        return "";
    }
}
