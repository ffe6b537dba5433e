/*
 * Fills the travel ("goout") detail screen from one XszDataQueryTravelDetailBean and drives the
 * withdraw/edit action in the top-right corner. setBase must run before anything else, because
 * later sections read the stored binding, context and presenters. dealGooutDetailRespone then runs
 * a fixed series of section handlers, each writing into views of the binding; an allowanceType of
 * 1 selects the meal-allowance layout and any other value selects the travel-allowance layout.
 * Records from outside sources get a summary block, and meal records may start an asynchronous
 * AMap distance query that later rewrites that block's time text. dealBarRightTv combines month
 * quota data with the same bean to decide whether the current user may withdraw or edit, and wires
 * the click to a confirm dialog or to the apply screen.
 */
package com.telneria.model.goout.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.telneria.lib.common.module_base.approval.XszApprovalUtils
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.common.module_base.base.ibase.IBaseView
import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.LogUtils
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog
import com.telneria.model.goout.adapter.XszGooutImageUploadShowAdapter
import com.telneria.model.goout.base.XszGooutPresenter
import com.telneria.model.goout.bean.respone.XszDataQueryTravelDetailBean
import com.telneria.model.goout.databinding.XszGooutActivityDetailBinding
import com.telneria.model.goout.ui.apply.XszGooutApplyActivity
import com.telneria.model.goout.utils.XszToApplytUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * Keeps no screen state of its own beyond what setBase stores; every display method reads straight
 * from the bean it is given.
 */
class XszGooutDetailModel constructor( iView: IBaseView?) : BasePresenter(iView) {
    private var commonPresenter: CommonPresenter? = null

    private var xszGooutPresenter: XszGooutPresenter? = null
    private var mBinding: XszGooutActivityDetailBinding? = null
    /**
     * Reading this before setBase throws UninitializedPropertyAccessException, and
     * dealApprovalAndCopy and dealImageUpload both read it.
     */
    private lateinit var context :Context
    /**
     * 初始化数据
     */
    fun setBase(xszGooutPresenter: XszGooutPresenter, mBinding: XszGooutActivityDetailBinding, commonPresenter:CommonPresenter,context: Context){
        // Must be called before dealGooutDetailRespone: setAllowanceState dereferences the stored
        // binding with !!, getQueryQuotaType needs commonPresenter, and the withdraw confirmation
        // needs xszGooutPresenter.
        this.xszGooutPresenter = xszGooutPresenter
        this.mBinding = mBinding
        this.commonPresenter = commonPresenter
        this.context = context
    }

    /**
     * 处理外出详情页面展示
     */
    fun dealGooutDetailRespone(xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean, mBinding: XszGooutActivityDetailBinding) {
        // setAllowanceState writes into the binding stored by setBase, while the later steps use
        // the binding passed here, so both should be the same instance.
        setAllowanceState(xszDataQueryTravelDetailBean)//设置外出类型及补助
        setGooutCityMsg(mBinding, xszDataQueryTravelDetailBean)//设置外出城市信息
        dealTreavlTime(xszDataQueryTravelDetailBean, mBinding)//外出时间处理
        dealDataSources(xszDataQueryTravelDetailBean, mBinding)//处理数据来源
        val install = XszApprovalUtils.getInstall()
        mBinding.includeGooutDetail.includeGooutDetailSubsidy.ivGooutApprovalState
                .setImageResource(install.getStatusImageResource(xszDataQueryTravelDetailBean.approveType))
        // The feedback view is shown only for approveType 7; its text was already filled from
        // operateFeedback in setAllowanceState.
        mBinding.includeGooutDetail.includeGooutDetailSubsidy.tvGooutFeedback.visibility=if(xszDataQueryTravelDetailBean.approveType == 7) View.VISIBLE else View.GONE
        dealApprovalAndCopy(xszDataQueryTravelDetailBean, mBinding)//处理审批人 抄送人信息
        dealImageUpload(context,xszDataQueryTravelDetailBean, mBinding)//处理图片
    }



