/*
 * Supports the travel main screen by building a twelve-month selector list, asking an
 * XszGooutPresenter for travel dates within a displayed calendar month, marking the returned dates
 * on a CalendarView and filling the bound views from one travel detail bean. The class keeps no
 * state of its own, so each method works only on its arguments. requestGooutCalendar returns
 * nothing, so setCalendarViewSchemeDate is applied once the date list is available, and the map it
 * returns links each travel date string to its trip code.
 */
package com.telneria.model.goout.ui.main

import android.text.TextUtils

import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.normal.XszApplyGooutMainDataStateBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDateListlBean
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean
import com.telneria.model.goout.databinding.XszGooutFragmentMainBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class XszApplyGooutMainModel(view: IBaseView) : BasePresenter(view) {

    companion object {
        /**
         * Number of months requested from TimeFormatUtil.getRecentMonth.
         */
        private const val NUM = 12
    }

    /**
     * 查询最近十二个月的信息
     */
    fun getRecentMonth(): ArrayList<XszApplyGooutMainDataStateBean> {
        return ArrayList<XszApplyGooutMainDataStateBean>().apply {
            val recentMonth: List<String> = TimeFormatUtil.getRecentMonth(NUM)
            for (index: String in recentMonth) {
                val bean = XszApplyGooutMainDataStateBean().apply {
                    // Each entry is split by fixed width: the first four characters become the
                    // year and the rest the month, so a six-character entry yields a
                    // four-character year and a two-character month; entries shorter than four
                    // characters make substring throw.
                    year = index.substring(0, 4)
                    month = index.substring(4, index.length)
                    // Only entries equal to the final list element get state true, so normally
                    // just the last month is selected; an empty list skips the loop and this index
                    // is never read.
                    state = (recentMonth[recentMonth.size - 1] == index)
                }
                this.add(bean)
            }
        }
    }

    /**
     * 请求全表日历月数据
     */
    fun requestGooutCalendar(
        xszGooutPresenter: XszGooutPresenter,
        curYear: Int, curMonth: Int
    ) {
        // Both range ends use the "yyyy-MM-dd" pattern, so the query receives matching date
        // strings for the first and last day returned for that month.
        val startDate: String =
            TimeFormatUtil.getDateStr(
                TimeFormatUtil.getSupportBeginDayofMonth(
                    curYear,
                    curMonth
                ), "yyyy-MM-dd"
            )
        val endDate: String =
            TimeFormatUtil.getDateStr(
                TimeFormatUtil.getSupportEndDayofMonth(
                    curYear,
                    curMonth
                ), "yyyy-MM-dd"
            )
        // The query result is not returned here; it arrives through the presenter.
        xszGooutPresenter.queryTravelDateList(startDate, endDate)
    }

    /**
     * 设置日历月份回显数据
     */
    fun setCalendarViewSchemeDate(
        dataQueryTravelDateListlBeanList: ArrayList<XszDataQueryTravelDateListlBean>,
        mCalendarView: CalendarView
    ): HashMap<String, String> {
        val travelTimeAndCodemap = HashMap<String, String>()
        // On an empty list the marks on the view are cleared and an empty map is returned.
        if (dataQueryTravelDateListlBeanList.isEmpty()) {
            mCalendarView.clearSchemeDate()
        }
        if (dataQueryTravelDateListlBeanList.isNotEmpty()) {
            // Keys are the view Calendar's toString, so two entries for the same day leave one
            // mark.
            val map = HashMap<String, Calendar>()
            dataQueryTravelDateListlBeanList.forEach { it: XszDataQueryTravelDateListlBean ->
                val cal = TimeFormatUtil.getCalendarByString(it.travelTime, "yyyy-MM-dd")
                val calendar = Calendar().apply {
                    year = cal[java.util.Calendar.YEAR]
                    // java.util.Calendar months are zero-based, so adding one gives the 1 to 12
                    // month stored on the view's Calendar.
                    month = cal[java.util.Calendar.MONTH] + 1
                    day = cal[java.util.Calendar.DAY_OF_MONTH]
                    // Every marked day gets the same scheme text "1".
                    scheme = "1"
                }
                val index = calendar.toString()
                map[index] = calendar
                // If travelTime repeats, the later tripCode overwrites the earlier one for that
                // date.
                travelTimeAndCodemap[it.travelTime] = it.tripCode
            }
            mCalendarView.setSchemeDate(map)
        }
        return travelTimeAndCodemap
    }

    /**
     * 设置申请差旅之后UI界面的数据
     * @param xszDataSelectByCodeBean 申请数据详情
     * @param mBinding 页面绑定
     */
    fun setGooutUIData(  xszDataSelectByCodeBean: XszDataQueryTravelDetailBean, mBinding: XszGooutFragmentMainBinding?
     ) {
        var startDate = ""
        var endDate = ""
        val destinationCityNew = xszDataSelectByCodeBean.destinationCityNew
        val departureCityNew = xszDataSelectByCodeBean.departureCityNew
        val travelReason = xszDataSelectByCodeBean.travelReason
        val plannedTravelStartTime = xszDataSelectByCodeBean.plannedTravelStartTime
        val plannedTravelEndTime = xszDataSelectByCodeBean.plannedTravelEndTime
        // Dates are cut to their first ten characters only when both times are present; otherwise
        // both stay empty and the range title shows only the separators. A non-empty time shorter
        // than ten characters makes substring throw.
        if (!TextUtils.isEmpty(plannedTravelStartTime) && !TextUtils.isEmpty(plannedTravelEndTime)) {
            startDate = TextUtils.substring(plannedTravelStartTime, 0, 10)
            endDate = TextUtils.substring(plannedTravelEndTime, 0, 10)
        }

        // mBinding must be non-null whenever a city or travelTime is non-empty, since these views
        // are reached through !!.
        if (!TextUtils.isEmpty(departureCityNew)) mBinding!!.groupHasData.tvSource.text = departureCityNew
        if (!TextUtils.isEmpty(destinationCityNew)) mBinding!!.groupHasData.tvDest.text = destinationCityNew

        // Wrapping in an array and filtering nulls gives size 1 exactly when travelTime is
        // non-null; travelTime itself is not displayed. With start S, end E and plannedTravelTime
        // 3 the title reads "S至E/共3天".
        arrayOf(xszDataSelectByCodeBean.travelTime).filterNotNull().let {
            if (it.size == 1) {
                var travelRangeTitle = ""
                travelRangeTitle += "$startDate"
                travelRangeTitle += "至"
                travelRangeTitle += "$endDate"
                travelRangeTitle += "/"
                travelRangeTitle += "共"
                travelRangeTitle += "${xszDataSelectByCodeBean.plannedTravelTime}"
                travelRangeTitle += "天"

                mBinding!!.groupHasData.tvGooutMainTravelRange.text = travelRangeTitle
            }
        }

        arrayOf(travelReason).filterNotNull().let {
            if (it.size == 1) {
                // A non-null but empty reason is still written to the view.
                mBinding?.groupHasData?.tvGooutMainApplyReasonValue?.text = travelReason
            }
        }

        arrayOf(xszDataSelectByCodeBean.allowanceType).filterNotNull().let {
            if (it.size == 1) {
                // allowanceType 1 selects the meal title and mealAllowance; any other non-null
                // type selects the travel title and travelAllowance, formatted by
                // StringUtils.formatDecimal with "元" appended.
                mBinding?.groupHasData!!.tvGooutMainApplySubsidyTitle.text =
                    if (xszDataSelectByCodeBean.allowanceType == 1) "误餐补助" else "差旅费津贴"
                // mBinding is smart-cast to non-null after the !! on the line above.
                mBinding.groupHasData.tvGooutMainApplySubsidyValue.text =
                    if (xszDataSelectByCodeBean.allowanceType == 1) StringUtils.formatDecimal(
                        xszDataSelectByCodeBean.mealAllowance
                    ) + "元" else StringUtils.formatDecimal(
                        xszDataSelectByCodeBean.travelAllowance
                    ) + "元"

                arrayOf(
                    xszDataSelectByCodeBean.mealRulesSubsidy,
                    xszDataSelectByCodeBean.travelRulesSubsidy
                ).filterNotNull().let {
                    // The rule text is set when the rule field of the selected allowance type is
                    // non-null.
                    if ((if (xszDataSelectByCodeBean.allowanceType == 1) xszDataSelectByCodeBean.mealRulesSubsidy else
                                xszDataSelectByCodeBean.travelRulesSubsidy) != null) {
                        mBinding.groupHasData.tvGooutMainApplyRuleValue.text =
                            if (xszDataSelectByCodeBean.allowanceType == 1) xszDataSelectByCodeBean.mealRulesSubsidy else
                                xszDataSelectByCodeBean.travelRulesSubsidy
                    }
                }
            }
        }
    }
}
