/*
 * Wraps an AMap location client to get a position fix and pass it to a callback. The constructor
 * creates the client with the application context and registers this object as its listener;
 * startLocation applies the stored option and starts the client. onLocationChanged stops the
 * client on its first result, success or not, so continuous updates are cut off even though the
 * option asks for continuous location. A success goes to LocationCallBack, while an error code
 * goes to a toast and the log. onDestroy releases the client, which stopLocation alone does not.
 */
package com.telneria.xinyou.uikit.ui.im.map.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.common.XinFriend;

public class LocationHelper implements AMapLocationListener {

    private LocationCallBack locationCallBack;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation amapLocation);
    }

    /**
     * locationOption holds the tuned option from getDefaultOption; it is set on the client in
     * initLocation and again on each start.
     */
    public LocationHelper(LocationCallBack locationCallBack) {
        super();
        this.locationOption = getDefaultOption();
        this.locationCallBack = locationCallBack;
        init();
    }

    private void init() {
        initLocation();
    }

    //初始化定位
    private void initLocation() {
        // The null check keeps repeated startLocation calls from creating a second client.
        if (locationClient == null) {
            //初始化client
            locationClient = new AMapLocationClient(XinFriend.getApplicationContext());
            // A fresh default option is built here; startLocation later sets the stored
            // locationOption, which has the same settings.
            locationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            locationClient.setLocationListener(this);
        }
    }

    public void startLocation() {
        initLocation();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    //停止定位
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//'可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This static setter is called on the class, not on mOption, so it is not part of the
        // returned option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全靠历史定位包来分析定位结果
        return mOption;
    }

    /**
     * 定位结果回调，重写此方法可以获取定位信息
     *
     * @param aMapLocation 定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        try {
            if (aMapLocation != null) {
                stopLocation();//停止定位后，本地定位服务并不会被销毁
                //定位成功回调信息，设置相关消息
                if(aMapLocation.getErrorCode() == 0){
                    if (locationCallBack != null) {
                        locationCallBack.onCallLocationSuc(aMapLocation);
                    }
                }else{
                    //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    showToastWithErrorInfo(aMapLocation.getErrorCode());
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } else {
                stopLocation();//停止定位后，本地定位服务并不会被销毁
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showToastWithErrorInfo(int errorCode) {
        String showInfo = "定位错误码：" + errorCode;
        // Codes 4, 7, 12, 18 and 19 get a specific hint; any other code keeps the generic text
        // ending in the number, e.g. code 13 shows that text with 13.
        switch (errorCode) {
            case 4:
                showInfo = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 7:
                showInfo = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 18:
                showInfo = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                showInfo = "建议手机插上sim卡，打开WIFI开关";
                break;
            case 12:
                showInfo = "请在设备的设置中开启app的定位权限。";
                break;
        }
        ToastUtils.showShort(showInfo);
    }

    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

}
