/*
 * Displays FAQ entries in a RecyclerView, one row per Faq, and writes the entry's faqTitle into
 * the row's title view. The list passed in serves as the adapter's initial data.
 */
package com.telneria.model.assistant.adapter

import com.telneria.model.assistant.R
import com.telneria.model.assistant.respone.Faq
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszAssistantMainHotProblemAdapter(dataList: ArrayList<Faq>) : BaseQuickAdapter<Faq, BaseViewHolder>(R.layout.xsz_assistant_item_main_hot_problem_content, dataList) {

    override fun convert(holder: BaseViewHolder, item: Faq) {
        holder.setText(R.id.tv_item_assistant_main_hot_problem_content_title, item.faqTitle)
    }
}
