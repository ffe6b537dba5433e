/*
 * Shows a calendar of outing applications and lets the user pick a month, view the detail of a
 * day's outing, expand or collapse the calendar and open the apply screen. init() runs its steps
 * in a fixed order: the binding and calendar views are fetched first, because the month strip, the
 * listeners and the first requests all use them. Results come back to onResponse, matched by
 * request class. A date-list reply rebuilds gooutMap (date string to outing id) through the model,
 * and calendar taps look a day up in that map to request its detail. A detail reply then fills the
 * data panel, and a company-config reply shows or hides the apply button.
 */
package com.telneria.model.goout.ui.main

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.bean.request.XszQueryAllowanceCompanyConfigRequestBean
import com.telneria.lib.common.module_base.bean.response.XszQueryAllowanceCompanyConfigBean
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.JsonUitls
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszCommonTimeDialog
import com.telneria.lib.network.xxp.network.ResponseBean
import com.telneria.model.goout.R
import com.telneria.model.goout.adapter.XszApplyGooutMainDateAdatper
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.request.XszQueryTravelDateListBean
import com.telneria.model.goout.bean.request.XszQueryTravelDetailRequestBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDateListlBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean
import com.telneria.model.goout.databinding.XszGooutFragmentMainBinding
import com.telneria.model.goout.ui.apply.XszGooutApplyActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * 外出申请首页
 */
@CreatePresenter(
    presenter = [XszGooutPresenter::class
        , XszApplyGooutMainModel::class
        , CommonPresenter::class]
)
class XszApplyGooutMainFragment : XszBaseMvpUrlFragment() {

    /**
     * Set in initView; reading either lateinit field before init has run throws.
     */
    private lateinit var mCalendarLayout: CalendarLayout
    lateinit var mCalendarView: CalendarView

    //外出日期
    private var gooutMap: HashMap<String, String>? = null
    /**
     * Built in initDataRclv over the model's recent-month list; it is kept so the click listener
     * can refresh the whole strip.
     */
    private var xszApplyGooutMainDateAdatper: XszApplyGooutMainDateAdatper? = null