    /**
     * 处理审批人 抄送人信息
     */
    private fun dealApprovalAndCopy(xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean, mBinding: XszGooutActivityDetailBinding) {
        val approverList = xszDataQueryTravelDetailBean.data?.activityList//审批人
        val copyList = xszDataQueryTravelDetailBean.data?.copyto//抄送人

        // The copy layout is only ever hidden here, never made visible, and setDetailCopy is still
        // called with the empty or null list.
        if (CommonUtils.isListEmpty(copyList)){
            mBinding.includeGooutDetail.clGooutCopyPersonLayout.visibility = View.GONE
        }
        val install1 = XszApprovalUtils.getInstall()
        install1.setDetailPeople(context,mBinding.includeGooutDetail.recyclerViewGooutApprover,approverList)
        val install = XszApprovalUtils.getInstall()
        install.setDetailCopy(context,mBinding.includeGooutDetail.recyclerViewGooutCopyPerson,copyList)
    }

    /**
     * 处理外出申请 出发城市等信息
     */
    private fun setGooutCityMsg(mBinding: XszGooutActivityDetailBinding, xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean) {
        // Reads the type through getMessageTravelInfoAllowanceType(), while the other sections
        // read the allowanceType property directly.
        val allowanceType = xszDataQueryTravelDetailBean.getMessageTravelInfoAllowanceType()
        // Type 1 shows separate begin and end address rows; any other type shows one row with the
        // departureCityNew and destinationCityNew pair.
        if (allowanceType == 1) {
            //误餐补助
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.rlGooutApplyBeginAddress.visibility = View.VISIBLE
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.rlGooutApplyEndAddress.visibility = View.VISIBLE
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.rlGooutApplyCity.visibility = View.GONE
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGooutApplyLocalBeginAddress.text = xszDataQueryTravelDetailBean.departureCity
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGooutApplyLocalEndAddress.text = xszDataQueryTravelDetailBean.destinationCity
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGoOutDurationHint.text = "误餐时间"
        } else {
            //差补 外派
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.rlGooutApplyBeginAddress.visibility = View.GONE
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.rlGooutApplyEndAddress.visibility = View.GONE
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.rlGooutApplyCity.visibility = View.VISIBLE
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvStartCityValue.text = xszDataQueryTravelDetailBean.departureCityNew
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvEndCityValue.text = xszDataQueryTravelDetailBean.destinationCityNew
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGoOutDurationHint.text = "外出时长"

        }
        mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGoOutReason.text = xszDataQueryTravelDetailBean.travelReason
    }

    /**
     * 处理外出时间逻辑
     */
    private fun dealTreavlTime(xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean, mBinding: XszGooutActivityDetailBinding) {

        val messageTravelInfo = xszDataQueryTravelDetailBean.messageTravelInfo
        val allowanceType = xszDataQueryTravelDetailBean.allowanceType
        //误餐补助有起止时间时直接展示
        if (allowanceType == 1 && messageTravelInfo != null && !TextUtils.isEmpty(messageTravelInfo.startTime) && !TextUtils.isEmpty(messageTravelInfo.endTime)) {
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGooutDuration.text = xszDataQueryTravelDetailBean.messageTravelInfo?.startTime+"-"+ xszDataQueryTravelDetailBean.messageTravelInfo?.endTime
            return
        }
        val plannedTravelStartTime = xszDataQueryTravelDetailBean.plannedTravelStartTime
        val plannedTravelEndTime = xszDataQueryTravelDetailBean.plannedTravelEndTime
        if (!TextUtils.isEmpty(plannedTravelStartTime) && !TextUtils.isEmpty(plannedTravelEndTime)) {
            // Both strings are parsed with only the date pattern, so any time of day is ignored
            // and the day count covers whole days.
            val beginDate = TimeFormatUtil.getCalendarByString(plannedTravelStartTime, "yyyy-MM-dd")
            val endDate = TimeFormatUtil.getCalendarByString(plannedTravelEndTime, "yyyy-MM-dd")


            var dateStr : String? = null
            // Same-day trips show one date; otherwise the text becomes "begin至end", and with the
            // day count from TimeFormatUtil.diff the result reads "begin至end,共N天".
            if (TimeFormatUtil.isSameDay(beginDate.timeInMillis,endDate.timeInMillis,TimeZone.getDefault())){
                dateStr = FormatUtil.dateFormatWithoutFormate(beginDate.time,"yyyy/MM/dd")
            }else{
                dateStr = FormatUtil.dateFormatWithoutFormate(beginDate.time,"yyyy/MM/dd").toString()+"至"+FormatUtil.dateFormatWithoutFormate(endDate.time,"yyyy/MM/dd")
            }
            val duranmsg = TimeFormatUtil.diff(beginDate, endDate)
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGooutDuration.text = String.format("%s,共%s天", dateStr, duranmsg)
        } else {
            // When either planned time is missing, the duration text is cleared rather than left
            // holding an earlier value.
            mBinding.includeGooutDetail.includeGooutDetailApplyCause.tvGooutDuration.text = ""
        }
    }

