/*
 * Opens URLs in the app's H5 web screen through the business route manager, and builds the shop
 * URL that carries a ticket.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.app.Activity;

import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;

public class LinkUtil {

    private LinkUtil() {
    }

    /**
     * Same as the three-argument overload with needParam set to true; the page gets an empty title
     * and a white bar colour.
     */
    public static void linkTo(Activity activity, String url) {
        H5NavEntity entity = new H5NavEntity(url, "", "#FFFFFF", true, false, true);
        XYBusinessRouteManager.getInstance().jumpH5(activity, entity,
                XYBusinessRouteManager.obtainRouteWebviewClazz());
    }

    public static void linkTo(Activity activity, String url, boolean needParam) {
        H5NavEntity entity = new H5NavEntity(url, "", "#FFFFFF", needParam, false, true);
        XYBusinessRouteManager.getInstance().jumpH5(activity, entity,
                XYBusinessRouteManager.obtainRouteWebviewClazz());
    }

    /**
     * Appends the ticket to the configured shop base URL as the ticket query parameter.
     */
    public static String getAccessShopUrl(String TICKETS) {
        return XYGlobalVariables.share().obtainXscUrl() + "?ticket=" + TICKETS;
    }

}
