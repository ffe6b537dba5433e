/*
 * Builds an AMap MapFragment with the location layer turned on and a custom location icon, then
 * starts a location request through XszGaoDeUtils. On the first fix whose error code is 0, the
 * callback centres the camera there, zooms to level 12 and draws two markers: one at the fix and
 * one 0.02 degrees of latitude north of it. It also draws a 5000 m circle around the fix and a red
 * line joining the two marker points. The local flag isRequestCompanyLocation keeps this drawing
 * to a single run even if more fixes arrive. The fragment is returned at once, and the overlays
 * are added later when a fix arrives.
 */
package com.telneria.model.home.utils

import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapFragment
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.utils.XszGaoDeUtils
import com.telneria.model.home.R

/**
 * 行程定位处理
 */
class XszGoOutLocationTravelFragment {

    companion object {
        fun getMapFragment(): MapFragment {
            val mapFragment = MapFragment.newInstance()
            mapFragment.map.isMyLocationEnabled = true// 可触发定位并显示定位层

            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory
                    .fromResource(R.mipmap.xsz_weather_location)
            )
            myLocationStyle.myLocationType(0)
            mapFragment.map.myLocationStyle = myLocationStyle
            // This local var is captured and changed by the listener below, which is how later
            // callbacks know the drawing has already been done.
            var isRequestCompanyLocation = false
            XszGaoDeUtils.getInstance()
                .startLocation(object : XszGaoDeUtils.LocalListener {
                    override fun success(aMapLocation: AMapLocation?) {
                        // Fixes with a non-zero error code are skipped without setting the flag,
                        // so a later good fix can still trigger the drawing.
                        if (aMapLocation!!.getErrorCode() == 0 && !isRequestCompanyLocation) {
                            isRequestCompanyLocation = true
                            val myPosition = aMapLocation?.let {
                                CameraUpdateFactory.changeLatLng(
                                    LatLng(
                                        aMapLocation!!.latitude, aMapLocation!!.longitude
                                    ),
                                )
                            }
                            // The first update only re-centres the camera; the second sets the
                            // zoom level separately.
                            mapFragment.map.moveCamera(myPosition)
                            mapFragment.map.moveCamera(CameraUpdateFactory.zoomTo(12f))

                            val markerOptionsList = java.util.ArrayList<MarkerOptions>()
                            val markerOptions: MarkerOptions = MarkerOptions().position(
                                LatLng(
                                    aMapLocation.latitude, aMapLocation.longitude
                                )
                            )
                            // A 0.02 degree step in latitude is about 2.2 km northwards, since one
                            // degree of latitude is roughly 111 km.
                            val markerOptions1: MarkerOptions = MarkerOptions().position(
                                LatLng(
                                    aMapLocation.latitude + 0.02, aMapLocation.longitude
                                )
                            )
                            markerOptionsList.add(markerOptions)
                            markerOptionsList.add(markerOptions1)

                            // Passing false keeps the camera where the two calls above put it
                            // rather than refitting it to the markers.
                            mapFragment.map.addMarkers(markerOptionsList, false)


                            // The radius is in metres, so the marker about 2.2 km north lies
                            // inside this 5 km circle.
                            val circleOptions: CircleOptions = CircleOptions()
                                .center(LatLng(aMapLocation.latitude, aMapLocation.longitude))
                                .radius(5000.0).strokeWidth(6f)
                                .strokeColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.c_006EFE))

                            //在地图上添加圆
                            mapFragment.map.addCircle(circleOptions)


                            // The polyline uses the same two coordinates as the markers, so it
                            // links them on screen.
                            val options: PolylineOptions = PolylineOptions().add(
                                LatLng(
                                    aMapLocation.latitude,
                                    aMapLocation.longitude
                                ),
                                LatLng(
                                    aMapLocation.latitude + 0.02,
                                    aMapLocation.longitude,
                                )
                            ).color(ContextCompat.getColor(BaseApplication.getContext(), R.color.red)).width(6f)
                            mapFragment.map.addPolyline(options)

                        }
                    }

                    // A failed location leaves the map at its default view with only the location
                    // layer shown.
                    override fun failed(errorMsg: String?) {

                    }

                })
            return mapFragment
        }
    }
}
