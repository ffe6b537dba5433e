/*
 * Holds one contact row, binding its view to the generated row binding on first access of
 * itemBiding.
 */
package com.telneria.xinyou.uikit.ui.im.adapter

import android.view.View
import com.telneria.xinyou.uikit.databinding.XyImFriendListItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ContactHolder(item: View) : BaseViewHolder(item) {
    val itemBiding: XyImFriendListItemBinding by lazy { XyImFriendListItemBinding.bind(item) }
}
