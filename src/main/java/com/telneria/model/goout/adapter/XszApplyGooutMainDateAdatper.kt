/*
 * Binds each year and month item to a row of a scrolling date strip. Each row shows the year with
 * a 年 suffix and the month with a 月 suffix. The row background depends on the item's state flag.
 */
package com.telneria.model.goout.adapter

import androidx.core.content.ContextCompat

import com.telneria.model.goout.R
import com.telneria.model.goout.bean.normal.XszApplyGooutMainDataStateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszApplyGooutMainDateAdatper(titleList:ArrayList<XszApplyGooutMainDataStateBean>) :
        BaseQuickAdapter<XszApplyGooutMainDataStateBean, BaseViewHolder>(
            R.layout.xsz_goout_item_fragment_main_date_scroll,titleList
        ) {
    override fun convert(helper: BaseViewHolder, item: XszApplyGooutMainDataStateBean) {
        // The numbers are shown as given, so month 5 shows as 5月 with no padding. A true state
        // gives background c_00D3F1 and a false state gives c_1DADC3.
        helper.setText(R.id.tv_item_fragment_date_scroll_year,"${item.year}年")
            .setText(R.id.tv_item_fragment_date_scroll_month,"${item.month}月")
            .setBackgroundColor(R.id.ll_item_fragment_date_scroll_bg,if (item.state) ContextCompat.getColor(context,R.color.c_00D3F1)
            else ContextCompat.getColor(context,R.color.c_1DADC3))
    }


}
