/*
 * Fills and drives the going-out / missed-meal allowance application form, working as a helper
 * between the view binding, the shared XszGoOutApplyRequestBean and two presenters. setViewValue
 * paints the form from the bean, then asks XszGooutPresenter for the allowance quota and
 * CommonPresenter for the monthly quota; the presenter results come back through
 * dealGetAlloeanceResone and dealQuotaTypeResult, which update labels, the commit button and
 * RunMemoryCache. The reason picker, city popups, route popup and calendar range picker each cast
 * their Context to XszGooutApplyActivity and write the user's choice straight into that activity's
 * request bean, then re-request the quota. setPresenter must run before any method that reaches a
 * presenter, because those calls use non-null assertions.
 */
package com.telneria.model.goout.ui.apply

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.callback.OnMonthChangeCallback
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
import com.telneria.lib.common.module_base.entity.XszDataHotCity
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DateUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.ToastUtils
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.utils.cache.UserSPCacheHelper
import com.telneria.lib.common.module_base.widget.dialog.XszCalendarRangePicker
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.lib.common.module_base.widget.dialog.XszHotCityPopupWindow
import com.telneria.lib.common.module_base.widget.dialog.XszRoutePopupWindow
import com.telneria.model.goout.R
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.respone.XszDataGetAlloeanceQuotaBean
import com.telneria.model.goout.databinding.XszGooutActivityApplyBinding
import com.haibin.calendarview.CalendarView
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * @Package: com.telneria.model.goout.ui.apply
 * @ClassName: XszGooutApplyModel
 * @Description: 外出申请
 */
class XszGooutApplyModel(view: IBaseView): BasePresenter(view) {

    /**
     * Set only by setPresenter; every quota, subsidy and calendar request goes through it, most of
     * them with !!, so it must be injected before the form is painted.
     */
    private var xszGooutPresenter: XszGooutPresenter? = null //外出Presenter
    /**
     * Also set only by setPresenter; requestQuotaOver uses it to query the monthly quota, with !!.
     */
    private var xszCommonPresenter: CommonPresenter? = null //公共 Presenter

    /**
     * @Description 注入Presenter
     */
    fun setPresenter(xszGooutPresenter: XszGooutPresenter, xszCommonPresenter: CommonPresenter){
        // Both presenters are replaced together, so a later call swaps both at once.
        this.xszGooutPresenter = xszGooutPresenter
        this.xszCommonPresenter = xszCommonPresenter
    }

    /**
     * @Description 设置控件值
     */
    fun setViewValue(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean, mBinding: XszGooutActivityApplyBinding?, mCauseStatement: List<String>) {
        // allowanceType 1 selects the missed-meal layout. Any other value, null included, falls
        // into the going-out layout.
        val allowanceType = xszGoOutApplyRequestBean.allowanceType
        // Going-out layout: the two address rows are hidden and the city row is shown, with prompt
        // text standing in until a city is chosen.
        if (allowanceType == null || allowanceType != 1) {
            //外出
            mBinding!!.includeGooutIncludeApplyCityMsg.rlGooutApplyBeginAddress.visibility =
                View.GONE
            mBinding!!.includeGooutIncludeApplyCityMsg.rlGooutApplyEndAddress.visibility =
                View.GONE
            mBinding!!.includeGooutIncludeApplyCityMsg.rlGooutApplyCity.visibility =
                View.VISIBLE
            // An empty or null departureCity shows the prompt instead of a blank label.
            mBinding?.includeGooutIncludeApplyCityMsg?.tvGooutApplyStartCityValue?.text =
                if (TextUtils.isEmpty(xszGoOutApplyRequestBean.departureCity)) {
                    "选择出发城市"
                } else {
                    xszGoOutApplyRequestBean.departureCity
                }
            mBinding?.includeGooutIncludeApplyCityMsg?.tvGooutApplyEndCityValue?.text =
                if (TextUtils.isEmpty(xszGoOutApplyRequestBean.destinationCity)) {
                    "选择目的城市"
                } else {
                    xszGoOutApplyRequestBean.destinationCity
                }
            // The same duration row is relabelled per mode; dealTreavlTime fills its value.
            mBinding!!.includeGooutIncludeApplyCityMsg.textView2.text = "外出时长"
        } else {
            //误餐
            mBinding!!.includeGooutIncludeApplyCityMsg.rlGooutApplyBeginAddress.visibility =
                View.VISIBLE
            mBinding!!.includeGooutIncludeApplyCityMsg.rlGooutApplyEndAddress.visibility =
                View.VISIBLE
            mBinding!!.includeGooutIncludeApplyCityMsg.rlGooutApplyCity.visibility = View.GONE
            mBinding!!.includeGooutIncludeApplyCityMsg.tvGooutApplyLocalBeginAddress.text =
                xszGoOutApplyRequestBean.departureCity
            mBinding!!.includeGooutIncludeApplyCityMsg.tvGooutApplyLocalEndAddress.text =
                xszGoOutApplyRequestBean.destinationCity
            mBinding!!.includeGooutIncludeApplyCityMsg.textView2.text = "误餐时间"
        }

        // Read before the helpers run; dealTreavelReason rewrites travelReason on the bean, but
        // the two planned times stay as loaded here.
        val plannedTravelStartTime = xszGoOutApplyRequestBean.plannedTravelStartTime
        val plannedTravelEndTime = xszGoOutApplyRequestBean.plannedTravelEndTime

        //处理外出时间
        dealTreavlTime(xszGoOutApplyRequestBean, mBinding)

        //处理申请原因
        dealTreavelReason(mBinding, xszGoOutApplyRequestBean, mCauseStatement)

        //处理数据来源
        dealDataSources(xszGoOutApplyRequestBean, mBinding)

        //公务用车来源不展示审批人和抄送人
        if ("GWC" == xszGoOutApplyRequestBean.businessSource) {
            mBinding?.includeGooutApplyApproval?.constraint5?.visibility =
                View.GONE
            mBinding?.includeGooutApplyCopyUser?.constraint6?.visibility =
                View.GONE
        }

        //请求补贴
        if (TextUtils.isEmpty(xszGoOutApplyRequestBean.destinationCityCode) || TextUtils.isEmpty(plannedTravelEndTime)) {
            xszGooutPresenter!!.getAlloeanceQuota("", "", "",true, xszGoOutApplyRequestBean.messageTravelInfo?.mealType)
        }else{
            xszGooutPresenter!!.getAlloeanceQuota(
                xszGoOutApplyRequestBean.destinationCityCode,"${xszGoOutApplyRequestBean.plannedTravelTime}", plannedTravelEndTime, false, xszGoOutApplyRequestBean.messageTravelInfo?.mealType)
        }

        //额度超支
        requestQuotaOver(xszGoOutApplyRequestBean, mBinding, plannedTravelStartTime)
    }

