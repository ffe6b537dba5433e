/*
 * Shows where a trip takes place, choosing a layout from the travel bean, time and destination
 * city passed in the intent. When allowanceType is 1, the destination city code is first turned
 * into a name, using a region list that setData loads from the "city2" cache entry and keeps for
 * later calls. With no meal type, the plain location panel shows the route, the time and that
 * name. Otherwise the map SDK is set up and a meal-location fragment gets the same data. Any other
 * type hides the route fields and shows the raw city extra and the time.
 */
package com.telneria.model.goout.ui.lbs

import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import com.amap.api.maps.MapsInitializer
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.entity.XszDataGetRegionAlphabetAndHotCities
import com.telneria.lib.common.module_base.entity.XszDataProvince
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.utils.ACache
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.model.goout.R
import com.telneria.model.goout.databinding.XszGooutActivityLocationBinding

class XszGoOutLocationActivity : BaseView() {
    private var mbinding: XszGooutActivityLocationBinding? = null
    override fun getView(): Int {
        return R.layout.xsz_goout_activity_location
    }

    override fun getNavigationTitleText(): String {
        return "位置信息"
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    private val mDataProvinceWithDistrictList: MutableList<XszDataProvince> = ArrayList()

    override fun init() {
        // The cast relies on the base class having inflated the getView layout with data binding,
        // which useDataDingMode turns on.
        mbinding = dataBinding as XszGooutActivityLocationBinding
        val `object` = intent?.getStringExtra("KEY_LBS_DESTCITY")
        val stringExtra = intent?.getStringExtra("KEY_LBS_MESSAGETIME")
        // The as cast throws when this extra is missing, so callers must always pass the travel
        // bean; the two string extras may be null and are shown as they are.
        val messageTravelInfoBean = intent?.getSerializableExtra("KEY_LBS_MESSAGETRAVELINFO") as XszMessageTravelInfoBean
        if (messageTravelInfoBean.allowanceType == 1) {//出差需要显示用餐信息
            // Resolved before branching because both the plain panel and the fragment show this
            // name; an empty or unknown code gives "--".
            val city = getCityByCode(messageTravelInfoBean.destinationCityCode)
            if (TextUtils.isEmpty(messageTravelInfoBean.mealType)) {
                //仅显示交通信息
                mbinding?.mealLocationFrameLayout?.visibility = View.GONE
                mbinding?.coordinatorLocation?.visibility = View.VISIBLE
                mbinding?.tvBeginPlace!!.text = messageTravelInfoBean.departureCity
                mbinding?.tvEndPlace!!.text = messageTravelInfoBean.destinationCity
                mbinding?.tvGooutLocationTime!!.text = stringExtra
                mbinding?.tvGooutLocationCity!!.text = city

            } else {
                mbinding?.mealLocationFrameLayout?.visibility = View.VISIBLE
                mbinding?.coordinatorLocation?.visibility = View.GONE
                try {
                    // The map SDK is set up before the fragment that builds the map is added; a
                    // RemoteException is only logged, and the fragment is still added.
                    MapsInitializer.initialize(ctx)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                val mapFragment = XszGoOutMealLocationFragment()
                val bundle = Bundle()
                bundle.putString("KEY_LBS_MESSAGETIME", stringExtra)
                // The fragment gets the resolved city name under KEY_LBS_DESTCITY, not the raw
                // extra this activity received.
                bundle.putString("KEY_LBS_DESTCITY", city)
                bundle.putSerializable("KEY_LBS_MESSAGETRAVELINFO", messageTravelInfoBean)
                mapFragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                        .add(R.id.meal_location_frame_layout, mapFragment)
                        .commit()
            }
        } else {
            //非出差显示当前位置
            mbinding?.mealLocationFrameLayout?.visibility = View.GONE
            mbinding?.coordinatorLocation?.visibility = View.VISIBLE
            mbinding?.tvBeginPlace!!.visibility = View.GONE
            mbinding?.tvEndPlace!!.visibility = View.GONE
            mbinding?.textview3!!.visibility = View.GONE
            mbinding?.textview4!!.visibility = View.GONE
            // In this branch the destination-city extra is shown without lookup, unlike the
            // allowanceType 1 path.
            mbinding?.tvGooutLocationCity!!.text = `object`
            mbinding?.tvGooutLocationTime!!.text = stringExtra

        }

    }

    /**
     * Runs only while mDataProvinceWithDistrictList is empty, so the first successful load is
     * reused. If the cache entry is empty or gives no groups, the list stays empty and the next
     * call tries again.
     */
    private fun setData() {
        if (CommonUtils.isListEmpty(mDataProvinceWithDistrictList)) {
            val asString = ACache.get(BaseApplication.getContext()).getAsString("city2")
            if (TextUtils.isEmpty(asString)) {
                return
            }
            val response = JsonUitls.toModel(asString, XszDataGetRegionAlphabetAndHotCities::class.java)
            if (response == null || CommonUtils.isListEmpty(response?.regionInitialsVOList)) {
                return
            }
            val list = response?.regionInitialsVOList
            var i = 0
            val length = list?.size
            // Each initials group adds its regions in order; groups whose regionVOList is null are
            // skipped.
            while (i < length!!) {
                val regionInitialsVO = list!![i]!!
                if (regionInitialsVO.regionVOList != null) {
                    mDataProvinceWithDistrictList.addAll(regionInitialsVO.regionVOList!!)
                }
                i++
            }
        }
    }

    /**
     * Calls setData first so the list is filled before the search, then does a linear scan. For
     * example, code "12" matches a region whose getId() prints as 12, and that region's name is
     * returned.
     */
    fun getCityByCode(cityCode: String?): String? {
        setData()
        if (!TextUtils.isEmpty(cityCode) && !CommonUtils.isListEmpty(mDataProvinceWithDistrictList)) {
            for (regionVO in mDataProvinceWithDistrictList) {
                // Appending "" turns the id into text so it can be compared with the String code;
                // if ids repeat, the first match wins.
                if (TextUtils.equals(cityCode, regionVO!!.getId().toString() + "")) {
                    return regionVO.getName()
                }
            }
        }
        // Returned for an empty code, for missing or empty cached region data, or when no id
        // matches.
        return "--"
    }
}
