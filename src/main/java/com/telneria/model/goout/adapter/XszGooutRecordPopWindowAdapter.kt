/*
 * Shows the selectable option buttons of the record filter popup. The adapter registers itself as
 * its own item click listener. Each click flips the selected flag of that item and redraws only
 * that row, so any number of items can be selected at once. reset clears every flag.
 */
package com.telneria.model.goout.adapter

import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.telneria.model.goout.R
import com.telneria.model.goout.bean.normal.XszGooutCustomRecordPopWindowBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class XszGooutRecordPopWindowAdapter() :
    BaseQuickAdapter<XszGooutCustomRecordPopWindowBean, BaseViewHolder>(R.layout.xsz_goout_adapter_record),
    OnItemClickListener {

    private var  mOldSelectPosition:Int = 0

    init {
        // Registers this adapter itself as the click handler, so clicks go to onItemClick and then
        // to change.
        setOnItemClickListener(this)
    }


    /**
     * 传入 null 时改用空列表
     */
    override fun setNewInstance(list: MutableList<XszGooutCustomRecordPopWindowBean>?) {
        // A null list becomes an empty list, so data is never null for reset.
        super.setNewInstance(list ?: ArrayList(1))
    }

    override fun convert(helper: BaseViewHolder, item: XszGooutCustomRecordPopWindowBean) {
        val btn = helper.getView<Button>(R.id.btn)
        btn.text = item.name
        btn.setBackgroundResource(if (item.isSelect) R.drawable.xsz_button_bg_blue_normal else R.drawable.xsz_button_bg_white_stroke_gray_normal)
        btn.setTextColor(ContextCompat.getColor(context,if (item.isSelect) R.color.c_white else R.color.c_63656B))
        val length: Int = item.name.length
        // Text size shrinks with name length: up to four characters use 16sp, exactly five use
        // 14sp, and six or more use 12sp.
        if (length <= 4) {
            btn.textSize = 16f
        } else if (length == 5) {
            btn.textSize = 14f
        } else {
            btn.textSize = 12f
        }
    }

    /**
     * 重置到初始状态
     */
    fun reset() {
        // Every item is unselected again, as a new list starts.
        for (item in data) item.isSelect = false
        notifyDataSetChanged()
    }

    private fun change(position: Int) {
        val item: XszGooutCustomRecordPopWindowBean = getItem(position)
        // The flag is toggled, not set, so a second click on the same item deselects it.
        item.isSelect = !item.isSelect
        notifyItemChanged(position)
        mOldSelectPosition = position
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        change(position)
    }
}
