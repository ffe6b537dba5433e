/*
 * Binds outing records to list rows. convert fills each row in a fixed order. First come the
 * source label and icon from sourceType, then the destination text from the travel info's city
 * list. Next come the outing time and the subsidy text, read from fixed positions in
 * messageContentList, then the formatted message time. Last are the approval label and the three
 * action views, chosen by isUsed. The button styling also depends on the freeze flag in
 * RunMemoryCache, which is read again on every bind.
 */
package com.telneria.model.goout.adapter

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.TimeFormatUtil
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.goout.R
import com.telneria.model.goout.bean.respone.XszDataQueryMessagePageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.TimeZone

class XszGooutRecordAdapter(mList:MutableList<XszDataQueryMessagePageBean.RecordsBean>?):
    BaseQuickAdapter<XszDataQueryMessagePageBean.RecordsBean,BaseViewHolder>(
    R.layout.xsz_goout_item_record_content,mList
) {
    override fun convert(helper: BaseViewHolder, data: XszDataQueryMessagePageBean.RecordsBean) {
        // sourceType picks both the header label and whether all GWC cities are joined.
        val sourceType = data.sourceType
        //处理类型  GWC,LBS,travelOrder
        setSourceTypeView(sourceType,helper)
        //外出目的地
        helper.setText(R.id.tv_desCity,dealDesCity(data,sourceType))
        //外出时间
        var outDate = dealGooutTime(data)
        helper.setText(R.id.tv_goout_date,outDate)
        //外出报销金额
        helper.setText(R.id.tv_subsidy_value, dealSubsidyMsg(data))
        //app获取时间
        helper.setText(R.id.tv_platform_date, FormatUtil.dateFormatWithoutFormate(data.messageTime, "yyyy-MM-dd HH:mm"))
        //处理审批状态
        initApprovalState(data, helper)
    }

    private fun initApprovalState(
        data: XszDataQueryMessagePageBean.RecordsBean,
        helper: BaseViewHolder
    ) {
        // In the call below, a true argument hides a view, because setGone(id, true) sets it GONE.
        // Each code therefore shows: 0 only tv_shortlyApply, 1 only tv_seeApply, 2 none of the
        // three, 3 only tv_sureSubsidy, 4 only tv_seeApply. Any other value sets nothing, so a
        // reused row keeps the label and buttons it was last bound with.
        when (data.isUsed) {
            0 -> {
                dealApprovalState(helper, "待申请", R.color.c_006EFE, false, true, true);
                //待申请
            }
            1 -> {
                dealApprovalState(helper, "已申请", R.color.c_63656B, true, true, false);
                //已申请
            }
            2 -> {
                dealApprovalState(helper, "已失效", R.color.c_63656B, true, true, true);
                //已失效
            }
            3 -> {
                dealApprovalState(helper, "待确认", R.color.c_006EFE, true, false, true);
                //待确认

            }
            4 -> {
                dealApprovalState(helper, "已确认", R.color.c_006EFE, true, true, false);
                //已确认
            }
            else -> {
            }
        }
    }


    /**
     * 变色
     */
    private  fun dealApprovalState(
        helper: BaseViewHolder,
        strState: String,
        stateColor: Int,
        shortlyApplyVisible: Boolean,
        sureSubsidyVisible: Boolean,
        seeApplyVisible: Boolean
    ) {
        // isfreezeGoout equal to 0 selects the normal blue text and backgrounds. Any other value
        // selects the lighter text and the freeze drawables for both buttons.
        val shortlyApplyTextStateColor =
            if (RunMemoryCache.getInstance().isfreezeGoout == 0) R.color.c_006EFE else R.color.c_86BAFF
        val shortlyApplyTextColor: Int =
            ContextCompat.getColor(context,shortlyApplyTextStateColor)
        val receiptsBgResId =
            if (RunMemoryCache.getInstance().isfreezeGoout == 0) R.drawable.xsz_shape_006efe_stroke_1_corners_8 else R.drawable.xsz_button_bg_freeze_apply_state
        val subsidyBgResId =
            if (RunMemoryCache.getInstance().isfreezeGoout == 0) R.drawable.xsz_shape_006efe_corners_8 else R.drawable.xsz_button_bg_freeze_sure_state
        // tv_shortlyApply and tv_sureSubsidy are styled even when hidden, so they already look
        // right when a later bind shows them.
        helper.setText(R.id.tv_approve_state, strState)
            .setTextColor(R.id.tv_approve_state, ContextCompat.getColor(context, stateColor))
            .setGone(R.id.tv_shortlyApply, shortlyApplyVisible)
            .setTextColor(R.id.tv_shortlyApply, shortlyApplyTextColor)
            .setBackgroundResource(R.id.tv_shortlyApply, receiptsBgResId)
            .setGone(R.id.tv_sureSubsidy, sureSubsidyVisible)
            .setBackgroundResource(R.id.tv_sureSubsidy, subsidyBgResId)


            .setGone(R.id.tv_seeApply, seeApplyVisible)
    }



    /**
     * 处理绑定公务用车时出现的报销补贴信息
     * @param data
     * @return
     */
    private fun dealSubsidyMsg(data: XszDataQueryMessagePageBean.RecordsBean): String {
        val messageContentList = data.messageContentList
        // Only the third entry (index 2) is shown, and only when the list has four or more
        // entries. A list of exactly three entries gives an empty string.
        return if (messageContentList != null && messageContentList.size > 3) {
             messageContentList[2].contentName + "：" + messageContentList[2].contentValue
        } else {
            ""
        }
    }



    /**
     * 处理绑定公务用车时出现的外出时间（格式化完后的）
     * @param data
     * @return
     */
    private fun dealGooutTime(data: XszDataQueryMessagePageBean.RecordsBean): String {
        val messageContentList = data.messageContentList
        // The second entry (index 1) is shown as "name：value" only when the list has at least
        // three entries. Otherwise the result is empty.
        return if (messageContentList != null && messageContentList.size > 2) {
            messageContentList[1].contentName + "：" + messageContentList[1].contentValue
        } else {
            ""
        }
    }



    /**
     * 处理公务用车等App出现的出行时间（格式：出行时间：10月22日,共1天）
     * @param plannedTravelStartTime
     * @param plannedTravelEndTime
     * @return
     */
    private fun dealTreavlTime(plannedTravelStartTime: String?,plannedTravelEndTime: String?): String {
        if (!TextUtils.isEmpty(plannedTravelStartTime) && !TextUtils.isEmpty(plannedTravelEndTime)) {
            val travelStartTime = TimeFormatUtil.getCalendarByString(plannedTravelStartTime, "yyyy-MM-dd")
            val travelEndTime = TimeFormatUtil.getCalendarByString(plannedTravelEndTime, "yyyy-MM-dd")
            val strTitle: String
            strTitle = if (TimeFormatUtil.isSameDay(travelStartTime.timeInMillis, travelEndTime.timeInMillis, TimeZone.getDefault())) {
                FormatUtil.dateFormatWithoutFormate(travelStartTime.time, "MM月dd日")
            } else {
                FormatUtil.dateFormatWithoutFormate(travelStartTime.time, "MM月dd日")
                    .toString() + "至" + FormatUtil.dateFormatWithoutFormate(travelEndTime.time, "MM月dd日")
            }
            val diff = TimeFormatUtil.diff(travelStartTime, travelEndTime)
            return String.format("出行时间：%s,共%s天", strTitle, diff)
        } else {
            return ""
        }
    }



    /***
     * 处理类型是公务用车App和GPS类型,去过哪个城市
     * @param data
     * @return
     */
    private fun dealDesCity(data: XszDataQueryMessagePageBean.RecordsBean,sourceType: String?): String {
        // listBeans is the destination city list, or null when the travel info or its list is
        // missing. Both cases give an empty string below.
        val listBeans: List<XszDataDestCityListBean?>? =
            if (data.messageTravelInfo?.destCityList !== null) data.messageTravelInfo?.destCityList else null

        return if (listBeans != null && listBeans.isNotEmpty()) {
            // A GWC record with several cities lists them all, joined by commas after 途径. For
            // example, cities A, B and C give "途径 A,B,C". Every other case shows only the first
            // city, so an LBS record with A and B gives "去过 A".
            if ("GWC" == sourceType && listBeans.size > 1) {
                val strCityName = StringBuilder()
                for (i in listBeans.indices) {
                    // A null element in the list throws here, because of the !! operator.
                    strCityName.append(listBeans[i]!!.destCityName)
                    if (i != listBeans.size - 1) {
                        strCityName.append(",")
                    }
                }
                "途径 $strCityName"
            } else {
                "去过 " + listBeans[0]!!.destCityName
            }
        } else {
            ""
        }
    }




    /**
     * 应用源
     *
     * @param source
     */
    private fun setSourceTypeView(source: String?, holder: BaseViewHolder) {
        // A null or unknown source sets nothing, so a reused row keeps its previous source label
        // and icon.
        when(source) {
            "GWC" -> {
                dealGooutType(holder, "公务用车出行", R.color.c_FF5538,
                    R.mipmap.xsz_ic_goout_record_gwc)
            }
            "LBS" -> {
                dealGooutType(holder, "APP位置信息", R.color.c_21E385,
                    R.mipmap.xsz_ic_goout_record_lbs)
            }
            "travelOrder" ->{
                dealGooutType(holder, "订单支付成功", R.color.c_006EFE,
                    R.mipmap.xsz_ic_goout_record_order)
            }

        }
    }

    private fun dealGooutType(
        holder: BaseViewHolder,
        type: String,
        colorId: Int,
        inconId: Int
    ) {
        // The header icon and the coloured source label are set together, so each source keeps one
        // icon and one colour.
        holder.setText(R.id.tv_app_source, type)
            .setTextColor(R.id.tv_app_source, ContextCompat.getColor(context, colorId))
            .setImageResource(R.id.iv_header, inconId)

    }
}
