/*
 * Central access point for IM settings. The environment code chooses between loopback addresses
 * (codes 1 and 5) and the middle-platform address for the socket, OSS and log uploads. H5 links
 * and the QR prefix are built from that address. User, token and the address itself are not stored
 * here; each call reads or writes PlatformManager. The business index and glide cache path go to a
 * private SharedPreferences file, while the environment and two flags live only in memory.
 */
package com.telneria.xinyoulib.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;

/**
 * IM 全局变量：环境及其地址、token、用户、业务序号。地址表、token 与用户由 PlatformManager 保存，
 * 其请求头拦截器读取的就是同一份 token。
 */
public class XYGlobalVariables {
    private static final String SP_NAME = "xy_global_variables";
    private static final String KEY_BUSINESS_INDEX = "businessIndex";

    private static class SingletonHolder {
        public static XYGlobalVariables INSTANCE = new XYGlobalVariables();
    }

    public static XYGlobalVariables share() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Defaults to 4, which falls under production. It lives only in memory, so XinFriend.init has
     * to set it again after each process start.
     */
    private int environment = 4;
    private boolean notifyLogout;
    private boolean imRefreshTicket;

    private XYGlobalVariables() {
    }

    private SharedPreferences sp() {
        // The context is fetched from XinFriend on every call. Before XinFriend.init that context
        // is null and this call throws.
        return XinFriend.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveEnvironment(int environment) {
        this.environment = environment;
    }

    /**
     * 环境: 1.本地 2.测试 3.预发 5.本机 其他.生产
     */
    public int obtainEnvironment() {
        return environment;
    }

    /**
     * 中台接口地址（IM 接口、票据、用户中心），与平台同一张环境表
     */
    public String obtainMiddlestageIp() {
        return PlatformManager.getInstance().obtainMiddlestageIp();
    }

    /**
     * IM 长链接地址：本地、本机环境在回环地址的 18082 端口，其他环境与中台同一主机
     */
    public String obtainImWsUrl() {
        if (environment == 1 || environment == 5) {
            return "ws://127.0.0.1:18082/reim-im/ws";
        }
        return obtainMiddlestageIp().replaceFirst("^http", "ws") + "/reim-im/ws";
    }

    /**
     * OSS 地址：本地、本机环境为回环地址 18083 端口（bucket 在路径中），其他环境为给定的地址
     */
    public String obtainOssEndpoint(String endpoint) {
        // In the loopback environments the endpoint passed in is ignored.
        return environment == 1 || environment == 5 ? "http://127.0.0.1:18083" : endpoint;
    }

    /**
     * 日志上报地址：接口注解写的是日志主机的完整地址；本地、本机环境改为中台的主机（回环地址），其他环境不变
     */
    public okhttp3.HttpUrl obtainLogsUrl(okhttp3.HttpUrl url) {
        if ((environment == 1 || environment == 5) && "logs.example".equals(url.host())) {
            okhttp3.HttpUrl local = okhttp3.HttpUrl.get(obtainMiddlestageIp());
            return url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        return url;
    }

    public String obtainClientId() {
        return "im";
    }

    /**
     * OSS 上传文件名前缀
     */
    public String obtainOssFilePrefix() {
        // The user is read on each call, so the prefix follows a user switch; a null userId gives
        // im/null/.
        return "im/" + obtainUserInfo().getUserId() + "/";
    }

    public User obtainUserInfo() {
        // Nothing is cached: user and token reads and writes go straight to PlatformManager.
        return PlatformManager.getInstance().getUserInfo();
    }

    public void saveUserInfo(User user) {
        PlatformManager.getInstance().saveUserInfo(user);
    }

    public void saveXwlUserInfo(User user) {
        saveUserInfo(user);
    }

    public void clearXwlUser() {
        PlatformManager.getInstance().cleanUser();
    }

    public String obtainAccessToken() {
        return PlatformManager.getInstance().getAccessToken();
    }

    public void saveAccessToken(String accessToken) {
        PlatformManager.getInstance().saveToken(accessToken);
    }

    public Integer obtainBusinessIndex() {
        // Returns -1 when no index was ever saved, so the boxed result is never null.
        return sp().getInt(KEY_BUSINESS_INDEX, -1);
    }

    public void saveBusinessIndex(int businessIndex) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sp().edit().putInt(KEY_BUSINESS_INDEX, businessIndex).apply();
    }

    public boolean isNotifyLogout() {
        // Like imRefreshTicket, this flag is held in memory only and reads false after a restart.
        return notifyLogout;
    }

    public void setNotifyLogout(boolean notifyLogout) {
        this.notifyLogout = notifyLogout;
    }

    /**
     * 红包：电子账户、商城的票据 clientId
     */
    public String obtainRedElectronicClientId() {
        return "red-electronic";
    }

    public String obtainRedShopClientId() {
        return "red-shop";
    }

    /**
     * 差旅、薪金税业务的票据 clientId
     */
    public String getNewBusinessTravelClientId() {
        return "business-travel";
    }

    public String obtainXjsClientId() {
        return "xjs";
    }

    /**
     * 商城、IM 群、我的收藏的 H5 地址，与中台同一主机
     */
    public String obtainXscUrl() {
        // Each H5 link is the middle-platform address plus a fixed path, so it changes whenever
        // PlatformManager's address changes.
        return obtainMiddlestageIp() + "/xsc/";
    }

    public String obtainImGroupUrl() {
        return obtainMiddlestageIp() + "/im-h5/group";
    }

    public String obtainImMyCollectionUrl() {
        return obtainMiddlestageIp() + "/im-h5/collection";
    }

    /**
     * 分享到的其他应用（商城、薪友圈）的包名
     */
    public String obtainXscPackageName() {
        return "com.telneria.xsc";
    }

    public String obtainXyqPackageName() {
        return "com.telneria.xyq";
    }

    public String getOfficialCarClientId() {
        return "officialcar";
    }

    /**
     * H5 版 IM 的地址，与中台同一主机
     */
    public String obtainImUrl() {
        return obtainMiddlestageIp() + "/im-h5/";
    }

    /**
     * 本环境颁发的 IM 二维码以 im://<中台主机> 开头
     */
    public String obtainImScanResult() {
        return obtainMiddlestageIp().replaceFirst("^https?://", "im://");
    }

    /**
     * 中台、商户扫码内容 "ztlogin>>地址" / "shanglike>>地址" 中的 H5 地址
     */
    public String obtainBusinessH5NavEntity(String scanResult) {
        return scanResult.substring(scanResult.indexOf(">>") + 2);
    }

    public boolean isImRefreshTicket() {
        return imRefreshTicket;
    }

    public void setImRefreshTicket(boolean imRefreshTicket) {
        this.imRefreshTicket = imRefreshTicket;
    }

    public void saveGlideCachePath(String path) {
        // Kept in the same preferences file as the business index; nothing in this class reads it
        // back.
        sp().edit().putString("glideCachePath", path).apply();
    }

    public String obtainOfficialcarPackeName() {
        return "com.telneria.officialcar";
    }
}
