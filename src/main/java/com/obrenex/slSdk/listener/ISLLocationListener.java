/*
 * Reports a location request's lifecycle; both a timeout and a normal result deliver a Baidu
 * BDLocation.
 */
package com.obrenex.slSdk.listener;

import com.baidu.location.BDLocation;

/**
 * 定位回调
 */
public interface ISLLocationListener {
    void onLocationStart();

    void onError(String errMsg);

    void onGetLocationTimeOut(BDLocation location);

    void onReceiveLocation(BDLocation location);
}