    /**
     * 处理数据来源
     */
    private fun dealDataSources(bean: XszDataQueryTravelDetailBean, mBinding: XszGooutActivityDetailBinding) {

        //为空 或 薪收支、审批来源 不处理
        if (TextUtils.isEmpty(bean.businessSource) || "薪收支" == bean.businessSource || "approval" == bean.businessSource) {
            return
        }
        // Both helpers return "" for sources they do not map, so an unmapped source shows just a
        // leading space before the city text.
        val title = dealBusinessSourceName(bean.businessSource)
        val name = dealBusinessSourceState(bean.businessSource)
        mBinding.includeGooutDetail.includeGooutDetailApplyMsg.clGooutDeailMsg.visibility = View.VISIBLE
        mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGooutSource.text = title//数据来源名称
        //GWC与travelOrder时拼接途经城市及出行日期；其他来源展示记录时间与目的城市
        if ("GWC" == bean.businessSource || "travelOrder" == bean.businessSource) {

            // Joins the source verb with every destination city; for example, GWC with cities X
            // and Y shows "途径 X、Y".
            mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGoOutLocation.text = name+" "+hotCitySplice(bean)
            dealPlatformPushData(bean, mBinding)
        } else {
            // For LBS this gives "记录于 " followed by messageTime as yyyy/MM/dd HH:mm; other
            // unmapped sources get no prefix.
            val time = String.format("%s%s",  dealGooutMsgDateName(bean.businessSource),FormatUtil.dateFormatWithoutFormate(bean.messageTime, "yyyy/MM/dd HH:mm"))
            // This runs before dealDistance, so any text dealDistance sets, synchronously or in
            // the asynchronous distance callback, replaces it.
            mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGoOutRecordTime.setText(time)//数据来源时间
            // The distance query runs only for meal-allowance records.
            if (bean.allowanceType == 1){
                dealDistance(bean, mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGoOutRecordTime)
            }
            mBinding.includeGooutDetail.includeGooutDetailApplyMsg.ivGooutMsgRightArrrow.visibility = View.VISIBLE
            mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGoOutLocation.setText(name+" "+bean.destinationCity)
        }

    }