    //额度超支
    private fun requestQuotaOver(
        xszGoOutApplyRequestBean: XszGoOutApplyRequestBean,
        mBinding: XszGooutActivityApplyBinding?,
        plannedTravelStartTime: String?
    ) {
        // An empty businessSource means the user fills the form by hand, so the quota month is the
        // current month. Otherwise it is the month of the planned start date.
        if (TextUtils.isEmpty(xszGoOutApplyRequestBean.businessSource)) {
            //手动选择
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 1 is added. The first month of the year gives 0 + 1
            // = 1.
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            xszCommonPresenter!!.requestQueryQuotaType("$currentYear", currentMonth, 2)
            mBinding?.includeGooutApplyQuota!!.tvApplyNewContentTitle.text =
                String.format("%s月剩余额度（元）", currentMonth.toString())
        } else {
            // With no start date there is no month to ask for, so neither the request nor the
            // title is made.
            if (TextUtils.isEmpty(plannedTravelStartTime)) {
                return
            }
            // A "yyyy-MM-dd" string splits into year, month and day. For a month part "05", the
            // request gets the integer 5, while the title shows the string "05", as in
            // "05月剩余额度（元）".
            val split = plannedTravelStartTime!!.split("-").toTypedArray()
            // Fewer than two parts means no month part, so nothing is requested.
            if (split.size < 2) {
                return
            }
            val currentYear = split[0]
            val currentMonth = split[1]
            xszCommonPresenter!!.requestQueryQuotaType("$currentYear", currentMonth.toInt(), 2)
            mBinding?.includeGooutApplyQuota!!.tvApplyNewContentTitle.text =
                String.format("%s月剩余额度（元）", currentMonth)
        }
    }

    //业务来源文案
    private fun dealDataSources(it: XszGoOutApplyRequestBean, mBinding: XszGooutActivityApplyBinding?) {
        // Hand-made, "薪收支" and approval sources leave the base message block as it is. Every other
        // source sets it visible first, and an unknown source hides it again at the last branch.
        if (TextUtils.isEmpty(it.businessSource) || "薪收支" == it.businessSource || "approval" == it.businessSource) {
            return
        }
        mBinding!!.includeGooutApplyBaseMessage.constraint.visibility = View.VISIBLE
        // dealBusinessSourceName maps each code and its display name to the same heading.
        mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageTitle?.text = dealBusinessSourceName(it.businessSource)
        // Car-use and travel-order sources list all destination cities and then show the business
        // time range from initBusinessBeginTime and initBusinessEndTime.
        if ("GWC" == it.businessSource || "公务用车出行" == it.businessSource || "travelOrder" == it.businessSource || "差旅订单" == it.businessSource) {
            hotCitySplice(it, mBinding)
            //平台推送的业务
            dealPlatformPushData(it, mBinding)
            return
        } else if ("LBS" == it.businessSource ||"APP位置信息" == it.businessSource) {
            // Location records show "记录于 " plus the formatted messageTime. For missed meals,
            // dealDistance may then replace this label with one that also carries the distance.
            val tvText = String.format("%s%s",dealGooutMsgDateName(it.businessSource), FormatUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(it.messageTime))
            mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageDate?.text = tvText
            if (it.allowanceType == 1) { // 误餐
                dealDistance(it, mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageDate)
            }
            // Location records show a single destinationCity, not the joined list used for pushed
            // platform data.
            mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageValue?.text = it.destinationCity
        } else {
            mBinding?.includeGooutApplyBaseMessage?.constraint?.visibility = View.GONE
        }
    }

    /*
    *
    * 计算经纬度距离
    */
    private fun dealDistance(bean: XszGoOutApplyRequestBean, tvApplyGoOutMessageDate: TextView?) {
        // Runs only when travel info has at least one destination city. The distance is measured
        // from the travel info's own coordinates to the first destination city only.
        if (bean.messageTravelInfo != null) {
            val messageTravelInfo = bean.messageTravelInfo
            if (!CommonUtils.isListEmpty(messageTravelInfo?.destCityList)) {
                // Without a meal type the label shows just the time it was obtained, and no
                // distance lookup is started.
                if (TextUtils.isEmpty(bean.messageTravelInfo?.mealType)) {
                    val tvText = String.format("获取于 %s", FormatUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(bean.messageTime))
                    tvApplyGoOutMessageDate?.text = tvText
                    return
                }
                val destCityBean = bean.messageTravelInfo?.destCityList?.get(0)
                // A negative latitude on either point stops here, leaving the label as
                // dealDataSources set it.
                if (destCityBean?.latitude!! < 0 || bean.messageTravelInfo?.latitude!! < 0) {
                    return
                }
                val latLonPoints = ArrayList<LatLonPoint>()
                val latLonPoint = LatLonPoint(bean.messageTravelInfo!!.latitude!!, bean.messageTravelInfo!!.longitude!!)
                latLonPoints.add(latLonPoint)

                val mLatLonPoint =
                    LatLonPoint(destCityBean!!.latitude!!, destCityBean!!.longitude!!)

                // Built from one origin and one destination; setType(0) selects the library's
                // distance type for this query.
                val query = DistanceSearch.DistanceQuery()

                // 设置起点
                query.setOrigins(latLonPoints)
                // 设置终点
                query.setDestination(mLatLonPoint)
                // 设置距离类型
                query.setType(0)

                // Uses the application context, so the search does not hold on to the activity.
                val mDistanceSearch = DistanceSearch(BaseApplication.getContext())
                // 进行计算
                mDistanceSearch.calculateRouteDistanceAsyn(query)
                // The listener runs on the search result. It writes the distance into the bean and
                // the label, which may happen after the user has moved on.
                mDistanceSearch.setDistanceSearchListener(object : DistanceSearch.OnDistanceSearchListener {
                    override fun onDistanceSearched(distanceResult: DistanceResult?, errorCode: Int) {
                        // 1000 为查询成功
                        if (errorCode != 1000 || distanceResult == null || distanceResult.distanceResults.isNullOrEmpty()) {
                            return
                        }
                        // Only the first result is read, because the query has one origin.
                        val distance = distanceResult.distanceResults[0].distance
                        // The bean stores the distance divided by 1000, so 2500 becomes 2.5. The
                        // label shows the undivided integer 2500 followed by 米.
                        bean.messageTravelInfo!!.distance = distance / 1000f
                        tvApplyGoOutMessageDate?.text = String.format(
                            "获取于 %s，距离%s米",
                            FormatUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(bean.messageTime),
                            distance.toInt()
                        )
                    }
                })
            }
        }
    }

