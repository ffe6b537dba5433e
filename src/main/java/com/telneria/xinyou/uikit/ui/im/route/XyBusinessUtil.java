/*
 * Calls a navigation SDK entry class that is resolved by name at runtime. If the SDK is absent, or
 * if it throws, these methods return false.
 */
package com.telneria.xinyou.uikit.ui.im.route;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 调用互联网公司，XY模块的入口
 */
public class XyBusinessUtil {

    /**
     * 告诉互联网公司的，XY模块的User信息
     */
    public static boolean initGWYCTicket(String ticket) {
        try {
            Class<?> gwycManagerClazz = Class.forName("com.telneria.gwyc.sdk.opensdk.GWYCManager");
            // The listener interface is loaded by name as well, because getMethod needs the exact
            // parameter types.
            Class<?> userRefreshListenerClass = Class.forName("com.telneria.gwyc.sdk.opensdk.OnUserRefreshListener");
            Method method = gwycManagerClazz.getMethod("refreshUserInfo", String.class, userRefreshListenerClass);
            method.invoke(null,ticket,null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 跳转互联网公司的导航
     */
    public static boolean hasGWYCManager(Context context, String collocationId, double destinationLongitude, double destinationLatitude) {
        try {
            Class<?> gwycManagerClazz = Class.forName("com.telneria.gwyc.sdk.opensdk.GWYCManager");
            Method method = gwycManagerClazz.getMethod("startRoutePlanActivity", Context.class, String.class, double.class, double.class);
            // invoke boxes the two doubles, and reflection unboxes them to match the double
            // parameters.
            method.invoke(null,context,collocationId,destinationLongitude,destinationLatitude);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
