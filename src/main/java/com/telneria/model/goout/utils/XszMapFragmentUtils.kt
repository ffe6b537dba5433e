/*
 * Builds a map fragment showing a trip. It sets up the current-location layer with a custom icon
 * and no zoom or scale controls. When a destination exists, it then adds a marker pair, a circle
 * around the departure point, a line to the first destination and a distance label at the
 * midpoint. All coordinates come from the message bean, and the camera is centred on the departure
 * point at zoom 11. Without destinations, the fragment returns with only the location setup.
 */
package com.telneria.model.goout.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.TextOptions
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.model.goout.R
import com.telneria.model.goout.ui.lbs.XszCustomMapFragment

class XszMapFragmentUtils {
    companion object {
        //设置Map
        fun getMapFragment(context: Context, messageTravelInfo: XszMessageTravelInfoBean): XszCustomMapFragment {
            val fragment = XszCustomMapFragment.newInstance()
            fragment.map.isMyLocationEnabled = true
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.xsz_ic_goout_meal_location))
            myLocationStyle.myLocationType(0)
            fragment.map.myLocationStyle = myLocationStyle
            fragment.map.uiSettings.isZoomControlsEnabled = false
            fragment.map.uiSettings.isScaleControlsEnabled = false
            if (CommonUtils.isListEmpty(messageTravelInfo.destCityList)) {
                return fragment
            }
            //出发点纬度经度
            val depLatitude: Double = messageTravelInfo.latitude
            val depLongitude: Double = messageTravelInfo.longitude
            //目的点纬度经度
            val destCity = messageTravelInfo.destCityList[0] as XszDataDestCityListBean
            val desLatitude: Double = destCity.latitude!!
            val desLongitude: Double = destCity.longitude!!
            //常驻点半径默认为2.5公里
            var radius : Double = 2500.0
            // A negative radiusOfResident keeps the 2500 m default; zero is accepted and gives a
            // zero-radius circle, and 800 gives an 800 m circle.
            if (messageTravelInfo.radiusOfResident >= 0) {
                radius = messageTravelInfo.radiusOfResident.toDouble()
            }
            val update = CameraUpdateFactory.changeLatLng(LatLng(depLatitude, depLongitude))
            fragment.map.moveCamera(update)
            fragment.map.moveCamera(CameraUpdateFactory.zoomTo(11.0f))
            //创建两个点的坐标
            val markerOptionlst = ArrayList<MarkerOptions>()
            //出发点覆盖物
            val depMyMarkerOpt = MarkerOptions().position(LatLng(depLatitude, depLongitude))
            // Only the departure marker gets the custom icon, and the destination marker keeps the
            // default one.
            depMyMarkerOpt.icon(BitmapDescriptorFactory.fromResource(R.mipmap.xsz_ic_goout_meal_location))
            //目的点覆盖物
            val desMyMarkerOpt = MarkerOptions().position(LatLng(desLatitude, desLongitude))
            // The list is added with false, so the camera stays where moveCamera put it instead of
            // fitting to the markers.
            markerOptionlst.add(depMyMarkerOpt)
            markerOptionlst.add(desMyMarkerOpt)
            //添加出发点和目的点覆盖物
            fragment.map.addMarkers(markerOptionlst, false)
            //绘制一个圆形
            val circleOptions = CircleOptions().center(LatLng(depLatitude, depLongitude))//设置圆心
                    .radius(radius)//单位米
                    .fillColor(ContextCompat.getColor(context, R.color.c_154285F4))
                    .strokeWidth(DensityUtils.dpTopx(context, 2f).toFloat())
                    .strokeColor(ContextCompat.getColor(context, R.color.c_784285F4))
            fragment.map.addCircle(circleOptions)
            // The line width here and the circle stroke are given in dp and converted to pixels
            // for this context.
            val options = PolylineOptions()
                    .add(LatLng(depLatitude, depLongitude), LatLng(desLatitude, desLongitude))
                    .color(ContextCompat.getColor(context, R.color.c_126EFC))
                    .width(DensityUtils.dpTopx(context, 6f).toFloat())
            fragment.map.addPolyline(options)
            val distance = messageTravelInfo.distance
            val textOptions = TextOptions()
                    .backgroundColor(ContextCompat.getColor(context, R.color.white))
                    .fontColor(ContextCompat.getColor(context, R.color.c_555D67))
                    .fontSize(26)
            // The label sits at the plain average of the two coordinates, so (30.0, 120.0) and
            // (31.0, 121.0) give (30.5, 120.5). The distance is taken from the bean, not computed
            // from the points, so 3.2 shows as "3.2km".
            val labelOptions = textOptions.position(LatLng((depLatitude + desLatitude) / 2, (depLongitude + desLongitude) / 2))
                    .text(distance.toString() + "km")
            fragment.map.addText(labelOptions)
            return fragment
        }
    }

}
