/*
 * Tracks whether the UI process has any started activity and reacts when the app moves between
 * background and foreground. Each start raises a counter and each stop lowers it. When the count
 * falls to zero, the app is marked as in the background and a FloatingState(true) event is posted.
 * The next start posts FloatingState(false) and, if a token, a cached location and location
 * permission are all present, reports an enterForeground event with that location.
 */
package com.telneria.lib.common.module_base.entity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.request.XszIpDataRequestBean;
import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.common.module_base.event.XszCommonEvent;
import com.telneria.lib.common.module_base.utils.PermissionsRequest;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.rx.RxMapBuild;
import com.telneria.lib.network.xxp.util.PackageUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 生命周期的监听者
 * <p>
 * 1。判定程序前后台跳转的界面
 * <p>
 * 2。发送请求去上报埋点数据
 * </p>
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities started but not yet stopped; for example, A starts (1), B starts (2), A
     * stops (1), B stops (0, background).
     */
    private int appCount = 0;

    /**
     * Starts false, so the starts during the first launch are not treated as a return to the
     * foreground.
     */
    private boolean isRunInBackground = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Only the UI process counts; in any other process both callbacks do nothing.
        if (PackageUtils.isUIProcess(BaseApplication.getContext())) {
            appCount++;
            if (isRunInBackground) {
                //应用切换到前台
                isRunInBackground = false;
                EventBus.getDefault().post(new XszCommonEvent.FloatingState(false));
                // These early returns come after the FloatingState event is posted, so a missing
                // token, location or permission skips only the report.
                if (TextUtils.isEmpty(RunMemoryCache.getInstance().getAccessToken())) return;
                AMapLocation location = RunMemoryCache.getInstance().mAMapLocation;
                if (location == null) return;
                if (!PermissionsRequest.hasPermission_LOCATION(BaseApplication.getContext())) return;
                XszIpDataRequestBean requestBean = new XszIpDataRequestBean();
                requestBean.access_token = RunMemoryCache.getInstance().getAccessToken();
                requestBean.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();

                // Appending "" turns longitude and latitude into strings.
                Map<String, Object> params = RxMapBuild.created().put("v_province", location.getProvince())
                        .put("v_city", location.getCity())
                        .put("v_lng", location.getLongitude() + "")
                        .put("v_lat", location.getLatitude() + "")
                        .put("v_country", location.getCountry())
                        .build();
                BuryingPointManager.getInstance()
                        .onEvent(BuriedPointEnum.enterForeground, params);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PackageUtils.isUIProcess(BaseApplication.getContext())) {
            appCount--;
            if (appCount == 0) {
                isRunInBackground = true;
                EventBus.getDefault().post(new XszCommonEvent.FloatingState(true));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
