/*
 * Static helpers for the H5 WebView screen. One method configures a WebSettings object for
 * script-driven pages and appends app identity fields to its user agent. Another wraps an HTML
 * fragment into a complete mobile page. The remaining methods test and build URLs that end in the
 * ticket= query key; formatTicketUrl calls hasTicketParam first, so a URL that already ends in the
 * key comes back unchanged. No method keeps state.
 */
package com.lansavio.library.h5.ui.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lansavio.base.utils.AppUtil;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.library.h5.utils.FLH5Config;
import com.tencent.smtt.sdk.WebSettings;

/**
 * 描述: WebUtils
 */
public class WebUtils {
    /**
     * Query key with no value; a URL counts as prepared only when it ends in exactly this text.
     */
    private static final String TICKET_CONST = "ticket=";

    /**
     * 初始化WebSettings
     *
     * @param context        上下文
     * @param webViewSetting WebSettings
     */
    public static void initWebViewSettingsForJS(Context context, WebSettings webViewSetting) {
        // With null settings nothing is changed, including the user agent.
        if (webViewSetting == null) {
            return;
        }
        webViewSetting.setJavaScriptEnabled(true);

        // 设置允许JS弹窗
        webViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSetting.setAllowFileAccess(true);
        webViewSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webViewSetting.setSupportZoom(false);
        webViewSetting.setBuiltInZoomControls(false);
        webViewSetting.setUseWideViewPort(true);
        webViewSetting.setSupportMultipleWindows(false);
        webViewSetting.setLoadWithOverviewMode(true);
        webViewSetting.setSaveFormData(true);
        webViewSetting.setAppCacheEnabled(true);
        webViewSetting.setDatabaseEnabled(true);
        webViewSetting.setDomStorageEnabled(true);
        webViewSetting.setGeolocationEnabled(true);
        webViewSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webViewSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webViewSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewSetting.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0以上 兼容模式下允许https,http混合加载
            webViewSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Fields are joined with slashes and added after a space, so the WebView's existing user
        // agent stays in front.
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("/FULISHUKE");
        strBuf.append("/" + AppUtil.getAppName(context));
        strBuf.append("/" + AppUtil.getPackageName(context));
        String appVersion = AppUtil.getVersionName(context);
        // Lower-cases the version and removes every "v", e.g. "V2.1.0" becomes "2.1.0"; an empty
        // or null version is appended as it is.
        appVersion = !CheckEmptyUtil.isEmpty(appVersion) ? appVersion.toLowerCase().replace("v", "") : appVersion;
        strBuf.append("/VERSION=" + appVersion);
        // The SDK version is appended as returned, without the lower-casing or v-removal.
        strBuf.append("/SDK_VERSION=" + FLH5Config.getSDK_VERSION());

        // Each call appends another copy of the suffix to whatever user agent is current at that
        // moment.
        webViewSetting.setUserAgent(webViewSetting.getUserAgentString() + " " + strBuf.toString());
    }

    /**
     * @param content 文本
     * @return html数据
     */
    public static String getHtmlData(String content) {
        // Empty or null content gives an empty string, not an empty page.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The content sits inside one outer paragraph, and every literal "<p>" tag gets the same
        // break-all style; a tag with attributes, such as <p class="x">, is not matched. Images
        // are scaled to fit the viewport width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><p style=\"word-break:break-all;\">" +
                content.replaceAll("<p>", "<p style=\"word-break:break-all;\">") +
                "</p></body></html>";
    }

    public static boolean isHttpUrl(String url) {
        if (CheckEmptyUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * 检测是否以 ticket= 结尾
     *
     * @param url 链接地址
     * @return 返回是否有ticket=
     */
    public static boolean hasTicketParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only a trailing key matches, e.g. "x?ticket=" is true while "x?ticket=abc" is false.
        return url.endsWith(TICKET_CONST);
    }

    /**
     * 格式化ticket，在链接末尾追加 ticket=
     *
     * @param url 链接地址
     * @return url
     */
    public static String formatTicketUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (WebUtils.hasTicketParam(url)) {
            return url;
        }
        // The separator depends on the existing query: "a?" becomes "a?ticket=", "a?b=1" becomes
        // "a?b=1&ticket=", and "a" becomes "a?ticket=".
        if (url.endsWith("?")) {
            url += TICKET_CONST;
        } else if (url.contains("?")) {
            url += "&" + TICKET_CONST;
        } else {
            url += "?" + TICKET_CONST;
        }
        return url;
    }

}