    /**
     * 计算记录位置到目的城市的距离并展示
     */
    private fun dealDistance(bean: XszDataQueryTravelDetailBean,tv : TextView) {
        // Needs travel info and at least one destination city, otherwise the text set by
        // dealDataSources stays.
        if (bean.messageTravelInfo == null || CommonUtils.isListEmpty(bean.messageTravelInfo?.destCityList)){
            return
        }
        // Without a mealType, no query is made; the text is replaced by "获取于" plus the message
        // time.
        if (TextUtils.isEmpty(bean.messageTravelInfo?.mealType)){
            tv.text = String.format("获取于 %s", FormatUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(bean.messageTime))
            return
        }
        //纬度小于0 视为未获取到
        val destCity = bean.messageTravelInfo?.destCityList?.get(0)
        // Only the first destination city is used; a negative latitude on either point stops here,
        // leaving the "记录于" text from dealDataSources.
        if (destCity?.latitude!! < 0||bean.messageTravelInfo?.latitude!! < 0) {
            return
        }
        val lp = LatLonPoint(bean.messageTravelInfo!!.latitude, bean.messageTravelInfo!!.longitude)
        val dp = LatLonPoint(destCity!!.latitude!!, destCity!!.longitude!!)
        val latLonPoints = ArrayList<LatLonPoint>()
        latLonPoints.add(lp)
        val distanceQuery = DistanceSearch.DistanceQuery()
        distanceQuery.origins = latLonPoints
        distanceQuery.destination = dp
        distanceQuery.type = 0
        val mDistanceSearch = DistanceSearch(BaseApplication.getContext())
        // The result arrives later on the listener, so the text set earlier stays until the
        // callback replaces it.
        mDistanceSearch.calculateRouteDistanceAsyn(distanceQuery)
        mDistanceSearch.setDistanceSearchListener(object : DistanceSearch.OnDistanceSearchListener {
            override fun onDistanceSearched(distanceResult: DistanceResult, i: Int) {
                // Any code other than 1000 only logs the failure and leaves the earlier text.
                if (i == 1000) {
                    val distanceItems = distanceResult.distanceResults
                    val distanceItem = distanceItems[0]
                    // AMap reports the distance in metres; dividing by 1000f gives kilometres, so
                    // 2500 shows "预计距离为 2.5km". The value is also written back into the bean's
                    // travel info.
                    val distance = distanceItem.distance / 1000f
                    tv.text = String.format("获取于 %s,预计距离为 %skm", FormatUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(bean.messageTime), distance)
                    bean.messageTravelInfo!!.distance = distance
                } else {
                    LogUtils.i("计算两点距离失败")
                }
            }
        })
    }


    /**
     * 处理事件来源平台基础信息  时间地点
     */
    private fun dealPlatformPushData(bean: XszDataQueryTravelDetailBean, mBinding: XszGooutActivityDetailBinding) {

        val beginDate = bean.messageTravelInfo?.beginDate
        val endDate = bean.messageTravelInfo?.endDate
        if (TextUtils.isEmpty(beginDate)||TextUtils.isEmpty(endDate)){
            return
        }

        // When beginDate contains endDate, for example when the two are equal, a single date is
        // shown; otherwise "begin至end". In both cases dashes become slashes.
        when (beginDate!!.contains(endDate!!)) {
            true -> mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGoOutRecordTime.text = String.format("%s %s", dealGooutMsgDateName(bean.businessSource),beginDate!!.replace("-", "/"))
            false -> mBinding.includeGooutDetail.includeGooutDetailApplyMsg.tvGoOutRecordTime.text = String.format("%s %s至%s",  dealGooutMsgDateName(bean.businessSource),beginDate!!.replace("-", "/"), endDate!!.replace("-","/"))
        }

    }

    /**
     * 处理业务来源记录创建时间字段
     */
    private fun dealGooutMsgDateName(businessSource: String?):String{
        // Only travelOrder and GWC ("出行于 ") and LBS ("记录于 ") get a prefix; every other source gets
        // "".
        var timeName = ""
        if (TextUtils.isEmpty(businessSource)){
            return timeName
        }
        when(businessSource){
            "travelOrder", "GWC" -> timeName = "出行于 "
            "LBS" -> timeName = "记录于 "
        }

        return timeName
    }


    /**
     * 处理平台推送路径拼接地址信息
     */
    private fun hotCitySplice(bean: XszDataQueryTravelDetailBean): String {


        val messageTravelInfo = bean.messageTravelInfo
        val destCityList = messageTravelInfo?.destCityList
        val builder = StringBuilder()
        // Returns "" for a null or empty list, so the location text ends with the verb and a
        // space.
        if (destCityList.isNullOrEmpty()) {
            return ""
        }
        for (hotCity in destCityList!!) {
            builder.append(hotCity.destCityName + "、")
        }
        // Each city is followed by "、" and the final one is removed, so cities X and Y give "X、Y".
        return builder.deleteCharAt(builder.length - 1).toString()
    }
    /**
     * 处理数据来源名称
     */
    private fun dealBusinessSourceName(businessSource: String?): String {
        // Unmapped or empty sources give "", which leaves the source title blank.
        var strName = ""
        if (TextUtils.isEmpty(businessSource)) {
            return strName
        }
        when (businessSource) {
            "travelOrder" ->  //差旅订单
                strName = "差旅订单支付成功"
            "GWC" ->  //公务用车
                strName = "公务用车出行"
            "LBS" -> strName = "app位置记录"
            "approval" -> strName ="审批"
        }
        return strName
    }

