/*
 * List adapter for quota-record search results. Each row shows the quota type name, the amount
 * with "¥", the order title, part of the order time, and a status icon taken from
 * XszApprovalUtils.
 */
package com.telneria.model.search.adapter

import com.telneria.lib.common.module_base.approval.XszApprovalUtils
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.model.search.R
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MergeSearchResultQuotaAdapter( data:MutableList<XszDataKeywordSearchBean.QuotaRecordSearchDTO>): BaseQuickAdapter<XszDataKeywordSearchBean.QuotaRecordSearchDTO, BaseViewHolder>(R.layout.xsz_search_item_quota_result_content, data) {
    override fun convert(helper: BaseViewHolder, item: XszDataKeywordSearchBean.QuotaRecordSearchDTO) {
        val status = item.status
        XszApprovalUtils.getInstall().getStatusImageResource(status)
        val quotaState = XszApprovalUtils.getInstall().getStatusImageResource(status)

        // The time view keeps characters 5 to 15 of orderTime; a null orderTime passes null, and a
        // string shorter than 16 characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_merge_search_quota_result_content_title, item.quotaTypeName)
                .setText(R.id.tv_merge_search_quota_result_content_money,"¥${StringUtils.formatDecimal(item.keepAccountsAmount)}")
                .setText(R.id.tv_merge_search_quota_result_content_message,item.orderTitle)
                .setText(R.id.tv_merge_search_quota_result_content_time, item.orderTime?.substring(5,16))
                .setImageResource(R.id.iv_merge_search_quota_result_content_state,quotaState)
    }

}
