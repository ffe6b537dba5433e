/*
 * Binds record tab items to their labels and styles each one by its select flag. A selected tab
 * gets a blue outline and blue text. An unselected tab gets a gray outline and gray text.
 */
package com.telneria.model.goout.adapter

import androidx.core.content.ContextCompat

import com.telneria.model.goout.R
import com.telneria.model.goout.bean.normal.XszGooutRecordTabTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszGooutTabRecordAdapter(data:ArrayList<XszGooutRecordTabTypeBean>):BaseQuickAdapter<XszGooutRecordTabTypeBean,BaseViewHolder>(
    R.layout.xsz_goout_item_record_tab,data) {

    override fun convert(helper: BaseViewHolder, data: XszGooutRecordTabTypeBean) {
        helper.setText(R.id.tv_goout_record_tab,data.type)
        // Both branches set the background and the text colour, so a reused row never keeps the
        // style of another tab.
        if (data.select) {
            helper.setBackgroundResource(R.id.tv_goout_record_tab, R.drawable.xsz_shape_006efe_stroke_1_corners_8)
                    .setTextColor(R.id.tv_goout_record_tab, ContextCompat.getColor(context,R.color.c_006EFE))
        }else{
            helper.setBackgroundResource(R.id.tv_goout_record_tab, R.drawable.xsz_shape_b9bec8_stroke_1_corners_8)
                    .setTextColor(R.id.tv_goout_record_tab, ContextCompat.getColor(context,R.color.c_B9BEC8))
        }
    }
}
