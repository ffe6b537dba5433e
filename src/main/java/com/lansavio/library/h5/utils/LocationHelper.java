/*
 * Wraps one AMap location client in a lazily created singleton that runs one-shot, high-accuracy
 * fixes and keeps the last good result. startLocation creates the client if needed, stores the
 * listener, applies the options and starts. The shared bdLocationListener caches each error-free
 * result and forwards it to the current listener. Getters read only the cached result, and
 * stopLocation drops the listener and stops the client. Because the listener field is shared, a
 * second startLocation call replaces the first caller's listener.
 */
package com.lansavio.library.h5.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lansavio.base.utils.L;

/**
 * 高德定位 帮助类
 */
public class LocationHelper {
	private static LocationHelper instance;
	private AMapLocationClient locationClient = null;
	/**
	 * Last error-free result; null until the first success, and stopLocation does not clear it.
	 */
	private AMapLocation bdLocation;
	private OnLocationListener locationListener;

	public static LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	/**
	 * 初始化定位
	 */
	public void init(final Context context) {
		if (context == null) {
			return;
		}
		// The client is created once; later calls with another context keep the first client.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(context);
		}
	}

	/**
	 * 开始定位
	 */
	public void startLocation(final Context context) {
		startLocation(context, null);
	}

	/**
	 * 开启定位，已有定位结果时立即回调
	 *
	 * @return 上一次的定位结果
	 */
	public AMapLocation startLocation(final Context context, OnLocationListener listener) {
		if (locationClient == null) {
			// The first call needs a non-null context, because init creates no client for null.
			init(context);
		}
		this.locationListener = listener;
		// 设置定位参数
		locationClient.setLocationListener(bdLocationListener);
		locationClient.setLocationOption(getLocationClientOption());
		locationClient.startLocation();
		// A cached result is delivered at once, so the listener may be called again when the new
		// fix arrives.
		if (listener != null && bdLocation != null) {
			listener.onReceiveLocation(bdLocation);
		}
		// May be null, or older than the fix just requested.
		return bdLocation;
	}

	/**
	 * 关闭定位
	 */
	public void stopLocation() {
		// The listener is cleared and unregistered, so the old caller gets no further results.
		locationListener = null;
		try {
			if (locationClient != null) {
				locationClient.unRegisterLocationListener(bdLocationListener);
				if (locationClient.isStarted()) {
					locationClient.stopLocation();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取定位对象
	 * 
	 * @return AMapLocation
	 */
	public AMapLocation getLocation() {
		return bdLocation;
	}

	/**
	 * 获取当前定位-经度
	 */
	public double getLongitude() {
		// 0.0 is returned when there is no fix; check getLocation for null to tell this apart from
		// a real coordinate.
		return bdLocation == null ? 0.0 : bdLocation.getLongitude();
	}

	/**
	 * 获取当前定位-纬度
	 */
	public double getLatitude() {
		return bdLocation == null ? 0.0 : bdLocation.getLatitude();
	}

	/**
	 * 获取当前定位-城市
	 */
	public String getCity() {
		return bdLocation == null ? null : bdLocation.getCity();
	}

	/**
	 * 获取详细地址
	 */
	public String getAddress() {
		return bdLocation == null ? null : bdLocation.getAddress();
	}

	/**
	 * 获取当前定位-位置信息
	 */
	public String getDetailAddress() {
		String address;
		try {
			address = bdLocation == null ? null : bdLocation.getAddress();
		} catch (Exception e) {
			address = "";
		}
		return address;
	}

	private AMapLocationClientOption getLocationClientOption() {
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度
		option.setGpsFirst(false);// 设置是否gps优先
		option.setHttpTimeOut(30000);// 设置网络请求超时时间
		option.setInterval(5000);// 设置定位间隔
		option.setNeedAddress(true);// 设置是否返回逆地理地址信息
		// Single-shot mode: each startLocation yields one result, not a stream.
		option.setOnceLocation(true);// 设置是否单次定位
		option.setOnceLocationLatest(false);// 设置是否等待wifi刷新
		// This is a static setter, so it applies to every client in the process.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置定位协议
		option.setSensorEnable(false);// 设置是否使用传感器
		option.setWifiScan(true); // 设置是否开启wifi扫描
		option.setLocationCacheEnable(true); // 设置是否使用缓存定位
		option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);// 设置逆地理信息的语言
		return option;
	}

	AMapLocationListener bdLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (location == null) {
				return;
			}
			// A result with a nonzero error code is logged and dropped. The cache keeps its
			// previous value, and the listener is not called.
			if (location.getErrorCode() != 0) {
				L.d("定位异常--》" + location.getErrorCode());
				return;
			}
			bdLocation = location;
			if (locationListener != null) {
				locationListener.onReceiveLocation(location);
			}
		}
	};

	/** 开启定位回调 */
	public interface OnLocationListener {
		void onReceiveLocation(AMapLocation location);
	}

}