    /**
     * 处理数据来源状态名称
     */
    private fun dealBusinessSourceState(businessSource: String?): String {
        // Unmapped sources, approval included, give an empty verb.
        var stateName = ""
        if (TextUtils.isEmpty(businessSource)) {
            return stateName
        }
        when (businessSource) {
            "travelOrder" ->  //差旅订单
                stateName = "前往"
            "GWC" ->  //公务用车
                stateName = "途径"
            "LBS" -> stateName = "去过"
        }
        return stateName
    }

    /**
     * 设置外出申请类型及补助金额 补助规则
     */
    private fun setAllowanceState(xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean) {
        val allowanceType = xszDataQueryTravelDetailBean.allowanceType
        // Type 1 shows the meal label and mealAllowance; any other value shows the travel label
        // and travelAllowance, each formatted and suffixed with "元".
        mBinding!!.includeGooutDetail.includeGooutDetailSubsidy.tvGoOutType.setText(if (allowanceType == 1) "生成误餐补助" else "生成差旅费津贴")
        mBinding!!.includeGooutDetail.includeGooutDetailSubsidy.tvGoOutAmount.text = if (allowanceType == 1) StringUtils.formatDecimal(xszDataQueryTravelDetailBean.mealAllowance).toString() + "元" else StringUtils.formatDecimal(xszDataQueryTravelDetailBean.travelAllowance).toString() + "元"
        var rules = if (allowanceType == 1) xszDataQueryTravelDetailBean.mealRulesSubsidy else xszDataQueryTravelDetailBean.travelRulesSubsidy
        val messageTravelInfo = xszDataQueryTravelDetailBean.messageTravelInfo
        val mealType = messageTravelInfo?.mealType
        // A meal record with a mealType replaces the rule text with "<meal type>补助 <amount>元",
        // built from getMealTypeStr and the same mealAllowance.
        if (allowanceType == 1 && !TextUtils.isEmpty(mealType)) {
            rules = xszDataQueryTravelDetailBean.messageTravelInfo?.getMealTypeStr() + "补助 " + StringUtils.formatDecimal(xszDataQueryTravelDetailBean.mealAllowance).toString() + "元"
        }
        mBinding!!.includeGooutDetail.includeGooutDetailApplyCause.tvGooutSubsidiesRules.text = rules
        mBinding!!.includeGooutDetail.includeGooutDetailSubsidy.tvGooutFeedback.text = xszDataQueryTravelDetailBean.operateFeedback
    }

    fun getQueryQuotaType(){
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12; the year is sent as a string built
        // from the current year.
        val year = Calendar.getInstance()[Calendar.YEAR]
        val month = Calendar.getInstance()[Calendar.MONTH] + 1
        commonPresenter!!.requestQueryQuotaType("" + year,month,2)
    }

