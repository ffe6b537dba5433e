package com.telneria.xinyou.uikit.ui.im.scan.control;

import android.text.TextUtils;

import com.telneria.xinyoulib.common.XYGlobalVariables;

public class VerifyRouteResult {

    /**
     * 验证二维码是否为IM业务格式二维码
     *
     * @param content
     * @return
     */
    public static boolean verifyImBusiness(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return content.startsWith("im://");
    }

    /**
     * 验证是否为ztlogin业务格式二维码
     *
     * @param content
     * @return
     */
    public static boolean verifyZtBusiness(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return content.startsWith("ztlogin>>");
    }

    public static boolean shanglikeBusiness(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return content.startsWith("shanglike>>");
    }

    /**
     * 判断二维码返回结果是否属于当前IM扫码环境（不同环境颁发的二维码标记不一样）
     */
    public static boolean verifyScanResultEnv(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // The expected prefix is read from global settings on each call, so the test follows
        // whatever environment is current.
        String envFlag = XYGlobalVariables.share().obtainImScanResult();
        return content.startsWith(envFlag);
    }

    /**
     * 获取IM二维码格式对应H5
     *
     * @param content
     * @return
     */
    public static String obtainImGroupUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        int environment = XYGlobalVariables.share().obtainEnvironment();
        String httpStr = "https://";
        if (environment == 1 || environment == 2) {
            // 环境1和2使用http
            httpStr = "http://";
        }
        content = content.replace("im://", httpStr);
        return content;
    }
}
