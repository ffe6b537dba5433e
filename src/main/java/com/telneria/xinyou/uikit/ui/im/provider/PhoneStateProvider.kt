/*
 * Binds an audio or video call record into a chat row. The message type picks a video or phone
 * icon and a status text, and isSelf switches the wording between this user's side and the other
 * side. The recall action is shown except for types 141 and 14101, which show the call duration
 * instead.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.view.View
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyProviderPhoneStateItemBinding
import com.telneria.xinyoulib.chat.bean.XYAudioVideoCallMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.underline
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhoneStateProvider : BaseMsgProvider() {
    override val layoutId: Int
        get() = R.layout.xy_provider_phone_state_item

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        showDefaultChatContainerBg = true
        val binding = XyProviderPhoneStateItemBinding.bind(helper.getView(R.id.phone_state_root))
        val message = item.message.xyMessage as XYAudioVideoCallMessage
        binding.actoinRecall.underline()
        // Message types 132-134 and 141-142 show the video call icon
        when (message.msgType) {
            132,
            133,
            134,
            141,
            142,
            -> {
                binding.phoneIconState.setImageResource(R.drawable.xy_video_call)
            }
            else -> {
                binding.phoneIconState.setImageResource(R.drawable.xy_phone_call)
            }
        }
        // Made visible on every bind so that a recycled row doesn't keep the GONE set for
        // 141/14101 by an earlier item.
        binding.actoinRecall.visibility = View.VISIBLE
        binding.phoneIconStateText.text = when (message.msgType) {
            132 -> { "忙线中" }
            133 -> { if (message.isSelf) "对方未接通" else "未接通" }
            134 -> { if (message.isSelf) "已取消" else "对方已取消" }
            // 13102-13104 share texts with 132-134 but are not in the icon list above, so they get
            // the phone icon; any type not listed here shows empty text.
            13102 -> { "忙线中" }
            13103 -> { if (message.isSelf) "对方未接通" else "未接通" }
            13104 -> { if (message.isSelf) "已取消" else "对方已取消" }
            142,
            14102 -> { if (message.isSelf) "对方已拒接" else "已拒接" }
            141,
            14101 -> {
                binding.actoinRecall.visibility = View.GONE
                "通话时长".plus(message.callTime)
            }
            else -> ""
        }
        super.convert(helper, item)
    }
}
