/*
 * List adapter for travel-allowance search results. Each row shows a status icon from approveType,
 * the departure and destination cities, the allowance total, the reason, a start date and a
 * duration. Where an actual value is non-empty it is used, otherwise the planned one.
 */
package com.telneria.model.search.adapter

import android.text.TextUtils

import com.telneria.lib.common.module_base.approval.XszApprovalUtils
import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.model.search.R
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MergeSearchGooutAdapter(
        data:MutableList<XszDataKeywordSearchBean.TravelAllowanceSearchDTO>?
): BaseQuickAdapter<XszDataKeywordSearchBean.TravelAllowanceSearchDTO, BaseViewHolder>(R.layout.xsz_search_item_goout_result_content, data) {
    override fun convert(helper: BaseViewHolder, item: XszDataKeywordSearchBean.TravelAllowanceSearchDTO) {
        helper.setImageResource(R.id.iv_item_merge_search_goout_connent_type,
                XszApprovalUtils.getInstall().getStatusImageResource(item.approveType))
        // Prefers actualTravelTime when non-empty; e.g. an empty actual and a planned value of "3"
        // give "3天".
        val duration :String = (if(!TextUtils.isEmpty(item.actualTravelTime)) item.actualTravelTime else item.plannedTravelTime).toString().plus("天")

        // The money is travelAllowance plus mealAllowance, formatted with "¥" in front. The time
        // view is set twice, and the later call wins, so it shows plannedTravelStartTime formatted
        // as yyyy年MM月dd日.
        helper.setText(R.id.tv_item_merge_search_goout_connent_city1, if(!TextUtils.isEmpty(item.actualDepartureCity)) item.actualDepartureCity else item.departureCity)
                .setText(R.id.tv_item_merge_search_goout_connent_city2, if(!TextUtils.isEmpty(item.actualDestinationCity)) item.actualDestinationCity else item.destinationCity)
                .setText(R.id.tv_item_merge_search_goout_connent_money, "¥"+StringUtils.formatDecimal(item.travelAllowance + item.mealAllowance))
                .setText(R.id.tv_item_merge_search_goout_connent_time, if(!TextUtils.isEmpty(item.actualTravelTime)) item.actualTravelTime else item.plannedTravelTime)
                .setText(R.id.tv_item_merge_search_goout_connent_remark, item.travelReason)
                .setText(R.id.tv_item_merge_search_goout_connent_time, FormatUtil.stringToTimeFormate(item.plannedTravelStartTime, "yyyy年MM月dd日"))
                .setText(R.id.tv_item_merge_search_goout_connent_duration, duration)


    }

}
