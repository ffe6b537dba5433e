/*
 * List adapter for bill search results. Each row shows the flow direction with the business type
 * name, the pay time as yyyy/MM/dd, and the signed real pay amount.
 */
package com.telneria.model.search.adapter

import com.telneria.lib.common.module_base.utils.FormatUtil
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.model.search.R
import com.telneria.model.search.bean.respone.XszDataKeywordSearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MergeSearchResultBillAdapter(
        data:MutableList<XszDataKeywordSearchBean.TradingBillSearchDTO>?
): BaseQuickAdapter<XszDataKeywordSearchBean.TradingBillSearchDTO, BaseViewHolder>(R.layout.xsz_search_item_bill_content,data){
    override fun convert(helper: BaseViewHolder, item: XszDataKeywordSearchBean.TradingBillSearchDTO) {
        var typeName:String? = null
        var money:String? = null
        // tradeFlowType 1 means 支出 with a "-" prefix and any other value means 收入 with "+"; e.g.
        // type 2 and amount 12.5 give "+" followed by formatDecimal(12.5). A null type or amount
        // throws on the !! operators.
        when(item.tradeFlowType!!){
            1->{
                typeName = "支出"
                money = "-${StringUtils.formatDecimal(item.payAmountReal!!)}"
            }else->{
            typeName = "收入"
            money = "+${StringUtils.formatDecimal(item.payAmountReal!!)}"
        }
        }

        helper.setText(R.id.tv_merge_search_result_content_bill_title,"$typeName-${item.businessTypeName}")
                .setText(R.id.tv_merge_search_result_content_bill_time,FormatUtil.stringToTimeFormate(item.orderPayTime,"yyyy/MM/dd"))
                .setText(R.id.tv_merge_search_result_content_bill_money,money)
    }


}
