/*
 * Binds custom emoji rows: position 0 shows a fixed plus drawable and later positions load their
 * url through Glide. In edit mode, rows after the first show a chooser whose selected state
 * follows item.isSelected.
 */
package com.telneria.xinyou.uikit.ui.im.customemoji.adapter

import android.view.View
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyLayoutCustomEmojiDatailItemBinding
import com.telneria.xinyoulib.common.bean.CustomEmoji
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomEmojiDetailAdapter :
    BaseQuickAdapter<CustomEmoji, CustomEmojiDetailAdapter.CustomEmojiDetailViewHolder>(R.layout.xy_layout_custom_emoji_datail_item, null) {
    //是否编辑自定义表情
    var isEdit = false

    init {
        // Taps on the chooser view go to the adapter's child-click listener instead of the item
        // click.
        addChildClickViewIds(R.id.iv_chooser)
    }

    override fun convert(holder: CustomEmojiDetailViewHolder, item: CustomEmoji) {
        val binding = holder.binding
        // At position 0 the item's url is ignored, so the first entry's url is never loaded.
        if (holder.adapterPosition != 0) {
            GlideUtils.with().displayImage(item.url, binding.ivEmoji)
        } else {
            binding.ivEmoji.setImageResource(R.drawable.xy_ic_custom_emoji_plus)
        }
        // isEdit is read on each bind, so changing it only shows or hides choosers on rows that
        // are bound afterwards.
        if (this.isEdit) {
            if (holder.adapterPosition != 0) {
                binding.ivChooser.visibility = View.VISIBLE
            } else {
                binding.ivChooser.visibility = View.INVISIBLE
            }
        } else {
            binding.ivChooser.visibility = View.INVISIBLE
        }
        binding.ivChooser.isSelected = item.isSelected
    }

    class CustomEmojiDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: XyLayoutCustomEmojiDatailItemBinding =
            XyLayoutCustomEmojiDatailItemBinding.bind(itemView)
    }
}
