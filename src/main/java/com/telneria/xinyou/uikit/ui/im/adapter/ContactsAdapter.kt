/*
 * Fills each contact row: a head image drawn from the contact's name is the placeholder and error
 * image while Glide loads the avatar with 6dp rounded corners, then the name and checked state are
 * copied into the row.
 */
package com.telneria.xinyou.uikit.ui.im.adapter

import android.graphics.drawable.BitmapDrawable
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.xinyoulib.common.utils.HeadUtil
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter

class ContactsAdapter(data: MutableList<Contact>) :
    BaseQuickAdapter<Contact, ContactHolder>(R.layout.xy_im_friend_list_item, data) {

    override fun convert(holder: ContactHolder, item: Contact) {
        val biding = holder.itemBiding
        // This runs on every bind, producing a 44dp square image from item.name, so a row shows it
        // until the avatar loads or if loading fails.
        val generateBm = HeadUtil.createHeadByName(
            DpAndPxUtils.dip2px(44f),
            DpAndPxUtils.dip2px(44f),
            item.name,
            DpAndPxUtils.dip2px(6f)
        )
        val bitmapDrawable = BitmapDrawable(context.resources, generateBm)
        val requestOptions = RequestOptions.placeholderOf(bitmapDrawable)
            .error(bitmapDrawable)
            .transform(RoundedCornersTransformation(DpAndPxUtils.dip2px(6f), 0))
        GlideUtils.with().displayImage(
            item.avatar,
            biding.civHead, requestOptions
        )
        biding.tvName.text = item.name
        biding.cbSelectState.isChecked = item.isChecked
        // Taps on the box itself are not taken, so the box changes only when item.isChecked
        // changes and the row is bound again.
        biding.cbSelectState.isClickable = false
    }
}
