/*
 * Binds a list of title strings to RecyclerView rows, setting each row's title text from its
 * string. The constructor converts the given list with toMutableList, which makes a new mutable
 * list for the adapter.
 */
package com.telneria.model.assistant.adapter

import android.annotation.SuppressLint
import com.telneria.model.assistant.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszAssistantMainHelpCenterAdapter(titleList: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.xsz_assistant_item_main_help_center, titleList.toMutableList()) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_assistant_main_helpCenter_title, item)
    }
}