    /**
     * Assigned at the start of init; later code dereferences it with !!, so every step after init
     * depends on this assignment.
     */
    var mBinding: XszGooutFragmentMainBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.xsz_goout_fragment_main
    }

    @PresenterVariable
    var xszGooutPresenter: XszGooutPresenter? = null

    @PresenterVariable
    var xszApplyGooutMainModel: XszApplyGooutMainModel? = null

    @PresenterVariable
    var commonPresenter: CommonPresenter? = null

    /**
     * The order matters: initView must come before initDataRclv and initListener, because both use
     * mBinding and the calendar fields it sets.
     */
    override fun init() {
        //dataBinding
        mBinding = getDataBinding() as XszGooutFragmentMainBinding?
        //初始化view
        initView()
        //初始化月份数据
        initDataRclv()
        //初始化监听
        initListener()
        //首页数据请求
        requestFirstData()
    }

    /**
     * Calendar.MONTH is zero-based, so a third-month "now" gives 2 + 1 = 3; the model always
     * receives a one-based month, the same as the strip and the dialog pass it.
     */
    private fun requestFirstData() {
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH) + 1
        //根据日历获取页面数据日历UI
        xszApplyGooutMainModel!!.requestGooutCalendar(xszGooutPresenter!!, year, month)
        //获取配置信息，是否有外出权限
        commonPresenter?.queryAllowanceCompanyConfig()

    }

    private fun initView() {
        // Starts empty rather than null, so a tap before any date-list reply takes the no-data
        // branch instead of failing on gooutMap!!.
        gooutMap = HashMap()
        //日历view
        mCalendarLayout = mBinding!!.calendarLayout
        mCalendarView = mBinding!!.calendarView

    }

    private fun initListener() {
        //外出筛选
        initCalendarfilterDialog()
        //外出筛选，使用频率更高的筛选 recyclerview的筛选
        initFilterTextViewListener()
        //外出收缩与展开
        initExpendCalendarListener()
        //外出申请跳转
        initGooutApplyListener()
        //日历中外出申请详情触发
        initCalendarClick()
    }


    /**
     * The isClick flag is ignored, so every select event is treated the same way.
     */
    private fun initCalendarClick() {
        //日历中外出申请详情触发
        mCalendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                    // An empty map means the shown month has no outings, so every tap shows the
                    // no-data panel without a request.
                    if (gooutMap!!.size > 0) {
                        // The key is built as year-MM-DD to match the map's keys; month 3 and day
                        // 7 give "-03-07", while month 11 and day 25 give "-11-25" with no
                        // padding.
                        val calendarDate =
                            calendar!!.year.toString() + "-" + if (calendar.month < 10) {
                                "0"
                            } else {
                                ""
                            } + calendar.month + "-" + if (calendar.day < 10) {
                                "0" + calendar.day
                            } else {
                                "" + calendar.day
                            }
                        //获取点击到的日期，先根据日期计算出startDay,获取出行id，并查询出行列表。
                        //获取该天是否在外出范围内
                        if (!TextUtils.isEmpty(gooutMap!![calendarDate])) {
                            //根据id 外出查询
                            xszGooutPresenter!!.queryTravelDetail(gooutMap!![calendarDate], false)
                        } else {
                            // The date lies outside every outing, so the detail panel is hidden in
                            // favour of the empty panel.
                            mBinding!!.groupHasData.constraint.visibility = View.GONE
                            mBinding!!.groupHasNoData.constraint.visibility =
                                View.VISIBLE
                        }
                    } else {
                        //暂无数据
                        mBinding!!.groupHasData.constraint.visibility = View.GONE
                        mBinding!!.groupHasNoData.constraint.visibility =
                            View.VISIBLE
                    }

            }

            // Left empty, so taps outside the calendar's range change nothing.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }
        })
    }

    /**
     * The cache flag is read once here for the label, and read again on each click. If the flag
     * changes later, the click still blocks the apply screen even while the label is out of date.
     */
    private fun initGooutApplyListener() {
        //额度冻结提示
        val freezeHint = if (RunMemoryCache.getInstance().isfreezeGoout == 1)
            "额度已冻结"
        else
            "外出申请"
        mBinding?.btnFragmentGooutApply!!.setText(freezeHint)
        mBinding!!.btnFragmentGooutApply.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // When frozen, a single-button hint dialog is shown and the return stops the jump
                // to the apply screen.
                if (RunMemoryCache.getInstance().isfreezeGoout == 1){
                    //当前额度冻结
                    XszCommonHintDialog.Builder(mct)
                        .setTvTitle("温馨提示")
                        .setTvContent("当前额度已冻结，暂不支持外出申请!\n如有疑问，请联系公司财务人员")
                        .singleClick()
                        .setSureDismiss()
                        .build()
                        .show()
                    return
                }
                // Reached only when the freeze flag is not 1.
                skipActivityByFinish(XszGooutApplyActivity::class.java)
            }


        })
    }

    /**
     * Handles picking any year and month outside the recent-month strip. The dialog's yearValue
     * and monthValue must be non-null numeric strings, because they go through !! and toInt().
     */
    private fun initCalendarfilterDialog() {
        mBinding?.ivFragmentGooutMainFilter?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val yearMonth = XszCommonTimeDialog.Builder(getContext())
                    .setSelectListener(object : XszCommonTimeDialog.OnItemSelectListener {
                        override fun onItemClick(dialog: XszCommonTimeDialog) {
                            // The strip is swapped for the custom label, the calendar scrolls to
                            // day 1 of the chosen month, and that month's outings are requested.
                            // The dialog closes only after all of this is done.
                            mBinding!!.tvFragmentGooutMainDateCustom.setText(
                                String.format(
                                    "自定义：%s年%s月",
                                    dialog.yearValue,
                                    dialog.monthValue
                                )
                            )
                            mBinding?.rclvFragmentGooutMainDateFilter?.visibility = View.GONE
                            mBinding?.clFragmentGooutMainDateCustom?.visibility = View.VISIBLE
                            mCalendarView.scrollToCalendar(
                                dialog.yearValue!!.toInt(),
                                dialog.monthValue!!.toInt(),
                                1
                            )
                            xszApplyGooutMainModel!!.requestGooutCalendar(
                                xszGooutPresenter!!,
                                dialog.yearValue!!.toInt(),
                                dialog.monthValue!!.toInt()
                            )
                            dialog.dismiss()
                        }
                    }).onlyYearMonth().build()
                yearMonth.show()
            }
        })
    }

    private fun initFilterTextViewListener() {
        // Tapping the custom label only switches back to the strip. The calendar stays on the
        // custom month and nothing is requested until a strip item is tapped.
        mBinding?.tvFragmentGooutMainDateCustom?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //使用频率高的recyclerview
                mBinding?.rclvFragmentGooutMainDateFilter?.visibility = View.VISIBLE
                //使用频率低的year month
                mBinding?.clFragmentGooutMainDateCustom?.visibility = View.GONE
            }
        })
    }

    private fun initExpendCalendarListener() {
        mCalendarLayout.canScrollHorizontally(0)
        mBinding?.viewCalendarDown?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The mode is opened to both views before isExpand is read, so either shrink or
                // expand can run; the layout is then locked to week-only or month-only view.
                mCalendarLayout.setModeBothMonthWeekView()
                val isExpand = mCalendarLayout.isExpand
                if (isExpand) {
                    mCalendarLayout.shrink()
                    mCalendarLayout.setModeOnlyWeekView()
                    // The arrow points down (0°) when collapsed to the week view and is turned
                    // 180° when the month view is expanded.
                    mBinding?.ivApplyDownWhite!!.rotation =
                        0f
                } else {
                    mCalendarLayout.expand()
                    mCalendarLayout.setModeOnlyMonthView()
                    mBinding?.ivApplyDownWhite!!.rotation =
                        180f
                }
            }
        })
    }

    private fun initDataRclv() {
        // Each entry carries a state flag for the highlighted month. A click clears every flag,
        // sets the tapped one and redraws the whole strip, so exactly one month is marked after
        // any click.
        val mualMonthLs = xszApplyGooutMainModel!!.getRecentMonth()
        xszApplyGooutMainDateAdatper = XszApplyGooutMainDateAdatper(mualMonthLs)
        xszApplyGooutMainDateAdatper!!.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                for (bean in mualMonthLs) {
                    bean.state = false
                }
                mualMonthLs[position].state = true
                xszApplyGooutMainDateAdatper!!.notifyDataSetChanged()
                // Each strip entry stores year and month as strings parsed with toInt. The
                // calendar is moved to day 1 of that month before its data is requested.
                mCalendarView.scrollToCalendar(
                    mualMonthLs[position].year.toInt(),
                    mualMonthLs[position].month.toInt(),
                    1
                )
                //重新获取该月的外出申请数据
                xszApplyGooutMainModel!!.requestGooutCalendar(
                    xszGooutPresenter!!, mualMonthLs[position].year.toInt(),
                    mualMonthLs[position].month.toInt()
                )
            }
        })
        // A horizontal linear layout puts the months in one scrolling row.
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(ctx)
        (manager as LinearLayoutManager).setOrientation(RecyclerView.HORIZONTAL)
        mBinding?.rclvFragmentGooutMainDateFilter?.setLayoutManager(manager)
        mBinding?.rclvFragmentGooutMainDateFilter?.setAdapter(xszApplyGooutMainDateAdatper)
        // Opens the strip at its last entry, so the end of the model's list is what the user sees
        // first.
        mBinding?.rclvFragmentGooutMainDateFilter?.scrollToPosition(mualMonthLs.size - 1)
    }


    /**
     * Every reply arrives here; the request class picks the branch, and replies of other classes
     * are left to the superclass call.
     */
    override fun onResponse(
        success: Boolean,
        requestCls: Class<*>?,
        responseBean: ResponseBean<*>?
    ) {
        super.onResponse(success, requestCls, responseBean)
        if (success) {
            // The data is read as a list of date entries, and the model both marks the calendar
            // and returns the new date-to-id map. The old map is replaced as a whole, so days from
            // the previously shown month no longer match.
            if (requestCls == XszQueryTravelDateListBean::class.java) {
                //获取外出时间 外出id与id一一对应，根据时间 显示相对于的外出id,请求具体的外出详情
                val gooutDataBeanLs : ArrayList<XszDataQueryTravelDateListlBean> = JsonUitls.toModels(
                    responseBean!!.data.toString(),
                    XszDataQueryTravelDateListlBean::class.java
                ) as ArrayList<XszDataQueryTravelDateListlBean>
                //根据返回的值 计算日历上显示的UI
                gooutMap = xszApplyGooutMainModel!!.setCalendarViewSchemeDate(gooutDataBeanLs,mCalendarView)
            }else if (requestCls == XszQueryTravelDetailRequestBean::class.java) {
                //展示外出详情
                var bean = responseBean!!.data as XszDataQueryTravelDetailBean?
                if (bean != null) {
                    mBinding!!.groupHasData.constraint.visibility = View.VISIBLE
                    mBinding!!.groupHasNoData.constraint.visibility = View.GONE
                    xszApplyGooutMainModel!!.setGooutUIData(bean, mBinding)
                }
            }else if (requestCls == XszQueryAllowanceCompanyConfigRequestBean::class.java) {
                //判断当前页面是否有外出权限
                var beanAllowanceCom = JsonUitls.toModel(responseBean!!.data.toString(),XszQueryAllowanceCompanyConfigBean::class.java)
                // A travelRegister of 0 shows the apply container; any other value, including a
                // missing one, hides it.
                var travelRegister = beanAllowanceCom.travelRegister
                //0 有外出报备权限, 其他无权限
                mBinding!!.conGooutApply.visibility = if (travelRegister == 0) View.VISIBLE else View.GONE
            }
        } else {
            //填充view
            if (requestCls == XszQueryTravelDateListBean::class.java){
                //暂无数据
                if (responseBean!!.errCode == 200){
                    mBinding!!.groupHasData.constraint.visibility = View.GONE
                    mBinding!!.groupHasNoData.constraint.visibility =
                        View.VISIBLE
                }else{
                    showToast(responseBean.errMsg)
                }
            }
        }
    }
}