    //平台推送的业务
    private fun dealPlatformPushData(it: XszGoOutApplyRequestBean, mBinding: XszGooutActivityApplyBinding?) {
        // Both business times are needed; if either is empty the date label keeps its previous
        // text.
        val msgMessageTime = it.initBusinessBeginTime
        val msgMessageEndTime = it.initBusinessEndTime
        if (TextUtils.isEmpty(msgMessageTime) || TextUtils.isEmpty(msgMessageEndTime)) {
            return
        }
        // When the begin string contains the end string, as when both hold the same date, one date
        // is shown. Otherwise "begin至end" is shown. Dashes become slashes in both forms.
        if (msgMessageTime!!.contains(msgMessageEndTime!!)) {
            val msgMessageTimeText = String.format("%s %s", dealGooutMsgDateName(it.businessSource), msgMessageTime.replace("-", "/"))
            val textView = mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageDate
            textView?.text = msgMessageTimeText
        } else {
            val msgMessageTimeText = String.format(
                "%s %s至%s",
                dealGooutMsgDateName(it.businessSource),
                msgMessageTime.replace("-", "/"),
                msgMessageEndTime.replace("-", "/")
            )
            val textView = mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageDate
            textView?.text = msgMessageTimeText
        }
    }

    //目的地城市拼接
    private fun hotCitySplice(it: XszGoOutApplyRequestBean, mBinding: XszGooutActivityApplyBinding?) {
        // Joins every destination city name with "、". Names A and B give "A、B": each name adds a
        // trailing separator and the last one is removed.
        val destCityList = it.messageTravelInfo?.destCityList
        if (destCityList != null && destCityList.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (cityNameBean in destCityList) {
                stringBuilder.append(cityNameBean.destCityName + "、")
            }
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            mBinding?.includeGooutApplyBaseMessage?.tvApplyGoOutMessageValue?.text =
                stringBuilder.toString()
        }
    }

    /**
     * Heading shown above the base message. Codes and display names share labels, and unknown or
     * empty sources give "".
     */
    private fun dealBusinessSourceName(businessSource: String?): String {
        return if (TextUtils.isEmpty(businessSource)) {
            ""
        } else when (businessSource) {
            "公务用车出行", "GWC" -> "公务用车出行，途径"
            "travelOrder", "差旅订单" -> "差旅订单支付成功，前往"
            "LBS", "APP位置信息" -> "app位置记录，去过"
            "approval" -> "审批"
            else -> ""
        }
    }

    /**
     * Prefix for the date label. It covers only car-use, travel-order and location sources, and
     * gives "" for all others.
     */
    private fun dealGooutMsgDateName(businessSource: String?): String {
        return if (TextUtils.isEmpty(businessSource)) {
            ""
        } else when (businessSource) {
            "公务用车出行", "travelOrder", "GWC", "差旅订单" -> "出行于 "
            "LBS", "APP位置信息" -> "记录于 "
            else -> ""
        }
    }

    /**
     * @Description 处理外出时间
     */
    @SuppressLint("SetTextI18n")
    private fun dealTreavlTime(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean, mBinding: XszGooutActivityApplyBinding?) {
        // A missed-meal bean that has both startTime and endTime shows "startTime-endTime" with
        // the arrow drawables removed and returns. In every other case it falls through to the
        // planned travel dates.
        val allowanceType = xszGoOutApplyRequestBean.allowanceType
        if (allowanceType != null && allowanceType == 1) {
            if (TextUtils.isEmpty(xszGoOutApplyRequestBean.startTime) || TextUtils.isEmpty(xszGoOutApplyRequestBean.endTime)) { }else{
                mBinding?.includeGooutIncludeApplyCityMsg?.tvPlanGoOutTimeValue?.setCompoundDrawables(
                    null,
                    null,
                    null,
                    null
                )
                mBinding?.includeGooutIncludeApplyCityMsg?.tvPlanGoOutTimeValue?.text = "${xszGoOutApplyRequestBean.startTime}-${xszGoOutApplyRequestBean.endTime}"
                return
            }
        }
        val plannedTravelStartTime = xszGoOutApplyRequestBean.plannedTravelStartTime
        val plannedTravelEndTime = xszGoOutApplyRequestBean.plannedTravelEndTime
        // Missing either planned date shows the "请选择" prompt instead of a range.
        if (TextUtils.isEmpty(plannedTravelStartTime) || TextUtils.isEmpty(plannedTravelEndTime)) {
            mBinding?.includeGooutIncludeApplyCityMsg!!.tvPlanGoOutTimeValue.text = "请选择"
            return
        }
        // Both strings are parsed as "yyyy-MM-dd"; isSameDay then compares them in the device's
        // default time zone.
        val beginCalendarByString =
            TimeFormatUtil.getCalendarByString(plannedTravelStartTime, "yyyy-MM-dd")
        val endCalendarByString =
            TimeFormatUtil.getCalendarByString(plannedTravelEndTime, "yyyy-MM-dd")
        // The same day gives one "yyyy/MM/dd" date; different days give "begin至end".
        val s = if (TimeFormatUtil.isSameDay(
                beginCalendarByString.timeInMillis,
                endCalendarByString.timeInMillis,
                TimeZone.getDefault()
            )
        ) {
            FormatUtil.dateFormatWithoutFormate(beginCalendarByString.time, "yyyy/MM/dd")
        } else {
            FormatUtil.dateFormatWithoutFormate(
                beginCalendarByString.time,
                "yyyy/MM/dd"
            ).toString() + "至" + FormatUtil.dateFormatWithoutFormate(endCalendarByString.time, "yyyy/MM/dd")
        }
        // The day count comes from TimeFormatUtil.diff and is shown as "…,共N天".
        val diff = TimeFormatUtil.diff(
            beginCalendarByString,
            endCalendarByString
        )
        mBinding?.includeGooutIncludeApplyCityMsg!!.tvPlanGoOutTimeValue.text = String.format(
            "%s,共%s天",
            s,
            diff
        )
    }

