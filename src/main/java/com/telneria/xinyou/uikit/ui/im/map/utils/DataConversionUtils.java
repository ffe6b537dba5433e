/*
 * Converts between AMap location and search types: a PoiItem into an AMapLocation, and an
 * AMapLocation or a reverse-geocode result into a PoiItem. Each method returns null for null
 * input, and also when any step throws, because the exception is printed and swallowed. The two
 * PoiItem builders choose a title by falling back through several fields to a fixed placeholder,
 * so a returned item never has an empty title.
 */
package com.telneria.xinyou.uikit.ui.im.map.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * @Description: 不同地址bean之间的转换
 */
public class DataConversionUtils {

    /**
     * 转换PoiItem为AMapLocation
     * @param poiItem
     * @return
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        if (poiItem != null) {
            try {
                AMapLocation mapLocation = new AMapLocation("lbs");
                mapLocation.setAdCode(poiItem.getAdCode());
                // The address is rebuilt from province, city, district and snippet with no
                // separators, the same text PoiAddressAdapter shows as a row's address line.
                mapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                mapLocation.setCity(poiItem.getCityName());
                mapLocation.setCityCode(poiItem.getCityCode());
                mapLocation.setDistrict(poiItem.getAdName());
                // If getLatLonPoint() returns null, this line throws and the method returns null
                // instead of a location without coordinates.
                mapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                mapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                mapLocation.setPoiName(poiItem.getTitle());
                mapLocation.setProvince(poiItem.getProvinceName());
                // The business area goes into the street field; changeToPoiItem(AMapLocation) maps
                // street back to business area, so this value survives a round trip.
                mapLocation.setStreet(poiItem.getBusinessArea());
                return mapLocation;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 转换AMapLocation为PoiItem
     * @param mapLocation
     * @return
     */
    public static PoiItem changeToPoiItem(AMapLocation mapLocation) {
        if (mapLocation != null) {
            try {
                // Title order is description, then POI name, then street, then the placeholder;
                // e.g. an empty description with POI name "Central Mall" gives "Central Mall".
                String title = mapLocation.getDescription();
                if (TextUtils.isEmpty(title)) {
                    title = mapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(title)) {
                    title = mapLocation.getStreet();
                }
                if (TextUtils.isEmpty(title)) {
                    title ="[位置]";
                }
                // The building id becomes the PoiItem id and the full address becomes its snippet.
                PoiItem poiItem = new PoiItem(mapLocation.getBuildingId(), new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude()), title, mapLocation.getAddress());
                poiItem.setAdCode(mapLocation.getAdCode());
                poiItem.setAdName(mapLocation.getDistrict());
                poiItem.setBusinessArea(mapLocation.getStreet());
                poiItem.setCityCode(mapLocation.getCityCode());
                poiItem.setCityName(mapLocation.getCity());
                poiItem.setProvinceName(mapLocation.getProvince());
                return poiItem;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 转换RegeocodeResult为PoiItem
     * @param regeocodeResult
     * @return
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {
        if (regeocodeResult != null) {
            try {
                // Title order is building, then neighborhood, then township, then the placeholder.
                String title = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(title)) {
                    title ="[位置]";
                }
                // Coordinates come from the point sent in the reverse-geocode query, not from the
                // returned address; the id is the building text even when the title fell back to
                // another field.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(), regeocodeResult.getRegeocodeQuery().getPoint(), title, regeocodeResult.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // The business area is set only when the result lists at least one, so an empty
                // list leaves it unset instead of discarding the item.
                if (!regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty()) {
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());
                return poiItem;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