    /**
     * 外出额度信息
     */
    fun dealBarRightTv(context: Context, month: XszDataMonthQuotaListBean?, myQuota: XszDataQueryTravelDetailBean?, navigationRightText: TextView) {
        // Does nothing when either bean is null, leaving the right text view untouched.
        if (month == null || myQuota == null){
            return
        }
        // The text and click listener are set only when dataType is 2 and status is 0; otherwise
        // the view keeps whatever state it had.
        if (month.dataType == 2 && month.status == 0) {
            setBarRightText(myQuota, navigationRightText)
            navigationRightText.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The state is recomputed on each click from the bean's current userCode and
                    // approveType.
                    val state = dealRightTextState(myQuota)
                    when (state) {
                        1 -> initCancelDialot(context, myQuota)
                        2 -> skipGooutApply(myQuota, context)
                        else -> {
                            // A click in any other state hides the button.
                            navigationRightText.visibility = View.GONE
                        }
                    }
                }
            })
        }

    }
    /**
     * 跳转外出申请界面
     */
    private fun skipGooutApply(myQuota: XszDataQueryTravelDetailBean, context: Context) {

        // The bean is converted into an apply request and passed to the apply screen under the
        // DATA_GOOUT_APPLY_JUME_BEAN key.
        val xszGoOutApplyRequestBean = XszToApplytUtils.change(myQuota)

        val intentNo = Intent(context, XszGooutApplyActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", xszGoOutApplyRequestBean)
        intentNo.putExtras(bundle)
        context.startActivity(intentNo)

    }

    /**
     * 设置额度信息右上角 状态
     */
    private fun setBarRightText(myQuota: XszDataQueryTravelDetailBean, navigationRightText: TextView) {
        val state = dealRightTextState(myQuota)
        when (state) {
            1 -> {
                navigationRightText.visibility = View.VISIBLE
                navigationRightText.text = "撤回"
            }
            2 -> {
                navigationRightText.visibility = View.VISIBLE
                navigationRightText.text = "编辑"
            }
            else -> {
                navigationRightText.visibility = View.GONE
            }
        }
    }

    /**
     * 处理状态：1 撤回，2 编辑，3 不显示，-1 非本人
     */
    private fun dealRightTextState(myQuota: XszDataQueryTravelDetailBean): Int {
        // Only the logged-in user's own record can act: approveType 1 or 2 gives withdraw (1), 4
        // or 5 gives edit (2), any other gives 3, and someone else's record gives -1; both 3 and
        // -1 hide the button.
        val instance = RunMemoryCache.getInstance()
        if (instance.userCode == myQuota.userCode) {
            when (myQuota.approveType) {
                1, 2 -> return 1
                4, 5 -> return 2
            }
            return 3
        }
        return -1
    }


    // 撤回操作 二次确认弹框
    private fun initCancelDialot(context: Context, myQuota: XszDataQueryTravelDetailBean) {
        XszCommonHintDialog.Builder(context)
                .setTvTitle("提示")
                .setTvContent("是否确认撤回")
                .setTvSureText("确认撤回")
                .setSureListener(object : XszCommonHintDialog.OnItemClickListener {
                    override fun onItemClick(dialog: XszCommonHintDialog) {
                        // Confirming calls loadCopyUsers with the record's approveId and tripCode,
                        // then dismisses the dialog; cancelling does neither.
                        xszGooutPresenter!!.loadCopyUsers(myQuota.approveId, myQuota.tripCode)
                        dialog.dismiss()
                    }
                })
                .build()
                .show()
    }

    /**
     * 处理图片展示
     */
    private fun dealImageUpload(context: Context,xszDataQueryTravelDetailBean: XszDataQueryTravelDetailBean, mBinding: XszGooutActivityDetailBinding) {
        val imageUpload = xszDataQueryTravelDetailBean.data?.applyFilesList

        // A null or empty file list leaves the upload section in its layout state.
        if (CommonUtils.isListEmpty(imageUpload)) {
            return
        }

        imageUpload?.forEach {
                // Only entries with fieldType "upload" are shown. Each match builds a fresh
                // adapter on the same RecyclerView, so when several match, the last one stays
                // shown.
                if (TextUtils.equals("upload", it.fieldType)) {
                    mBinding.includeGooutDetail.includeGooutDetailApplyImageUpload.constraintImageUpload.visibility = View.VISIBLE
                    mBinding.includeGooutDetail.includeGooutDetailApplyImageUpload.tvXinLocalBegin.visibility = View.GONE
                    mBinding.includeGooutDetail.includeGooutDetailApplyImageUpload.tvGooutApplyImageHint.text = it.fieldText

                    val recyclerViewImageUpload = mBinding.includeGooutDetail.includeGooutDetailApplyImageUpload.recyclerViewImageUpload
                    recyclerViewImageUpload.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val xszGooutImageUploadShowAdapter = XszGooutImageUploadShowAdapter()
                    recyclerViewImageUpload.adapter = xszGooutImageUploadShowAdapter
                    // fieldValue is split on commas, so "a,b" gives two items; an empty string
                    // still gives one empty item.
                    xszGooutImageUploadShowAdapter.setList(it.fieldValue.split(","))
                }
            }


    }

}
