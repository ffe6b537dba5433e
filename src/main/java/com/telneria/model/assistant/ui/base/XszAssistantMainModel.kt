/*
 * Drives the assistant main screen: it builds the help-center menu labels, shows two bottom popup
 * menus, appends title and content cards to the screen's content list, and starts weather, bill,
 * subsidy and quota requests. The screen's state list, adapter and binding are passed in on every
 * call, so the class holds no list state of its own. The only fields are two collaborator
 * presenters, which setBase must supply first. Calls written with ?. then do nothing while a
 * presenter is null, while the two request methods that use !! throw. Location and the freeze and
 * allocation flags are read from, and partly written to, the shared RunMemoryCache singleton.
 */
package com.telneria.model.assistant.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.XszGaoDeUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCustomPopWindow
import com.telneria.model.assistant.R
import com.telneria.model.assistant.adapter.XszAssistantMainContentAdapter
import com.telneria.model.assistant.base.XszAssistantPresenter
import com.telneria.model.assistant.databinding.XszAssistantFragmentMainBinding
import com.telneria.model.assistant.entity.XszAssistantMainLayoutItem
import com.telneria.model.assistant.entity.XszAssistantMainLayoutItemState
import com.telneria.model.assistant.respone.DataQueryIssueTypeFaqListBeanItem
import java.util.Calendar

/**
 * Extends BasePresenter only to be bound to the view; the requests themselves are delegated to the
 * two presenters below.
 */
class XszAssistantMainModel(view: IBaseView) : BasePresenter(view) {
    /**
     * Null until setBase or the setter runs; guessYouCareClick and
     * requestCurrentMonthGooutSubsidies depend on it.
     */
    private var xszAssistantPresenter: XszAssistantPresenter? = null
    /**
     * Null until setBase or the setter runs; getWeather, getQueryQuotaType and the "goout" menu
     * entry depend on it.
     */
    private var commonPresenter: CommonPresenter? = null

    /**
     * Expected to run before any request method, since requestCurrentMonthGooutSubsidies and
     * getQueryQuotaType dereference the presenters with !!.
     */
    fun setBase(xszAssistantPresenter: XszAssistantPresenter, commonPresenter: CommonPresenter) {
        setXszAssistantPresenter(xszAssistantPresenter)
        setCommonPresenter(commonPresenter)
    }