    /**
     * @Description 处理申请原因
     */
    private fun dealTreavelReason(
        mBinding: XszGooutActivityApplyBinding?,
        it: XszGoOutApplyRequestBean,
        mCauseStatement: List<String>
    ) {
        // The reason resolved for the view is written back to the bean, so a missed-meal bean
        // always carries the first reason from the list.
        val treavelReason = setReasonViewData(it, mBinding)
        it.travelReason = treavelReason
        // Only the "其它" reason opens the free-text box, pre-filled with that reason. The cursor is
        // moved to the end of the text so typing appends to it.
        if (isShowOtherReasonView(treavelReason, mCauseStatement)) {
            //需要展示edit框
            mBinding!!.includeGooutIncludeApplyCityMsg.groupGooutApplyCauseStatement.visibility =
                View.VISIBLE
            mBinding?.includeGooutIncludeApplyCityMsg?.edCauseStatement?.setText(it.travelReason)
            mBinding?.includeGooutIncludeApplyCityMsg?.edCauseStatement?.setSelection(
                mBinding.includeGooutIncludeApplyCityMsg?.edCauseStatement?.text.toString().length
            )
        } else {
            mBinding!!.includeGooutIncludeApplyCityMsg.groupGooutApplyCauseStatement.visibility =
                View.GONE
        }
    }

    /**
     * @Description 设置申请原因
     */
    private fun setReasonViewData(it: XszGoOutApplyRequestBean, mBinding: XszGooutActivityApplyBinding?, ): String? {
        // Missed-meal applications always use the first entry of getGooutReasonList, whatever the
        // bean holds.
        var treavelReason: String?
        val allowanceType = it.allowanceType
        if (allowanceType != null && allowanceType == 1) {
            treavelReason = getGooutReasonList().get(0)
            mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue?.text =
                treavelReason
            return treavelReason
        }
        // For going-out applications the bean's own reason comes first, then the value cached
        // under "KEY_APPLY_TREAVEL_REASON", then "商务洽谈".
        treavelReason = it.travelReason
        if (TextUtils.isEmpty(treavelReason)) {
            //取本地缓存，缓存为空时用默认值
            val reasonValue: String? = UserSPCacheHelper.getInstance()
                .getCommonStringEvent("KEY_APPLY_TREAVEL_REASON")
            treavelReason = if (TextUtils.isEmpty(reasonValue)) {
                "商务洽谈"
            } else {
                reasonValue
            }
            mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue?.text =
                treavelReason
        } else {
            mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue?.text =
                treavelReason
        }
        return treavelReason
    }

