/*
 * Binds each hot-search row. The title gets a leading "#" and the number shows the row's one-based
 * rank. The first five rows also get a number colour and tag icon chosen by rank. The rank comes
 * from the holder's adapter position, so it follows list order rather than any field of the item.
 */
package com.telneria.model.search.adapter

import androidx.core.content.ContextCompat
import com.telneria.model.search.R
import com.telneria.model.search.bean.respone.XszDataHotSearchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述：合并搜索页面热搜数据列表适配器
 */
class XszHotSearchAdapter(data: MutableList<XszDataHotSearchBean.RecordsBean>?) :
    BaseQuickAdapter<XszDataHotSearchBean.RecordsBean, BaseViewHolder>(
        R.layout.xsz_search_item_hot_content, data
    ) {

    override fun convert(holder: BaseViewHolder, item: XszDataHotSearchBean.RecordsBean) {
        holder.run {
            // Position 0 is shown as rank 1 below. Positions 5 and later match no branch of the
            // when, so their colour and tag calls are skipped.
            val curPosition = this.adapterPosition
            when (curPosition) {
                // Rows 0 to 2 pass true to setGone, which hides the tag icon even though an image
                // is set on it. Rows 3 and 4 pass false, so their icon is shown.
                0 -> {
                    setTextColor(R.id.tv_merge_search_hot_content_number, ContextCompat.getColor(context, R.color.c_ff0000))
                        .setImageResource(R.id.iv_merge_search_hot_content_tag, R.mipmap.xsz_ic_search_hot1)
                        .setGone(R.id.iv_merge_search_hot_content_tag, true)
                }
                1 -> {
                    setTextColor(R.id.tv_merge_search_hot_content_number, ContextCompat.getColor(context, R.color.c_FF733F))
                        .setImageResource(R.id.iv_merge_search_hot_content_tag, R.mipmap.xsz_ic_search_hot1)
                        .setGone(R.id.iv_merge_search_hot_content_tag, true)
                }
                2 -> {
                    setTextColor(R.id.tv_merge_search_hot_content_number, ContextCompat.getColor(context, R.color.c_5962FC))
                        .setImageResource(R.id.iv_merge_search_hot_content_tag, R.mipmap.xsz_ic_search_hot2)
                        .setGone(R.id.iv_merge_search_hot_content_tag, true)
                }
                3 -> {
                    setTextColor(R.id.tv_merge_search_hot_content_number, ContextCompat.getColor(context, R.color.c_707381))
                        .setImageResource(R.id.iv_merge_search_hot_content_tag, R.mipmap.xsz_ic_search_hot2)
                        .setGone(R.id.iv_merge_search_hot_content_tag, false)
                }
                4 -> {
                    setTextColor(R.id.tv_merge_search_hot_content_number, ContextCompat.getColor(context, R.color.c_A1A4B2))
                        .setImageResource(R.id.iv_merge_search_hot_content_tag, R.mipmap.xsz_ic_search_hot2)
                        .setGone(R.id.iv_merge_search_hot_content_tag, false)
                }
            }
            // The number text is built by string concatenation; for example, adapter position 2
            // gives "3".
            setText(R.id.tv_merge_search_hot_content_title, "#" + item.hotWord)
                .setText(R.id.tv_merge_search_hot_content_number, "" + (curPosition + 1))
        }
    }
}
