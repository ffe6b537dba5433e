/*
 * Wraps a single AMap location client as a lazily created singleton configured for one
 * high-accuracy fix, without cache or mock locations. startLocation applies the options, sets a
 * listener that caches a successful fix in RunMemoryCache and reports either success or an error
 * string to the caller, stops any running request, then starts a new one. stopLocation ends a
 * request early.
 */
package com.telneria.lib.common.module_base.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;

/**
 * 高德定位小助手
 */

public class XszGaoDeUtils {
    private static XszGaoDeUtils install;
    // 声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    // 声明mLocationClient对象
    private AMapLocationClient mLocationClient = null;

    /**
     * The holder class delays construction until getInstance first touches it, and class
     * initialization ensures this happens only once.
     */
    private static class XszGaoDeUtilsHolder {
        private static XszGaoDeUtils install = new XszGaoDeUtils();
    }

    private XszGaoDeUtils() {
        init();
    }

    private void init() {
        // 初始化定位服务
        mLocationClient = new AMapLocationClient(BaseApplication.getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        // 关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置只定位一次
        mLocationOption.setOnceLocation(true);

        // 不允许模拟位置
        mLocationOption.setMockEnable(false);

    }

    public static XszGaoDeUtils getInstance() {
        return XszGaoDeUtilsHolder.install;
    }

    /**
     * 获取客户端
     *
     * @return
     */
    public AMapLocationClient getAMapLocationClient() {
        // This is the same client that startLocation drives, so changes made through it affect
        // later requests.
        return mLocationClient;
    }

    /**
     * 获取默认参数
     *
     * @return
     */
    public AMapLocationClientOption getAMapLocationClientOption() {
        // This option object is applied on every startLocation, so changes to it take effect on
        // the next request.
        return mLocationOption;
    }

    public void startLocation(LocalListener listener) {
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.setLocationListener(mAMapLocation -> {
            if (mAMapLocation != null) {
                // An error code of 0 means success; only then is the fix cached and passed on,
                // otherwise the client's error text goes to failed.
                if (mAMapLocation.getErrorCode() == 0) {
                    //缓存定位结果
                    RunMemoryCache.getInstance().mAMapLocation = mAMapLocation;
                    if (listener != null) {
                        listener.success(mAMapLocation);
                    }
                } else {
                    if (listener != null) {
                        listener.failed(mAMapLocation.getErrorInfo());
                    }
                }
            } else {
                if (listener != null) {
                    listener.failed("定位失败！");
                }
            }
        });
        // Stopping any earlier request before starting keeps requests from overlapping.
        stopLocation();
        // 启动定位
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    public interface LocalListener {
        void success(AMapLocation aMapLocation);

        void failed(String error);
    }
}
