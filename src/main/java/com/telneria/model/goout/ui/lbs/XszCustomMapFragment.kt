package com.telneria.model.goout.ui.lbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.telneria.lib.common.module_base.base.BaseApplication

/**
 * An androidx fragment showing an AMap map. The map exists from the start, so callers set it up
 * before the fragment is added; the map view follows the fragment's lifecycle.
 */
class XszCustomMapFragment : Fragment() {
    private val mapView: TextureMapView by lazy { TextureMapView(BaseApplication.getContext()) }

    val map: AMap
        get() = mapView.map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mapView
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): XszCustomMapFragment = XszCustomMapFragment()
    }
}
