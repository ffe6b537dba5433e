// Stand-in for the Baidu location SDK (not served, native): one location fix with its address.
package com.baidu.location;

import java.util.List;

/**
 * Unlike the Baidu SDK's BDLocation, this stub holds only a fix's type, coordinates and address
 * parts, so members such as the fix's radius (getRadius) are absent and code that calls them will
 * not compile against it.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String addrStr;
    private String locationDescribe;
    private List<Poi> poiList;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddrStr() { return addrStr; }
    public String getLocationDescribe() { return locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }

    void setAddress(String country, String province, String city, String district, String addrStr, String describe, List<Poi> pois) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
        this.locationDescribe = describe;
        this.poiList = pois;
    }
}
