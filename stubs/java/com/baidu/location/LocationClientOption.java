// Stand-in for the Baidu location SDK (not served, native): the options a LocationClient runs with.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * LocationClient in this stub reads only scanSpan, openGps, isNeedAddress,
     * isNeedLocationDescribe and isNeedLocationPoiList; coorType and locationMode change nothing
     * here, whereas the Baidu SDK returns coordinates in the system coorType names.
     */
    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType;
    public int scanSpan;
    public boolean isNeedAddress;
    public boolean needDeviceDirect;
    public boolean locationNotify;
    public boolean ignoreKillProcess;
    public boolean isNeedLocationDescribe;
    public boolean isNeedLocationPoiList;
    public boolean ignoreCacheException;
    public boolean openGps;
    public boolean isNeedAltitude;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setCoorType(String type) { coorType = type; }
    public void setScanSpan(int span) { scanSpan = span; }
    public void setIsNeedAddress(boolean b) { isNeedAddress = b; }
    public void setNeedDeviceDirect(boolean b) { needDeviceDirect = b; }
    public void setLocationNotify(boolean b) { locationNotify = b; }
    public void setIgnoreKillProcess(boolean b) { ignoreKillProcess = b; }
    public void setIsNeedLocationDescribe(boolean b) { isNeedLocationDescribe = b; }
    public void setIsNeedLocationPoiList(boolean b) { isNeedLocationPoiList = b; }
    public void SetIgnoreCacheException(boolean b) { ignoreCacheException = b; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setIsNeedAltitude(boolean b) { isNeedAltitude = b; }
}
