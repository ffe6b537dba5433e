/*
 * A process-wide settings holder for the SDK, read and written through plain setters and getters.
 * getBaseUrl resolves the server address for the chosen environment from the SDK's Application
 * resources. getBigDataUrl, buildPayUrl and the two query helpers build URLs on top of it.
 */
package com.obrenex.slSdk.config;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.SLSDK;
import com.obrenex.slSdk.enmu.SlEnvironmentEnum;

/**
 * SDK 网络与显示配置；各环境的服务地址取自资源 slsdk_base_urls（按 SlEnvironmentEnum 顺序），
 * 未设置环境时取资源 slsdk_environment
 */
public class SlHttpConfig {
    private static SlHttpConfig instance;
    private SlEnvironmentEnum environment;
    private boolean debug;
    private boolean blackStyle;
    private String authorizedPkg;
    private String appKey;
    private Boolean encodeAndSign = false;
    private boolean h5PageActive;

    /**
     * Synchronized so callers on different threads get the same instance.
     */
    public static synchronized SlHttpConfig getInstance() {
        if (instance == null) {
            instance = new SlHttpConfig();
        }
        return instance;
    }

    public void setEnvironment(SlEnvironmentEnum environment) {
        this.environment = environment;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setBlackStyle(boolean blackStyle) {
        this.blackStyle = blackStyle;
    }

    public boolean isBlackStyle() {
        return blackStyle;
    }

    public boolean isDarkMode() {
        return blackStyle;
    }

    public void setAuthorizedPkg(String authorizedPkg) {
        this.authorizedPkg = authorizedPkg;
    }

    public String getAppPackageName() {
        return authorizedPkg;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setEncodeAndSign(Boolean encodeAndSign) {
        this.encodeAndSign = encodeAndSign;
    }

    /**
     * Boolean.TRUE.equals makes a null passed to setEncodeAndSign read as false.
     */
    public boolean isSdkPay() {
        return Boolean.TRUE.equals(encodeAndSign);
    }

    public void setH5PageActive(boolean h5PageActive) {
        this.h5PageActive = h5PageActive;
    }

    public boolean isH5PageActive() {
        return h5PageActive;
    }

    public String getBaseUrl() {
        Application app = SLSDK.getInstance().application;
        // Returns null when SLSDK holds no Application, so callers must allow a null URL.
        if (app == null) {
            return null;
        }
        SlEnvironmentEnum env = environment != null ? environment
                : SlEnvironmentEnum.valueOf(app.getString(R.string.slsdk_environment));
        // The array needs one entry per constant in declaration order: the third constant, ordinal
        // 2, reads the third item.
        return app.getResources().getStringArray(R.array.slsdk_base_urls)[env.ordinal()];
    }

    public String getBigDataUrl() {
        String base = getBaseUrl();
        return TextUtils.isEmpty(base) ? null : base + "/bnd-admin/common/v1/bigdata/upload";
    }

    public String buildPayUrl(String baseUrl) {
        return baseUrl + "/bnd-pay/sdk/v1/pay/unifiedOrder";
    }

    public boolean hasUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            // Uri.getQueryParameter throws for opaque URIs such as mailto:x, which the catch turns
            // into false. A key with an empty value still counts as present.
            return Uri.parse(url).getQueryParameter(key) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public String appendParam(String key, String value, String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return null;
        }
        // Only the value is encoded, and the key goes in as given: url a?x=1, key k and value "b
        // c" give a?x=1&k=b%20c.
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }
}
