/*
 * Row holder that creates its view binding once, when the holder is built.
 */
package com.telneria.xinyou.uikit.ui

import android.view.View
import com.telneria.xinyou.uikit.databinding.XyActivityChatFileItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FileHolder(view: View) : BaseViewHolder(view) {
    val binding = XyActivityChatFileItemBinding.bind(view)
}
