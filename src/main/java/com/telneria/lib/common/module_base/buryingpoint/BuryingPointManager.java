/*
 * Builds and sends tracking-event requests. A lazily created singleton fills a cached map of
 * device and app properties once. mergerMap layers each event's own properties, the network type
 * and the time over that map, and onEvent wraps the result with the cached token, user and company
 * ids and a fresh UUID before handing it to RetrofitClientManager. The private constructor
 * computes the user agent first, so the cached map picks it up when it is built later.
 */
package com.telneria.lib.common.module_base.buryingpoint;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.bean.request.XszOnEventRequestBean;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.XszNetUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.lib.network.xxp.util.PackageUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * <p>
 * 埋点上报信息
 * </p>
 */
public class BuryingPointManager {

    /**
     * Static and computed once; getPropertiesMap reads it as v_userAgent, so it must be filled
     * before that map is first built.
     */
    private static String mUserAgent;
    private static String mUserAgentAppname = "xxp-android";

    /**
     * Filled on first use by getPropertiesMap and reused afterwards; every event shares this one
     * instance.
     */
    private Map<String, Object> propertiesMap = new HashMap<>();

    private BuryingPointManager() {
        getUserAgent();
    }

    /**
     * The instance is created when SingletonHolder is first loaded, and JVM class initialisation
     * makes this happen once, even across threads.
     */
    public static BuryingPointManager getInstance() {
        return BuryingPointManager.SingletonHolder.layoutManager;
    }

    private static class SingletonHolder {
        private static BuryingPointManager layoutManager = new BuryingPointManager();
    }

    /**
     * 上报一个埋点事件；基础事件的类型和描述互换
     */
    public void onEvent(BuriedPointEnum buryingPointEnum, Map<String, Object> propertiesMap) {
        XszOnEventRequestBean requestBean = new XszOnEventRequestBean();
        requestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
        requestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        requestBean.userId = RunMemoryCache.getInstance().getUserId();
        requestBean.companyId = RunMemoryCache.getInstance().getCompanyId();
        // A new random UUID per call gives each reported event its own id.
        requestBean.uuid = UUID.randomUUID().toString();
        String eventDesc;
        String eventType;
        // Example: enterForeground sends eventType "baseInfoSubmit" and eventDesc
        // "allocation_Android_enterForeground", while View sends "view" as eventType and its
        // description as eventDesc.
        if (buryingPointEnum.isBase()) {
            eventType = buryingPointEnum.getEventDesc();
            eventDesc = buryingPointEnum.getEventType();
        } else {
            eventType = buryingPointEnum.getEventType();
            eventDesc = buryingPointEnum.getEventDesc();
        }
        // eventId always takes the constant's eventType field, whichever way the swap went.
        requestBean.eventId = buryingPointEnum.getEventType();
        requestBean.eventType = eventType;
        requestBean.eventDesc = eventDesc;
        requestBean.properties = getInstance().mergerMap(propertiesMap);
        requestBean.requestUrl = HttpConfig.RequestUrl.onEvent();

        // Both callbacks are empty, so the request's success or failure is not acted on here.
        RetrofitClientManager.getInstance().request(requestBean, new IHttpCallBack() {
            @Override
            public void success(ResponseBean object) {

            }

            @Override
            public void failed(ResponseBean object) {

            }
        });
    }

    /**
     * 合并两个map
     *
     * @param propertiesMap2
     * @return
     */
    public Map<String, Object> mergerMap(Map<String, Object> propertiesMap2) {

        Map<String, Object> propertiesMap1 = getPropertiesMap();

        // With no event properties, the shared cached map itself is returned, without v_netType or
        // time; with properties, a fresh map is built and the cache is left unchanged.
        if (propertiesMap2 == null || propertiesMap2.isEmpty()) {
            return propertiesMap1;
        }
        Map<String, Object> newMap = new HashMap<String, Object>();
        newMap.putAll(propertiesMap1);
        // Event properties are put after the base ones, so an event key that matches a base key
        // overrides it in the sent map.
        newMap.putAll(propertiesMap2);
        newMap.put("v_netType", XszNetUtils.isWifiConnected(BaseApplication.getContext()) ? "WiFi" : "GPRS");
        newMap.put("time", TimeFormatUtil.getNowTime());
        return newMap;
    }

    private static String getUserAgent() {
        // If creating the WebView throws, the exception is printed and userAgent stays null, so
        // the result starts directly with "xxp-android/".
        if (mUserAgent == null) {
            String userAgent = null;
            try {
                // A temporary WebView is created only to read its default user agent string, then
                // destroyed.
                WebView webView = new WebView(BaseApplication.getContext());
                userAgent = webView.getSettings().getUserAgentString();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

            //<webview ua> appname/<version> (Android <os-version>; <locale>; <manufacturer> <model>/<product>)
            mUserAgent = (TextUtils.isEmpty(userAgent) ? "" : userAgent + " ")
                    + mUserAgentAppname + "/"
                    + PackageUtils.getVersionName(BaseApplication.getContext())
                    + " (Android "
                    + android.os.Build.VERSION.RELEASE + "; "
                    + Locale.getDefault().toString() + "; "
                    + android.os.Build.MANUFACTURER + " "
                    + android.os.Build.MODEL + "/"
                    + android.os.Build.PRODUCT + ")";
        }
        return mUserAgent;
    }

    private Map<String, Object> getPropertiesMap() {
        // Builds the base properties only while the map is empty; appending "" turns the screen
        // sizes into strings.
        if (propertiesMap.isEmpty()) {
            propertiesMap.put("v_osVersion", android.os.Build.VERSION.RELEASE);
            propertiesMap.put("v_userAgent", mUserAgent);
            propertiesMap.put("v_phoneBrand", android.os.Build.BRAND);
            propertiesMap.put("v_phoneModel", android.os.Build.MODEL);
            propertiesMap.put("platform", "Android-xsz");
            propertiesMap.put("v_screenHeight", DensityUtils.getScreenHeight(BaseApplication.getContext()) + "");
            propertiesMap.put("v_screenWidth", DensityUtils.getScreenWidth(BaseApplication.getContext()) + "");
            propertiesMap.put("v_appVersion", PackageUtils.getVersionName(BaseApplication.getContext()));
            propertiesMap.put("v_os", "android");
        }
        return propertiesMap;
    }
}
