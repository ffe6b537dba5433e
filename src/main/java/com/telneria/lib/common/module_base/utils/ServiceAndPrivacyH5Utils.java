/*
 * Builds the service-agreement and privacy-policy page URLs by appending fixed page names to
 * HttpConfig.BASE_URL, and opens each page in H5WebActivity with a title set through
 * DynamicsAppSample.Builder. The jump methods call the URL getters, so changing BASE_URL or a page
 * name changes both the returned URL and the page that opens.
 */
package com.telneria.lib.common.module_base.utils;

import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

/**
 * describe :服务协议和隐私政策h5工具
 */

public class ServiceAndPrivacyH5Utils {

    /**
     * 服务协议
     * @return
     */
    public static String getServiceUrl(){
        return HttpConfig.BASE_URL + "service.html";
    }

    /**
     * 隐私政策
     * @return
     */
    public static String getPrivacyUrl(){
        return HttpConfig.BASE_URL + "private.html";
    }

    /**
     * 跳转服务协议H5
     */
    public static void jumpServiceH5(){
        H5WebActivity.start(new DynamicsAppSample.Builder()
                .setTitle("服务协议")
                .setUrl(getServiceUrl())
                .builder()
                , 2);
    }

    /**
     * 跳转隐私政策H5
     */
    public static void jumpPrivacyH5(){
        H5WebActivity.start(new DynamicsAppSample.Builder()
                .setTitle("隐私政策")
                .setUrl(getPrivacyUrl())
                .builder()
                , 2);
    }

}