    /**
     * @Description 是否展示其他原因输入框
     */
    private fun isShowOtherReasonView(treavelReason: String?, mCauseStatement: List<String>): Boolean {
        // The box is shown only when the chosen reason is the "其它" entry of mCauseStatement.
        if (!TextUtils.isEmpty(treavelReason)) {
            // The caller's list must contain "其它" itself; a reason of "其它" paired with a list
            // without it still returns false.
            for (causeStatement in mCauseStatement) {
                if ("其它" == causeStatement && causeStatement == treavelReason) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * @Description 原因list
     */
    fun getGooutReasonList(): MutableList<String> {
        // A new list on each call. Index 0 is the fixed missed-meal reason, and "其它" is the entry
        // that switches on the free-text box.
        return mutableListOf(
            "外出派送",
            "商务洽谈",
            "需求调研",
            "市场考察",
            "外出学习",
            "工作会议",
            "培训指导",
            "公关活动",
            "委派驻外",
            "物品采购",
            "其它")
    }

    // 出发理由选择器
    fun getOptionsPickerBuilder(context: Context, mBinding: XszGooutActivityApplyBinding?): OptionsPickerView<String> {
        // The same list instance is given to the picker and read in the listener, so options1
        // indexes exactly what was shown.
        val options = getGooutReasonList()
        // The listener casts the context to XszGooutApplyActivity, so this picker only works when
        // built from that activity; any other context throws ClassCastException on selection.
        val pickerView: OptionsPickerView<String> = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                val tx = options[options1]
                // Picking "其它" hides the reason label and shows the input group. Any other pick
                // does the reverse. The chosen text is still written to the label and to the bean
                // either way.
                if ("其它" == options[options1]) { //选中其它  显示输入框
                    mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue
                        ?.visibility = View.GONE
                    mBinding?.includeGooutIncludeApplyCityMsg?.groupGooutApplyCauseStatement
                        ?.visibility = View.VISIBLE
                } else {
                    //选中非其它  隐藏输入框
                    mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue
                        ?.visibility = View.VISIBLE
                    mBinding?.includeGooutIncludeApplyCityMsg?.groupGooutApplyCauseStatement
                        ?.visibility = View.GONE
                }
                mBinding?.includeGooutIncludeApplyCityMsg?.tvCauseStatementValue
                    ?.text = tx
                (context as XszGooutApplyActivity).xszGoOutApplyRequestBean!!.travelReason = tx
            })
            .build<String>()
        pickerView.setPicker(options)
        return pickerView
    }

    //获取申请时间的超额提示信息
    private fun getQuotaExceedMsg(time: String?): String {
        // An empty time gives an empty message. A time shorter than 9 characters, or one for which
        // intToTimeFormate returns 0, gives the generic message. Otherwise the message names the
        // month that intToTimeFormate returns.
        var textBasic = ""
        if (TextUtils.isEmpty(time)) {
            return textBasic
        }
        textBasic = "当前选择月份差旅费津贴将超出企业上限,请联系企业管理员"
        if (TextUtils.isEmpty(time)) {
            return textBasic
        }
        if (time!!.length < 9) {
            return textBasic
        }
        val month = FormatUtil.intToTimeFormate(time, "yyyy-MM-dd", 1)
        if (month == 0) {
            return textBasic
        }
        textBasic = "本次申请,${month}月份差旅费津贴将超出上限,请联系企业管理员！"
        return textBasic
    }

    fun dealGetAlloeanceResone(
        xszGoOutApplyRequestBean: XszGoOutApplyRequestBean,
        xszDataGetAlloeanceQuotaBean: XszDataGetAlloeanceQuotaBean,
        mBinding: XszGooutActivityApplyBinding,
        context: Context
    ) {
        // The flag is copied onto the bean so later code can keep the commit button disabled after
        // the over-quota dialog.
        val insufficientQuotaFlag = xszDataGetAlloeanceQuotaBean.insufficientQuotaFlag // 补贴额度不足后不让提交
        xszGoOutApplyRequestBean.insufficientQuotaFlag = insufficientQuotaFlag //额度超支弹窗后,按钮不能点击
        // Over quota with a start date shows the hint dialog and disables commit. Over quota
        // without a start date leaves the button as it was. Within quota, commit is enabled only
        // when a destination code and an end date exist.
        if (insufficientQuotaFlag) {
            if (!TextUtils.isEmpty(xszGoOutApplyRequestBean.plannedTravelStartTime)) {
                val timeHintMsg = getQuotaExceedMsg(xszGoOutApplyRequestBean.plannedTravelStartTime)
                initHintmDialog(context).setTvContent(timeHintMsg).build().show()
                mBinding?.includeApplyGoOutCommit!!.btnApplyGoOutCommit.isEnabled = false
            }
        } else {
            if (!TextUtils.isEmpty(xszGoOutApplyRequestBean.destinationCityCode) && !TextUtils.isEmpty(xszGoOutApplyRequestBean.plannedTravelEndTime)) {
                mBinding.includeApplyGoOutCommit.btnApplyGoOutCommit.isEnabled = true
            }
        }
        val allowanceAmount = xszDataGetAlloeanceQuotaBean.allowanceAmount
        val ruleTips = xszDataGetAlloeanceQuotaBean.ruleTips
        // A zero or negative amount leaves the subsidy label unchanged. A positive amount is shown
        // as "typeName amount 元", with a different color when the quota is exceeded.
        if (allowanceAmount > 0) {
            mBinding!!.includeApplyGoOutCommit.tvSubsidiesValue.text = String.format(
                "%s %s 元",
                xszDataGetAlloeanceQuotaBean.allowanceTypeName,
                StringUtils.formatDecimal(allowanceAmount)
            )
            mBinding.includeApplyGoOutCommit.tvSubsidiesValue.setTextColor(
                if (insufficientQuotaFlag) ContextCompat.getColor(context, R.color.c_E54100) else ContextCompat.getColor(
                    context,
                    R.color.c_5962FC
                )
            )
        }
        // Rule tips are filled in whenever present but stay hidden for missed-meal applications,
        // where allowanceType is 1.
        if (!TextUtils.isEmpty(ruleTips)) {
            mBinding!!.includeApplyGoOutCommit.tvSubsidiesRuleValue.text = ruleTips
            mBinding.includeApplyGoOutCommit.tvSubsidiesRuleValue.visibility =
                if (xszGoOutApplyRequestBean.allowanceType == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns an unbuilt Builder; each caller sets its own content and then calls build and show.
     * The single button only dismisses the dialog.
     */
    fun initHintmDialog(context: Context): XszCommonHintDialog.Builder {
        return XszCommonHintDialog.Builder(context).setTvTitle("提示").singleClick().setSureListener { it.dismiss() }
    }

    //热门城市选择弹窗
    fun initXszHotCityPopupWindow(context: Context, mBinding: XszGooutActivityApplyBinding?):XszHotCityPopupWindow{
        // One popup serves both city fields. The activity's mSelectItemNum, read at click time,
        // decides which field the picked city fills.
        val hostCityPopupWindow = XszHotCityPopupWindow(context)
        hostCityPopupWindow.setOnItemClick(object: XszHotCityPopupWindow.OnItemClick{
            @SuppressLint("SetTextI18n")
            override fun onItemClick(city: XszDataHotCity) {
                val xszGoOutApplyRequestBean = (context as XszGooutApplyActivity).xszGoOutApplyRequestBean
                val mSelectItemNum = (context as XszGooutApplyActivity).mSelectItemNum
                hostCityPopupWindow.dismiss()
                // 1 fills the departure city and 2 fills the destination city. Any other value
                // only closes the popup.
                if (mSelectItemNum == 1) {
                    //出发城市
                    xszGoOutApplyRequestBean!!.departureCity = city.name
                    // The city's numeric id becomes the city code string.
                    xszGoOutApplyRequestBean.departureCityCode = city.id.toString()
                    mBinding!!.includeGooutIncludeApplyCityMsg.tvGooutApplyStartCityValue.text =
                        city.name
                } else if (mSelectItemNum == 2) {
                    //目的城市
                    xszGoOutApplyRequestBean!!.destinationCity = city.name
                    xszGoOutApplyRequestBean.destinationCityCode = city.id.toString() + ""
                    mBinding!!.includeGooutIncludeApplyCityMsg.tvGooutApplyEndCityValue.text =
                        city.name
                    // Only a new destination re-requests the quota, since the quota depends on the
                    // destination code and not on the departure city.
                    requestQuota(xszGoOutApplyRequestBean)
                }
            }
        })
        return hostCityPopupWindow
    }

    //请求补贴额度
    fun requestQuota(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean){
        // With a day count above 0 and an end date, the full quota is requested. With only a
        // destination code and no end date, checkSubsidy runs with an empty date and mode 0.
        // Otherwise nothing is sent.
        if (xszGoOutApplyRequestBean.plannedTravelTime > 0 && !TextUtils.isEmpty(xszGoOutApplyRequestBean.plannedTravelEndTime)) {
            xszGooutPresenter!!.getAlloeanceQuota(xszGoOutApplyRequestBean.destinationCityCode,"${xszGoOutApplyRequestBean.plannedTravelTime}", xszGoOutApplyRequestBean.plannedTravelEndTime,false, xszGoOutApplyRequestBean.messageTravelInfo?.mealType)
        } else if (!TextUtils.isEmpty(xszGoOutApplyRequestBean.destinationCityCode) && TextUtils.isEmpty(xszGoOutApplyRequestBean.plannedTravelEndTime)) {
            xszGooutPresenter!!.checkSubsidy(xszGoOutApplyRequestBean.destinationCityCode!!,"", 0)
        }
    }

    /**
     * Decides whether the destination may be changed. Branch order matters: car-use with a null or
     * single-city list, location records and travel orders only show a fixed hint.
     */
    fun initGwcCityDialog(context: Context, xszHintmDialog: XszCommonHintDialog.Builder, mBinding: XszGooutActivityApplyBinding?, xszHotCityPopupWindow: XszHotCityPopupWindow){
        val xszGoOutApplyRequestBean = (context as XszGooutApplyActivity).xszGoOutApplyRequestBean
        val businessSource = xszGoOutApplyRequestBean?.businessSource
        val xszDataDestCityListBeans = xszGoOutApplyRequestBean?.messageTravelInfo?.destCityList
        // A car-use source with two or more cities, for example three, skips this branch and
        // reaches the route popup below.
        if (("GWC" == businessSource || "公务用车出行" == businessSource) && (xszDataDestCityListBeans == null || xszDataDestCityListBeans.size == 1)) {
            //修改目的地提示
            xszHintmDialog.setTvContent("目的城市对应【公务用车申请出行单】的目的地城市，不支持修改").build().show()
        } else if ("LBS" == businessSource || "APP位置信息" == businessSource) {
            //修改目的地提示
            xszHintmDialog.setTvContent("目的城市对应 APP位置记录的城市，不支持修改").build().show()
        } else if ("travelOrder" == businessSource || "差旅订单" == businessSource) {
            //修改目的地提示
            xszHintmDialog.setTvContent("目的城市对应 差旅订单目的地所属城市，不支持修改").build().show()
        } else if ("GWC" == businessSource || "公务用车出行" == businessSource) {
            //修改目的地选择
            XszRoutePopupWindow(context).setData(xszDataDestCityListBeans)
                .setOnItemClick(object : XszRoutePopupWindow.OnItemClick {
                    // Picking a route city updates the label, the bean's name and code, and then
                    // re-requests the quota through requestQuota.
                    override fun onItemClick(bean: XszDataDestCityListBean) {
                        mBinding?.includeGooutIncludeApplyCityMsg!!.tvGooutApplyEndCityValue.text =
                            bean.destCityName
                        xszGoOutApplyRequestBean!!.destinationCity = bean.destCityName
                        xszGoOutApplyRequestBean!!.destinationCityCode = bean.destCityCode
                        requestQuota(xszGoOutApplyRequestBean!!)
                    }
                })
                .show()
        } else {
            // Hand-made and all other sources fall back to the free hot-city popup.
            xszHotCityPopupWindow.show()
        }
    }

    //初始化路线
    fun initRouteWindows(
        context: Context,
        mBinding: XszGooutActivityApplyBinding?
    ) {
        // The route popup is built here with a click listener. Its handler repeats requestQuota's
        // two branches inline.
        XszRoutePopupWindow(context)
            .setOnItemClick(object : XszRoutePopupWindow.OnItemClick {
                override fun onItemClick(bean: XszDataDestCityListBean?) {
                    val xszGoOutApplyRequestBean =
                        (context as XszGooutApplyActivity).xszGoOutApplyRequestBean
                    mBinding?.includeGooutIncludeApplyCityMsg?.tvGooutApplyEndCityValue?.text =
                        bean?.destCityName
                    xszGoOutApplyRequestBean?.destinationCityCode = "" + bean?.destCityCode
                    xszGoOutApplyRequestBean?.destinationCity = bean?.destCityName
                    // The !! on plannedTravelTime requires the activity's bean to be non-null when
                    // a route is picked.
                    if (xszGoOutApplyRequestBean?.plannedTravelTime!! > 0 && !TextUtils.isEmpty(
                            xszGoOutApplyRequestBean?.plannedTravelEndTime
                        )
                    ) {
                        xszGooutPresenter!!.getAlloeanceQuota(
                            xszGoOutApplyRequestBean?.destinationCityCode,
                            "${xszGoOutApplyRequestBean.plannedTravelTime}",
                            xszGoOutApplyRequestBean.plannedTravelEndTime,
                            false,
                            xszGoOutApplyRequestBean.messageTravelInfo?.mealType
                        )
                    } else if (!TextUtils.isEmpty(xszGoOutApplyRequestBean.destinationCityCode) && TextUtils.isEmpty(
                            xszGoOutApplyRequestBean.plannedTravelEndTime
                        )
                    ) {
                        xszGooutPresenter?.checkSubsidy(
                            "" + xszGoOutApplyRequestBean.destinationCityCode,
                            "",
                            0
                        )
                    }
                }
            })
    }

    //判断当天是否在禁选日期范围内
    private fun judgeCalendarIsInNoCalendar(calendar: Calendar,mCalendarRangePicker: XszCalendarRangePicker): Boolean {
        // A day is blocked if its year, month and day match any entry in the picker's
        // noSelectCalendars, whatever the time of day. An empty list blocks nothing.
        val noSelectCalendarsList = mCalendarRangePicker.noSelectCalendars
        if(CommonUtils.isListEmpty(noSelectCalendarsList)){
            return false
        }
        for (noSelectCalendar in noSelectCalendarsList!!) {
            // Months are built with +1 on both sides, so the zero-based offset cancels out when
            // the two strings are compared.
            val calendarDay = calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
            val noCalendarDay = noSelectCalendar.get(Calendar.YEAR).toString() + "-" + (noSelectCalendar.get(Calendar.MONTH) + 1) + "-" + noSelectCalendar.get(Calendar.DAY_OF_MONTH)
            if (calendarDay == noCalendarDay) {
                return true
            }
        }
        return false
    }

    fun initCalendarRangePicker(
        context: Context,
        mBinding: XszGooutActivityApplyBinding
    ): XszCalendarRangePicker {
        // The bean is read once, when the picker is built. Later picks write into that same bean
        // instance.
        val mCalendarRangePicker = XszCalendarRangePicker(context)
        val xszGoOutApplyRequestBean = (context as XszGooutApplyActivity).xszGoOutApplyRequestBean
        mCalendarRangePicker.setOnCalendarRangeSelectListener(object :CalendarView.OnCalendarRangeSelectListener{
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {}

            override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar, isOutOfMinRange: Boolean) { }

            // A date that carries a scheme mark cannot start or end a range, so the whole
            // selection is cleared.
            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
                //已有标记的日期不可选，清空选择
                if (calendar.hasScheme()) {
                    mCalendarRangePicker.clearSelectRange()
                    return
                }
                endSelectRangeDeal(isEnd, mCalendarRangePicker, calendar)
            }
        }).setOnClickPositiveListener(object : XszCalendarRangePicker.OnClickPositiveListener {
            // An empty selection changes nothing. Otherwise the bean's dates are stored first, so
            // requestRule then sees the new end date.
            override fun onClickPositiveButton(selectedDates: MutableList<Calendar>?) {
                if (!CommonUtils.isListEmpty(selectedDates)) {
                    dealTravelDate(selectedDates!!, xszGoOutApplyRequestBean, mBinding)
                    requestRule(xszGoOutApplyRequestBean)
                }

            }
        })
        // Each month shown in the picker triggers a query for that month's travel dates. The
        // presenter is read with !! here, so setPresenter must have run.
        mCalendarRangePicker.setOnMonthChangeCallback(object : OnMonthChangeCallback {
            override fun onMonthChange(curYear: Int, curMonth: Int) {
                requestGooutCalendar(xszGooutPresenter!!, curYear, curMonth)
            }
        })
        // Preselects any dates already on the bean before the picker is returned.
        setCalendarRange(xszGoOutApplyRequestBean, mCalendarRangePicker)
        return mCalendarRangePicker
    }

    /**
     * The list must be non-empty and ordered; the first and last entries become the start and end
     * dates.
     */
    private fun dealTravelDate(selectedDates: List<Calendar>, xszGoOutApplyRequestBean: XszGoOutApplyRequestBean?, mBinding: XszGooutActivityApplyBinding?) {
        val startTime = selectedDates[0]
        val endTime = selectedDates[selectedDates.size - 1]

        val enCalendarString = FormatUtil.dateFormatWithoutFormate(startTime.time, "yyyy-MM-dd")
        val endCalendarString = FormatUtil.dateFormatWithoutFormate(endTime.time, "yyyy-MM-dd")
        try {
            val s = dealSameDay(startTime, endTime)
            // The day count is the number of selected dates, so three picked days give 3 and the
            // label "begin至end 共3天".
            xszGoOutApplyRequestBean?.plannedTravelTime = if (selectedDates.isNotEmpty()) selectedDates.size else 0
            xszGoOutApplyRequestBean?.plannedTravelStartTime = enCalendarString
            xszGoOutApplyRequestBean?.plannedTravelEndTime = endCalendarString

            mBinding?.includeGooutIncludeApplyCityMsg!!.tvPlanGoOutTimeValue.text =
                if (selectedDates.isEmpty()
                ) "请选择" else s + " 共" + selectedDates.size + "天"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //重新请求补贴
    private fun requestRule(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean?) {
        // A destination code with an end date requests the full quota. An end date without a code
        // calls checkSubsidy with the end date and mode 1, the reverse of requestQuota's code-only
        // case.
        if (!TextUtils.isEmpty(xszGoOutApplyRequestBean?.destinationCityCode) && !TextUtils.isEmpty(
                xszGoOutApplyRequestBean?.plannedTravelEndTime
            )
        ) {
            xszGooutPresenter?.getAlloeanceQuota(
                xszGoOutApplyRequestBean?.destinationCityCode,
                "${xszGoOutApplyRequestBean?.plannedTravelTime}",
                xszGoOutApplyRequestBean?.plannedTravelEndTime,
                false,
                xszGoOutApplyRequestBean?.messageTravelInfo?.mealType
            )
        } else if (TextUtils.isEmpty(xszGoOutApplyRequestBean?.destinationCityCode) && !TextUtils.isEmpty(
                xszGoOutApplyRequestBean?.plannedTravelEndTime
            )
        ) {
            xszGooutPresenter!!.checkSubsidy(
                "",
                xszGoOutApplyRequestBean!!.plannedTravelEndTime!!,
                1
            )
        }
    }


    fun dealQuotaTypeResult(
        xszDataMonthQuotaListBean: XszDataMonthQuotaListBean,
        mBinding: XszGooutActivityApplyBinding
    ) {
        // Fewer than two entries, or none, shows "- -" on both sides instead of amounts.
        val data = xszDataMonthQuotaListBean.data
        if (data != null && data.size >= 2) {
            for (aData in data) {
                // Entries with this quota type fill the left value and entries with the next code
                // fill the right value; other types are skipped.
                val QTMab2b8e6309da4fcd95df957872f54285 = "QTMab2b8e6309da4fcd95df957872f54285"
                if (QTMab2b8e6309da4fcd95df957872f54285 == aData.quotaType) {
                    mBinding.includeGooutApplyQuota.tvApplyNewContentLeftContent.text =
                        StringUtils.formatDecimal(
                            aData.availableQuota
                        )
                } else if ("QTM504f1e680c7e4debb8544f5141022f97" == aData.quotaType) {
                    mBinding.includeGooutApplyQuota.tvApplyNewContentRightContent.text =
                        StringUtils.formatDecimal(
                            aData.availableQuota
                        )
                }
            }
        } else {
            mBinding.includeGooutApplyQuota.tvApplyNewContentLeftContent.text = "- -"
            mBinding.includeGooutApplyQuota.tvApplyNewContentRightContent.text = "- -"
        }
        // dataType is turned into a string before comparing, so both numeric and string values
        // match. Type 1 writes the general quota flags, type 2 writes the going-out flags, and any
        // other value writes none.
        if (TextUtils.equals("1", "" + xszDataMonthQuotaListBean.dataType)) {
            RunMemoryCache.getInstance().isAllocatedQouta = xszDataMonthQuotaListBean.isShowModel
            RunMemoryCache.getInstance().isFreezeQuota = xszDataMonthQuotaListBean.status
        }
        if (TextUtils.equals("2", "" + xszDataMonthQuotaListBean.dataType)) {
            RunMemoryCache.getInstance().isAllocatedGoout = xszDataMonthQuotaListBean.isShowModel
            RunMemoryCache.getInstance().isfreezeGoout = xszDataMonthQuotaListBean.status
        }
    }

    private fun setCalendarRange(xszGoOutApplyRequestBean: XszGoOutApplyRequestBean?, mCalendarRangePicker: XszCalendarRangePicker) {
        // Without preset dates the picker's counter is reset to 0, so the first range end the user
        // picks is checked at once.
        if (TextUtils.isEmpty(xszGoOutApplyRequestBean?.plannedTravelStartTime) || TextUtils.isEmpty(xszGoOutApplyRequestBean?.plannedTravelEndTime)) {
            mCalendarRangePicker.mInteger.set(0)
        } else {
            val startTime = xszGoOutApplyRequestBean?.plannedTravelStartTime
            val endTime = xszGoOutApplyRequestBean?.plannedTravelEndTime
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                // The old selection is cleared before the preset range is applied.
                mCalendarRangePicker.clearSelectRange()
                mCalendarRangePicker.setSelectCalendarRange(
                    dealTravelCalendar(startTime!!),
                    dealTravelCalendar(endTime!!)
                )
            }
            val initBeginTime = xszGoOutApplyRequestBean?.initBusinessBeginTime
            val initEndTime = xszGoOutApplyRequestBean?.initBusinessEndTime
            // Only the "GWC" code limits the selectable range to the business dates.
            // setInitCalendarRange below receives those dates for every source that has preset
            // planned dates.
            if ("GWC" == xszGoOutApplyRequestBean?.businessSource) {
                //设置业务来源时间范围
                setGWCCalendarRange(initBeginTime, initEndTime, mCalendarRangePicker)
            }
            mCalendarRangePicker.setInitCalendarRange(initBeginTime, initEndTime)
        }
    }

    /**
     * Returns the current time with its date set to the "yyyy-MM-dd" string.
     */
    private fun dealTravelCalendar(date: String): Calendar {
        val mCalendar = Calendar.getInstance()
        val year = DateUtils.formatStringDate(date, "yyyy-MM-dd", "yyyy")
        if (StringUtils.isNumeric(year)) {
            mCalendar[Calendar.YEAR] = year.toInt()
        }
        val month = DateUtils.formatStringDate(date, "yyyy-MM-dd", "MM")
        if (StringUtils.isNumeric(month)) {
            mCalendar[Calendar.MONTH] = month.toInt()
        }
        val day = DateUtils.formatStringDate(date, "yyyy-MM-dd", "dd")
        if (StringUtils.isNumeric(day)) {
            mCalendar[Calendar.DAY_OF_MONTH] = day.toInt()
        }
        // These three assignments run in every case and set the zero-based month, so a month part
        // "05" ends as Calendar.MONTH 4.
        mCalendar[Calendar.YEAR] = year.toInt()
        mCalendar[Calendar.MONTH] = month.toInt() - 1
        mCalendar[Calendar.DAY_OF_MONTH] = day.toInt()
        return mCalendar
    }

    /**
     * Formats a range the same way dealTreavlTime does: one date when both fall on the same local
     * day, otherwise "begin至end".
     */
    private fun dealSameDay(startTime: Calendar, endTime: Calendar): String {
        return if (TimeFormatUtil.isSameDay(
                startTime!!.timeInMillis,
                endTime!!.timeInMillis,
                TimeZone.getDefault()
            )
        ) {
            FormatUtil.dateFormatWithoutFormate(startTime.time, "yyyy/MM/dd")
        } else {
            FormatUtil.dateFormatWithoutFormate(
                startTime.time,
                "yyyy/MM/dd"
            ).toString() + "至" + FormatUtil.dateFormatWithoutFormate(endTime.time, "yyyy/MM/dd")
        }
    }

    //选择结束
    private fun endSelectRangeDeal(
        isEnd: Boolean,
        mCalendarRangePicker: XszCalendarRangePicker,
        calendar: com.haibin.calendarview.Calendar
    ) {
        // Only a finished range is checked. While the picker's counter is non-zero, each range end
        // just decrements it and skips the checks.
        if (isEnd) {
            if (mCalendarRangePicker.integer != 0) {
                mCalendarRangePicker.decrement()
                return
            }
            val selectCalendarRange = mCalendarRangePicker.selectCalendarRange
            // A cross-month range is cleared and the check for existing applications is skipped.
            if (crossMonthDeal(selectCalendarRange, mCalendarRangePicker)) return
            containApplyDeal(selectCalendarRange, mCalendarRangePicker, calendar)
        }
    }

    //处理时间段中包含已经申请时间
    private fun containApplyDeal(
        selectCalendarRange: List<com.haibin.calendarview.Calendar>, mCalendarRangePicker: XszCalendarRangePicker,
        calendar: com.haibin.calendarview.Calendar
    ) {
        // Every day of the range is converted and tested against the blocked days.
        var contiansFlag =false
        selectCalendarRange.forEach {
            val convertCalendar = mCalendarRangePicker.convertCalendar(it)
            if (judgeCalendarIsInNoCalendar(convertCalendar, mCalendarRangePicker)) {
                contiansFlag = true
                return@forEach

            }
        }
        // If any day is blocked, the range shrinks to the single day just tapped, after a toast.
        if (contiansFlag) {
            ToastUtils.showToast("部分时间区间已存在外出申请")
            mCalendarRangePicker.setSelectCalendarRange(calendar, calendar)
        }
    }

    //跨月判断
    private fun crossMonthDeal(selectCalendarRange: List<com.haibin.calendarview.Calendar>, mCalendarRangePicker: XszCalendarRangePicker): Boolean {
        // Compares only the month field of the first and last days. A range starting in month 5
        // and ending in month 6 is cleared with a toast.
        val calendar = selectCalendarRange[0]
        val calendarEnd = selectCalendarRange[selectCalendarRange.size - 1]
        if (calendar.month != calendarEnd.month) {
            ToastUtils.showToast("外出时长不支持跨月")
            mCalendarRangePicker.clearSelectRange()
            return true
        }
        return false
    }


    //加载禁选时间日历
    fun requestGooutCalendar(xszGooutPresenter: XszGooutPresenter, curYear: Int , curMonth: Int) {
        // TimeFormatUtil supplies the start and end bounds for the shown month. Both are formatted
        // as "yyyy-MM-dd" for the travel-date query, whose result marks the blocked days.
        val supportBeginDayofMonth = TimeFormatUtil.getSupportBeginDayofMonth(curYear, curMonth)
        val startTime = TimeFormatUtil.getDateStr(supportBeginDayofMonth, "yyyy-MM-dd")
        val supportEndDayofMonth = TimeFormatUtil.getSupportEndDayofMonth(curYear, curMonth)
        val endTime = TimeFormatUtil.getDateStr(supportEndDayofMonth, "yyyy-MM-dd")
        xszGooutPresenter.queryTravelDateList(startTime, endTime)
    }

    //设置公务用车业务时间范围
    private fun setGWCCalendarRange(
        initBeginTime: String?,
        initEndTime: String?,
        mCalendarRangePicker: XszCalendarRangePicker
    ) {
        // Both business dates are needed, otherwise the picker keeps its own range.
        if(TextUtils.isEmpty(initBeginTime) || TextUtils.isEmpty(initEndTime)){
            return
        }
        val beginCalendar =
            Calendar.getInstance()
        val startYear =
            DateUtils.formatStringDate(initBeginTime, "yyyy-MM-dd", "yyyy")
        val startMonth =
            DateUtils.formatStringDate(initBeginTime, "yyyy-MM-dd", "MM")
        val startDay =
            DateUtils.formatStringDate(initBeginTime, "yyyy-MM-dd", "dd")
        // Month strings are turned into zero-based Calendar months, so "05" becomes 4. The time of
        // day stays at the moment of the call.
        beginCalendar[Calendar.YEAR] = startYear.toInt()
        beginCalendar[Calendar.MONTH] = startMonth.toInt() - 1
        beginCalendar[Calendar.DAY_OF_MONTH] = startDay.toInt()
        val endCalendar =
            Calendar.getInstance()
        val endYear =
            DateUtils.formatStringDate(initEndTime, "yyyy-MM-dd", "yyyy")
        val endMonth =
            DateUtils.formatStringDate(initEndTime, "yyyy-MM-dd", "MM")
        val endDay =
            DateUtils.formatStringDate(initEndTime, "yyyy-MM-dd", "dd")
        endCalendar[Calendar.YEAR] = endYear.toInt()
        endCalendar[Calendar.MONTH] = endMonth.toInt() - 1
        endCalendar[Calendar.DAY_OF_MONTH] = endDay.toInt()
        // Limits the picker to the dates between the business begin and end.
        mCalendarRangePicker.setRange(beginCalendar, endCalendar)
    }

}
