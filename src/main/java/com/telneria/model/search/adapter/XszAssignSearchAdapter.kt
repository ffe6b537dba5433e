/*
 * Adapter for short text items that sets each title and shows a parting view after every third
 * item and after the last one.
 */
package com.telneria.model.search.adapter

import com.telneria.model.search.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszAssignSearchAdapter(data:MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.xsz_search_item_assign_sub_content, data) {

    private var assignSearchData: List<String> = mutableListOf<String>()

    /**
     * This list is separate from the adapter's own data, and only its size is used, to find the
     * last item.
     */
    fun setAssignData(data: List<String>){
        assignSearchData = data
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val layoutPosition = holder.adapterPosition + 1
        // The position is 1-based, so with a size of 5 items 3 and 5 get setGone(..., false),
        // which leaves the parting view not gone.
        if(layoutPosition % 3 == 0|| layoutPosition == assignSearchData.size){
            holder.setGone(R.id.view_merge_search_assign_sub_content_parting,false)
        }

        holder.setText(R.id.tv_merge_search_assign_sub_content_title,item)

    }

}
