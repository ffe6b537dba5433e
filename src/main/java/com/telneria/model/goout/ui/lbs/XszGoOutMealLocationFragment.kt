/*
 * Fills the meal-location panel that the activity puts in its frame when a meal type is set. It
 * reads the time, the resolved city name and the travel bean from its arguments and writes them to
 * the route, time and city labels. It then nests a map fragment, built by XszMapFragmentUtils from
 * the same bean, in its own container. The class and field annotations declare the presenters.
 */
package com.telneria.model.goout.ui.lbs

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.model.goout.R
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.databinding.XszGooutFragmentMealLocationBinding
import com.telneria.model.goout.utils.XszMapFragmentUtils

@CreatePresenter(presenter = [XszGooutPresenter::class])
class XszGoOutMealLocationFragment : XszBaseMvpUrlFragment() {
    @PresenterVariable
    var xszGooutPresenter: XszGooutPresenter? = null

    @PresenterVariable
    var commonPresenter: CommonPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.xsz_goout_fragment_meal_location
    }

    private var mBinding: XszGooutFragmentMealLocationBinding? = null

    override fun init() {
        mBinding = dataBinding as XszGooutFragmentMealLocationBinding?
        val stringExtra = arguments?.getString("KEY_LBS_MESSAGETIME")
        val `object` = arguments?.getString("KEY_LBS_DESTCITY")
        // The cast throws if the bean is absent; the activity always puts it into the bundle
        // before adding this fragment.
        val messageTravelInfoBean = arguments?.getSerializable("KEY_LBS_MESSAGETRAVELINFO") as XszMessageTravelInfoBean
        mBinding?.tvStartPlace?.text = messageTravelInfoBean.departureCity
        mBinding?.tvEndPlace?.text = messageTravelInfoBean.destinationCity
        mBinding?.tvMealLocationTime?.text = stringExtra
        mBinding?.tvCurrentLocationCity?.text = `object`
        // Using childFragmentManager nests the map inside this fragment, so it is removed together
        // with this fragment.
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(R.id.meal_location_fragment_frame_layout, XszMapFragmentUtils.getMapFragment(mct, messageTravelInfoBean)).commit()
    }
}