    /**
     * Copies each item's issueName in input order, then appends the fixed hotline label as the
     * last entry. Two FAQ types give three labels, and an empty input gives a list holding only
     * the hotline label.
     */
    fun getHelpCenterData(data: ArrayList<DataQueryIssueTypeFaqListBeanItem>): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in data) {
            list.add(i.issueName)
        }
        list.add("客服热线")
        return list
    }

    /**
     * “我关心的”按钮的方法
     */
    fun guessYouCareClick(
        ctx: Context,
        mBinding: XszAssistantFragmentMainBinding,
        itemStateList: ArrayList<XszAssistantMainLayoutItemState>,
        itemTypeList: ArrayList<XszAssistantMainLayoutItem>,
        xszAssistantMainContentAdapter: XszAssistantMainContentAdapter
    ) {
        // Declared lateinit because the listener below refers to the popup before it is built; the
        // listener only reads it on a click, after the assignment further down.
        lateinit var customPopWindow: XszCustomPopWindow
        val contentView: View =
            LayoutInflater.from(ctx).inflate(R.layout.xsz_assistant_menu_main_care, null)
        // Every choice closes the popup first, then appends a title card of type 0 with state 1 to
        // the content list.
        val clickListener: View.OnClickListener = View.OnClickListener { itemView ->
            customPopWindow.dissmiss()
            when (itemView.id) {
                R.id.tv_menu_assistant_main_care_weather -> {
                    notifyData(XszAssistantMainLayoutItem(0), 0, 1, "", "今日天气", itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding)
                    // Arguments are evaluated after the first notifyData has returned, so
                    // itemStateList holds at least one entry here. The type 2 card repeats the
                    // content stored in the list's first state.
                    notifyData(XszAssistantMainLayoutItem(2), 2, 1, "", itemStateList[0].content, itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding)
                }

                R.id.tv_menu_assistant_main_care_income -> {
                    notifyData(XszAssistantMainLayoutItem(0), 0, 1, "", "本月收支", itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding)
                    // Requests the current month's bill lists in "yyyy-MM" form, once with type
                    // "1" and once with "2". The results come back through the presenter, not
                    // here, and nothing beyond the title card is added if the presenter is null.
                    xszAssistantPresenter?.queryTradingBillList(FormatUtil.getCurrentTimeForPattern("yyyy-MM"), "1")
                    xszAssistantPresenter?.queryTradingBillList(FormatUtil.getCurrentTimeForPattern("yyyy-MM"), "2")
                }

                R.id.tv_menu_assistant_main_care_goout -> {
                    notifyData(XszAssistantMainLayoutItem(0), 0, 1, "", "本月外出", itemTypeList, itemStateList, xszAssistantMainContentAdapter, mBinding)
                    // Goes through commonPresenter with !!, so this entry throws if setBase was
                    // never called.
                    getQueryQuotaType()
                }
            }
        }

        val mTvWeather: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_care_weather)!!
        val mTvIncome: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_care_income)!!
        val mTvGoout: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_care_goout)!!
        mTvWeather.setOnClickListener(clickListener)
        mTvIncome.setOnClickListener(clickListener)
        mTvGoout.setOnClickListener(clickListener)

        // The 55 dp offset is converted to pixels, so the popup sits that far above the bottom
        // edge of the bottom bar it is anchored to. The builder chain's result is stored as
        // customPopWindow, which the click listener later uses to dismiss it.
        val offsetY = DensityUtils.dpTopx(ctx, 55f)
        customPopWindow = XszCustomPopWindow.PopupWindowBuilder(ctx)
            .setView(contentView) //显示的布局，还可以通过设置一个View
            .setOutsideTouchable(true)
            .create() //创建PopupWindow
            .showAtLocation(
                mBinding.includeViewBottomBar.clViewBottomBar,
                Gravity.BOTTOM,
                0,
                offsetY
            )
    }

    /**
     * “快捷入口”按钮的方法
     */
    fun quickEntryClick(ctx: Context, mBinding: XszAssistantFragmentMainBinding, travelRegister: Int) {
        // lateinit for the same reason as in guessYouCareClick: the listener is created before the
        // popup it dismisses.
        lateinit var customPopWindow: XszCustomPopWindow
        val contentView: View = LayoutInflater.from(ctx).inflate(R.layout.xsz_assistant_menu_main_quick_entry, null)
        // Each entry closes the popup and navigates by ARouter path, with no extras.
        val clickListener: View.OnClickListener = View.OnClickListener { itemView ->
            customPopWindow.dissmiss()
            when (itemView.id) {
                R.id.tv_menu_assistant_main_entrance_collect -> {
                    ARouter.getInstance().build("/home/XszCollectActivity").navigation()
                }
                R.id.tv_menu_assistant_main_entrance_apply -> {
                    ARouter.getInstance().build("/goout/XszGooutApplyActivity").navigation()
                }
                R.id.tv_menu_assistant_main_entrance_quota -> {
                    ARouter.getInstance().build("/quota/choseOrderList").navigation()
                }
                R.id.tv_menu_assistant_main_entrance_make_order -> {
                    ARouter.getInstance().build("/quota/makeAOrder").navigation()
                }
            }
        }

        val mTvCollect: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_entrance_collect)!!
        val mTvApply: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_entrance_apply)!!
        val mTvQuota: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_entrance_quota)!!
        val mTvMakeOrder: TextView = contentView.findViewById(R.id.tv_menu_assistant_main_entrance_make_order)!!
        // One listener serves all four entries. The apply entry is shown only when travelRegister
        // is 0, isfreezeGoout is 0 and an outing quota is allocated. The quota and make-order
        // entries use the same freeze-and-allocation test, so they always show or hide together.
        mTvCollect.setOnClickListener(clickListener)
        mTvApply.setOnClickListener(clickListener)
        mTvQuota.setOnClickListener(clickListener)
        mTvMakeOrder.setOnClickListener(clickListener)

        //外出：travelRegister 与 isfreezeGoout 都为 0 且已分配外出额度时才显示
        mTvApply.visibility =
            if (travelRegister == 0 && RunMemoryCache.getInstance().isfreezeGoout == 0 && RunMemoryCache.getInstance().isAllocatedGoout) View.VISIBLE else View.GONE
        //标准额度
        mTvQuota.visibility =
            if (RunMemoryCache.getInstance().isFreezeQuota == 0 && RunMemoryCache.getInstance().isAllocatedQouta) View.VISIBLE else View.GONE
        //下单额度
        mTvMakeOrder.visibility =
            //如果是0才可以点，否则不可点
            if (RunMemoryCache.getInstance().isFreezeQuota == 0 && RunMemoryCache.getInstance().isAllocatedQouta)
                View.VISIBLE else View.GONE

        val offsetY = DensityUtils.dpTopx(ctx, 55f)
        // Anchored to the entrance view with Gravity.BOTTOM, a horizontal offset of 500 px and the
        // same 55 dp vertical lift.
        customPopWindow = XszCustomPopWindow.PopupWindowBuilder(ctx)
            .setView(contentView) //显示的布局，还可以通过设置一个View
            .setOutsideTouchable(true)
            .create() //创建PopupWindow
            .showAtLocation(
                mBinding.includeViewBottomBar?.clAssistantMainEntrance,
                Gravity.BOTTOM,
                500,
                offsetY
            )
    }

    /**
     * 更新集合数据
     */
    fun notifyData(
        itemTypeBean: XszAssistantMainLayoutItem,
        itemType: Int,
        layoutItemState: Int,
        title: String,
        content: Any,
        itemTypeList: ArrayList<XszAssistantMainLayoutItem>,
        itemStateList: ArrayList<XszAssistantMainLayoutItemState>,
        xszAssistantMainContentAdapter: XszAssistantMainContentAdapter,
        mBinding: XszAssistantFragmentMainBinding
    ) {
        // Each call grows both the state list and the adapter by exactly one entry. The full state
        // list is handed over before the item is added. itemTypeList is not modified here.
        itemStateList.add(XszAssistantMainLayoutItemState(itemType, layoutItemState, title, content))
        xszAssistantMainContentAdapter.notifyData(itemStateList)
        xszAssistantMainContentAdapter.addData(itemTypeBean)
        // Scrolls to the newest card. With 5 items the target is position 4.
        mBinding.rclvAssistantMainContent?.scrollToPosition(xszAssistantMainContentAdapter.itemCount - 1)
    }

    /**
     * 获取天气
     */
    fun getWeather() {
        // A cached location is reused, and only its city goes to the weather request.
        if (RunMemoryCache.getInstance().mAMapLocation != null) {
            commonPresenter?.getZhwnlXmlWeather(RunMemoryCache.getInstance().mAMapLocation.city)
        } else {
            XszGaoDeUtils.getInstance().startLocation(object :
                XszGaoDeUtils.LocalListener {
                override fun success(aMapLocationValue: AMapLocation?) {
                    // Caches the fix, so later getWeather and weatherClickMethod calls take the
                    // cached branch instead of locating again.
                    RunMemoryCache.getInstance().mAMapLocation = aMapLocationValue
                    commonPresenter?.getZhwnlXmlWeather(aMapLocationValue!!.city)
                }

                override fun failed(errorMsg: String?) {

                }
            })
        }
    }

    /**
     * With a cached location it opens the detail screen without a located city. Otherwise it
     * locates first and passes the fix's city under "city_key". Unlike getWeather, this fix is not
     * cached.
     */
    fun weatherClickMethod() {
        var bundle: Bundle = Bundle()
        if (RunMemoryCache.getInstance().mAMapLocation != null) {
            bundle.putString("city_key", "")
            ARouter.getInstance().build("/home/XszWeatherDetailActivity").with(bundle).navigation()
        } else {
            XszGaoDeUtils.getInstance().startLocation(object :
                XszGaoDeUtils.LocalListener {
                override fun success(aMapLocationValue: AMapLocation?) {
                    bundle.putString("city_key", aMapLocationValue?.city)
                    ARouter.getInstance().build("/home/XszWeatherDetailActivity").with(bundle).navigation()
                }

                override fun failed(errorMsg: String?) {
                    // On a failed fix the detail screen is not opened, and the error message is
                    // shown as a toast instead.
                    ToastUtils.showToast(errorMsg)
                }
            })
        }
    }

    /**
     * 请求外出补助金
     */
    fun requestCurrentMonthGooutSubsidies() {
        // Builds "year-MM" by hand: Calendar.MONTH is 0-based, so +1 is added, and months below 10
        // are zero-padded. MONTH 2 becomes "03".
        val currentTimeForPattern: String =
            Calendar.getInstance().get(Calendar.YEAR).toString() + "-" +
                    if (Calendar.getInstance().get(Calendar.MONTH) + 1 < 10) "0${Calendar.getInstance().get(Calendar.MONTH) + 1}" else (Calendar.getInstance().get(
                        Calendar.MONTH) + 1).toString()
        // Throws if xszAssistantPresenter was never set, and passes 2 as the first argument.
        xszAssistantPresenter!!.queryMessagePage(2, currentTimeForPattern)
    }

    /**
     * 外出参数的接口
     */
    fun getQueryQuotaType() {
        // Sends the year as a string, the month as an int from 1 to 12, and a fixed 2 as the last
        // argument.
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        var month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
        commonPresenter!!.requestQueryQuotaType(year.toString() + "", month, 2)
    }

    /**
     * Plain accessors used by setBase. Setting null turns the ?. calls into no-ops and makes the
     * !! calls throw.
     */
    fun getXszAssistantPresenter(): XszAssistantPresenter? {
        return xszAssistantPresenter
    }

    fun setXszAssistantPresenter(xszAssistantPresenter: XszAssistantPresenter?) {
        this.xszAssistantPresenter = xszAssistantPresenter
    }

    fun getCommonPresenter(): CommonPresenter? {
        return commonPresenter
    }

    fun setCommonPresenter(commonPresenter: CommonPresenter?) {
        this.commonPresenter = commonPresenter
    }

}
