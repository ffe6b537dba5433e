/*
 * Builds the long-press popup menu for one chat message and connects each entry to the clipboard,
 * the event bus, the message manager, the emoji repository or the open ChatActivity.
 * getQuickActionWithType is the entry point. It dismisses any earlier popup, stores the message in
 * the shared message field and adds entries in a fixed order, filtered by type, status, direction
 * and withdraw eligibility. It then records the popup in popDialog. The reply helpers fill
 * ChatActivity's reply indicator, addEmoji runs the add-to-emoji flow, and showWithDrawDialog is a
 * bottom-sheet confirmation before sending a withdraw.
 */
package com.telneria.xinyou.uikit.ui.im.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyBottomSheetWithdrawPopDialogBinding
import com.telneria.xinyou.uikit.ui.ChatActivity
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image.DownloadCallback
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image.DownloadPictureUtil
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider
import com.telneria.xinyoulib.msgCanBeChecked
import com.telneria.xinyoulib.msgCanBeCollect
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.XYMessageType
import com.telneria.xinyoulib.chat.bean.XYImageMessage
import com.telneria.xinyoulib.chat.bean.XYReplyMessage
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.common.bean.CustomEmoji
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.common.utils.MmkvUtil
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.repository.XYEmojiRepository
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction

object QuickChatPopManager {

    /**
     * The popup currently on screen, kept so the next build can dismiss it; it is cleared in the
     * onDismiss listener only when it still points at the popup being dismissed.
     */
    private var popDialog: QMUIQuickAction? = null

    /**
     * The message passed to the latest getQuickActionWithType call; replyImage reads this field
     * instead of its own parameter.
     */
    var message: XYIMMessage? = null

    /**
     * Returns the built popup with its entries attached; nothing here calls show on it, so the
     * caller has to. Entries appear in the order they are added: copy, resend, multi-select,
     * delete, collect, forward, withdraw, add, reply.
     */
    fun getQuickActionWithType(context: Context, message: XYIMMessage): QMUIQuickAction {
        this.message = message
        // Dismissing the previous popup first means at most one menu built here stays on screen
        // when the user long-presses a second message.
        popDialog?.dismiss()
        // The two dp values go to QMUI's quickAction as each entry's width and height; the
        // negative edge protection value is passed straight through to QMUI.
        val action = QMUIPopups.quickAction(context,
                QMUIDisplayHelper.dp2px(context, 38),
                QMUIDisplayHelper.dp2px(context, 80))
                .shadow(true)
                .borderColor(Color.TRANSPARENT)
                .skinManager(QMUISkinManager.defaultInstance(context))
                .edgeProtection(QMUIDisplayHelper.dp2px(context, -200))
        // The identity check matters because dismissing an older popup, as the line above does,
        // would otherwise null out the reference to the newer one.
        action.onDismiss { if (popDialog === action) popDialog = null }
        // Copy is offered only for text messages in SUCCESS status, so failed or pending text
        // cannot be copied from here.
        if (message.type == XYIMMessage.Type.TXT && message.status == XYIMMessage.Status.SUCCESS) {
            action.addAction(QMUIQuickAction.Action()
                .icon(R.drawable.xy_ic_message_copy)
                .text("复制")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                    quickAction.dismiss()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The payload of a TXT message must be a String here, or the cast throws
                    // inside the click handler.
                    val msg = message.message.getXyMessage() as String
                    val clip = ClipData.newPlainText(msg, msg)
                    clipboard.setPrimaryClip(clip)
                    // The copied message is also saved as JSON in MMKV under a key per
                    // conversation, built from the current conversation's toId, not from the
                    // message: toId "abc" gives key "message_copyabc". Each later copy in that
                    // conversation overwrites the entry.
                    MmkvUtil.getInstance().putString(
                        "message_copy" + XYIMConversationManager.getInstance().curConversation.toId,
                        GsonUtils.toJson(message))
                    ToastUtils.showShort("复制成功")
                }))
        }
        // Resend only posts the message on BusUtils under this event tag; the actual resend is
        // left to whichever subscriber handles that tag.
        if (message.status == XYIMMessage.Status.FAIL) {
            action.addAction(QMUIQuickAction.Action()
                .icon(R.drawable.xy_message_repeat_send)
                .text("重发")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                    quickAction.dismiss()
                    BusUtils.post("消息重发", message)
                })
            )
        }
        // Multi-select needs msgCanBeChecked to pass and the type to be outside the ten listed
        // notice, system, red-packet and group types.
        if (msgCanBeChecked(message) && message.type !== XYIMMessage.Type.BAI_TIAO && message.type !== XYIMMessage.Type.ANNOUCEMENT && message.type !== XYIMMessage.Type.PHONE_STATE && message.type !== XYIMMessage.Type.SYSTEM_INFO && message.type !== XYIMMessage.Type.RED_PACKET_TIPS && message.type !== XYIMMessage.Type.RED_PACKET && message.type !== XYIMMessage.Type.APPROVAL
            && message.type !== XYIMMessage.Type.GROUP_NOTICE && message.type !== XYIMMessage.Type.GROUP_ADVERT && message.type !== XYIMMessage.Type.GROUP_INVITATION) {
            action.addAction(QMUIQuickAction.Action()
                .icon(R.drawable.xy_message_multiple_select)
                .text("多选")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                    quickAction.dismiss()
                    if (context is ChatActivity) {
                        // Passing the negation of the current mode makes this entry a toggle, so a
                        // second tap leaves selection mode.
                        context.messageAdapter.goForSelectItemListMode(!context.messageAdapter.showMultiSelectionMode())
                        // A full refresh is used because entering or leaving selection mode
                        // changes every row, not just this one.
                        context.messageAdapter.notifyDataSetChanged()
                    }
                })
            )
        }
        // A SYSTEM_INFO message skips delete, collect, forward and the early return below. It
        // still reaches the withdraw, add and reply checks.
        if (message.type !== XYIMMessage.Type.SYSTEM_INFO) {
            action.addAction(QMUIQuickAction.Action()
                .icon(R.drawable.xy_popwindow_del)
                .text("删除")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                    quickAction.dismiss()
                    if (context is ChatActivity) {
                        val conversationId = context.xyConversation.toId
                        // deleteMessage takes a list, so the single message is wrapped in a
                        // one-element list.
                        val messages: List<XYIMMessage> = mutableListOf(message)
                        // A video still uploading is cancelled through cancelSendVideo instead of
                        // being deleted; every other message goes to deleteMessage with a null
                        // callback.
                        if (message.status == XYIMMessage.Status.INPROGRESS && message.message.msgType == XYMessageType.VideoMessageType) {
                            XYIMMessageManager.getInstance().cancelSendVideo(message, true)
                        } else {
                            XYIMMessageManager.getInstance().deleteMessage(conversationId, messages, null)
                        }
                        // The row leaves the adapter right away in both branches, without waiting
                        // for the delete or cancel to finish.
                        context.messageAdapter.remove(message)
                    }
                })
            )
            // Returning here skips every later action, including collect, forward, withdraw, add
            // and reply. popDialog is recorded before returning. Any message whose status is not
            // SUCCESS stops here too.
            if ((message.type === XYIMMessage.Type.ANNOUCEMENT
                        || message.type === XYIMMessage.Type.GROUP_ADVERT
                        || message.type === XYIMMessage.Type.RED_PACKET_TIPS
                        || message.type === XYIMMessage.Type.RED_PACKET
                        || message.type === XYIMMessage.Type.PHONE_STATE
                        || message.type === XYIMMessage.Type.NO_TYPE
                        || message.type === XYIMMessage.Type.GROUP_NOTICE
                        || message.type === XYIMMessage.Type.GROUP_INVITATION
                        || message.type === XYIMMessage.Type.TRANSFER
                        || message.status !== XYIMMessage.Status.SUCCESS)) {
                popDialog = action
                return action
            }

            // Collect is hidden for custom meme messages even when msgCanBeCollect allows them;
            // those get the add entry further down instead.
            if (msgCanBeCollect(message) && message.message.msgType != XYMessageType.CustomMeMeMessageType) {
                action.addAction(QMUIQuickAction.Action()
                    .icon(R.drawable.xy_ic_message_popwindow_collect)
                    .text("收藏")
                    .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                        quickAction.dismiss()
                        if (context is ChatActivity) {
                            context.collectModel.msgCollect(message,context.xyConversation)
                        }
                    })
                )
            }

            // Forward is left out for red packets, references, phone state, announcements, group
            // invitations, adverts and notices, voice and transfers.
            if (message.type !== XYIMMessage.Type.RED_PACKET && message.type !== XYIMMessage.Type.RED_PACKET_TIPS
                    && message.type !== XYIMMessage.Type.REFERENCE && message.type !== XYIMMessage.Type.PHONE_STATE && message.type !== XYIMMessage.Type.ANNOUCEMENT
                    && message.type !== XYIMMessage.Type.PHONE_STATE && message.type !== XYIMMessage.Type.GROUP_INVITATION && message.type !== XYIMMessage.Type.GROUP_ADVERT
                    && message.type !== XYIMMessage.Type.GROUP_NOTICE && message.type !== XYIMMessage.Type.VOICE && message.type !== XYIMMessage.Type.TRANSFER) {
                action.addAction(QMUIQuickAction.Action()
                    .icon(R.drawable.xy_message_popwindow_redirect)
                    .text("转发")
                    .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                        if (context is ChatActivity) {
                            // Unlike the other entries, forward dismisses the popup only when the
                            // context is a ChatActivity; from any other context a tap does nothing
                            // and the popup stays open.
                            quickAction.dismiss()
                            // The message is marked checked only for the duration of the
                            // goToSelectPerson call, so anything that call reads from checked
                            // messages includes it; it is unchecked as soon as the call returns.
                            message.setChecked(true)
                            context.goToSelectPerson(ChatTranspondResultDialogBuider.TranspondType.ONE, -1)
                            message.setChecked(false)
                        }
                    })
                )
            }
        }
        //撤回消息功能
        if (XYIMConversationManager.getInstance().isMessageCanWithDraw(message.message.fid, message.message.createTime) && message.type !== XYIMMessage.Type.JIELONG) {
            // Withdraw eligibility comes from isMessageCanWithDraw using the sender fid and
            // createTime, and JIELONG is excluded. The entry is also hidden while the current
            // conversation's toId equals this fixed id. Only SUCCESS messages or SYSTEM_INFO
            // messages get this far, because others returned earlier.
            if (XYIMConversationManager.getInstance().curConversation.toId != "system-id-20190000019") {
                action.addAction(QMUIQuickAction.Action()
                    .icon(R.drawable.xy_ic_withdraw_message)
                    .text("撤回")
                    .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                        quickAction.dismiss()
                        // This sends the withdraw straight away; the confirmation sheet in
                        // showWithDrawDialog is not used on this path.
                        XYIMMessageManager.getInstance().sendWithdrawMessage(message.message)
                    })
                )
            }
        }

        // The add entry is checked on getMsgType, so it appears for every custom meme message that
        // got this far, whatever its direction.
        if (message.message.getMsgType() == XYMessageType.CustomMeMeMessageType) {
            //添加到表情
            action.addAction(QMUIQuickAction.Action()
                .icon(R.drawable.xy_ic_message_add_emoji)
                .text("添加")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                    quickAction.dismiss()
                    addEmoji(message.message, context)
                })
            )
        }

        //回复
        if ((message.direct != XYIMMessage.Direct.SEND || message.status != XYIMMessage.Status.SUCCESS) && message.message.getType() != null && message.message.getType() == 10) {
            // The outer condition admits only messages that are not a successful send by this user
            // and whose inner type is 10: a received message qualifies, a successfully sent one
            // does not. Voice, red packets, merged messages and JIELONG are then excluded.
            if (message.type !== XYIMMessage.Type.VOICE && message.type !== XYIMMessage.Type.RED_PACKET && message.type !== XYIMMessage.Type.RED_PACKET_TIPS && message.type !== XYIMMessage.Type.MERGE_MESSAGE && message.type !== XYIMMessage.Type.JIELONG) {
                action.addAction(QMUIQuickAction.Action()
                    .icon(R.drawable.xy_ic_message_reply)
                    .text("回复")
                    .onClick(QMUIQuickAction.OnClickListener { quickAction, action, position ->
                        quickAction.dismiss()
                        if (context is ChatActivity) {
                            //其他消息情况
                            val binding = context.binding
                            // Making the reply tips bar visible before the text is filled lets the
                            // helpers below write into a bar that is already showing.
                            binding.replayTips.visibility = View.VISIBLE
                            // The keyboard is requested twice, after 1 ms and again after 1000 ms.
                            // When mHelper is null, neither call does anything.
                            binding.panelSwitchLayout.postDelayed(
                                { context.mHelper?.toKeyboardState(true) }, 1
                            )
                            binding.panelSwitchLayout.postDelayed(
                                { context.mHelper?.toKeyboardState(true) }, 1000
                            )
                            // Prefills a mention and moves the cursor to the end: fname "abc"
                            // gives "@abc " with the cursor at index 5.
                            binding.editText.setText("@" + message.message.fname + " ")
                            binding.editText.setSelection(binding.editText.length())

                            // The branch is picked on uiType, while the filters above used type.
                            // Any uiType not listed leaves the reply indicator holding whatever
                            // text it had before.
                            when (message.uiType) {
                                XYIMMessage.Type.TXT -> replyTXT(context, message)
                                XYIMMessage.Type.VOICE -> replyVoice(context, message)
                                XYIMMessage.Type.IMAGE -> replyImage(context, message)
                                XYIMMessage.Type.VIDEO -> replayVideo(context, message)
                                XYIMMessage.Type.FILE -> replyFile(context, message)
                                XYIMMessage.Type.MERGE_MESSAGE -> replyMerge(context, message)
                                XYIMMessage.Type.LOCATION -> replyLocation(context, message)
                                XYIMMessage.Type.MUSIC -> replyMusic(context, message)
                                XYIMMessage.Type.REFERENCE -> replyReply(context, message)
                                XYIMMessage.Type.BUSINESS_CARD -> replyCard(context, message)
                                else -> {}
                            }
                        }
                    })
                )
            }
        }

        popDialog = action

        return action
    }

    private fun addEmoji(chatMessage: XYChatMessage, context: Context) {
        // The payload is cast to XYImageMessage before the type check, so a non-image payload
        // throws here whichever branch would follow.
        val xyImageMessage = chatMessage.getXyMessage() as XYImageMessage
        if (chatMessage.getMsgType() == XYMessageType.CustomMeMeMessageType) {
            // For custom meme messages the image goes to the repository as is; no download or size
            // check is done on this path.
            XYEmojiRepository.getInstance().addCustomEmoji(xyImageMessage, object : OnResponseCallback<Any> {
                override fun success(data: Any?) {
                    ToastUtils.showShort("添加成功")

                    (context as ChatActivity).resetPanel()
                }

                override fun error(errorCode: Int, errorMsg: String?) {
                    // An error code of 0 is shown as "already exists" instead of as a failure;
                    // every non-zero code is shown as a failure.
                    if (errorCode != 0) {
                        ToastUtils.showShort("添加失败")
                    } else {
                        ToastUtils.showShort("表情已存在")
                    }
                }
            })
        } else {
            // The filesize is divided by 1024*1024 and compared with 2. With an integer filesize
            // the division truncates, so 3,000,000 gives 2 and passes, while 3,145,728 gives 3 and
            // is refused.
            if (xyImageMessage.filesize / (1024 * 1024) <= 2) {
                DownloadPictureUtil.downloadPicture(context, xyImageMessage.getUrl(), false,
                    object : DownloadCallback {
                        public override fun onSuccess(path: String?) {
                            // The download is used only to compute an MD5 for the duplicate check.
                            // The file is deleted right after hashing, and the later upload uses
                            // the original URL.
                            val md5 = EncryptUtils.encryptMD5File2String(path)
                            FileUtils.delete(path)
                            val same = XYEmojiRepository.getInstance().checkSameEmoji(md5)
                            if (same) {
                                ToastUtils.showShort("已有相同的表情")
                            } else {
                                // Width and height are converted to Int for add2Emoji. When the
                                // repository already reports the same MD5, nothing is sent.
                                XYEmojiRepository.getInstance().add2Emoji(xyImageMessage.getUrl(), md5, xyImageMessage.width.toInt(), xyImageMessage.height.toInt(), object : OnResponseCallback<CustomEmoji> {
                                    override fun success(data: CustomEmoji?) {
                                        ToastUtils.showShort("添加成功")

                                        (context as ChatActivity).resetPanel()
                                    }

                                    override fun error(errorCode: Int, errorMsg: String?) {
                                        ToastUtils.showShort("添加失败")
                                    }
                                })
                            }
                        }

                        override fun onError(msg: String?) {
                            ToastUtils.showShort("添加失败")
                        }
                    })
            } else {
                ToastUtils.showShort("图片太大，不能转为表情")
            }
        }
    }

    /**
     * Like the other reply helpers below, this sets only the indicator's name and a fixed
     * placeholder; the visible bar and the @-mention text are set by the reply click handler.
     */
    private fun replyCard(activity: ChatActivity, item: XYIMMessage) {
        val binding = activity.binding
        val name = item.message.fname
        binding.replyIndicatorContent.text = "[卡片]"
        binding.replyIndicatorName.text = name
    }

    private fun replyReply(
        activity: ChatActivity,
        item: XYIMMessage
    ) {
        val binding = activity.binding
        val position = activity.messageAdapter.getItemPosition(item)
        val bubble: View? = activity.messageAdapter.getViewByPosition(position, R.id.bubble_container)
        val name = item.message.fname
        // The indicator shows the replyMsg text of the referenced message; the cast needs the
        // payload to be an XYReplyMessage, or it throws.
        val content = (item.message.getXyMessage() as XYReplyMessage<*>).replyMsg
        binding.replyIndicatorContent.text = content
        binding.replyIndicatorName.text = name
    }

    private fun replyMusic(activity: ChatActivity, item: XYIMMessage) {
        val binding = activity.binding

        val name = item.message.fname
        binding.replyIndicatorContent.text = "[音乐]"
        binding.replyIndicatorName.text = name
    }

    private fun replyLocation(
        activity: ChatActivity,
        item: XYIMMessage
    ) {
        val binding = activity.binding

        val name = item.message.fname
        binding.replyIndicatorContent.text = "[定位]"
        binding.replyIndicatorName.text = name
    }

    private fun replyMerge(
        activity: ChatActivity,
        item: XYIMMessage
    ) {
        val binding = activity.binding

        val name = item.message.fname
        binding.replyIndicatorContent.text = "[合并]"
        binding.replyIndicatorName.text = name
    }

    private fun replyFile(
        activity: ChatActivity,
        item: XYIMMessage
    ) {
        val binding = activity.binding

        val name = item.message.fname
        binding.replyIndicatorContent.text = "[文件]"
        binding.replyIndicatorName.text = name
    }

    private fun replayVideo(
        activity: ChatActivity,
        item: XYIMMessage
    ) {
        val binding = activity.binding

        val name = item.message.fname
        binding.replyIndicatorContent.text = "[视频]"
        binding.replyIndicatorName.text = name
    }

    private fun replyImage(activity: ChatActivity, item: XYIMMessage) {
        val binding = activity.binding

        val name = item.message.fname
        // This reads the shared message field, not item. getQuickActionWithType stores the same
        // message there before any reply can be tapped, so the two match unless another menu has
        // been built since. The safe calls give null when the field is empty, and null falls to
        // the image placeholder.
        if (message?.message?.getMsgType() == XYMessageType.CustomMeMeMessageType) {
            binding.replyIndicatorContent.text = "[表情]"
        } else {
            binding.replyIndicatorContent.text = "[图片]"
        }

        binding.replyIndicatorName.text = name
    }

    private fun replyVoice(activity: ChatActivity, item: XYIMMessage) {
        val binding = activity.binding

        val name = item.message.fname
        binding.replyIndicatorContent.text = "[语音]"
        binding.replyIndicatorName.text = name
    }

    private fun replyTXT(activity: ChatActivity, item: XYIMMessage) {
        val binding = activity.binding

        // Text replies show the payload's toString as the quoted content, so for a String payload
        // it is the message text itself.
        val content = item.message.getXyMessage().toString()
        val name = item.message.fname
        binding.replyIndicatorContent.text = content
        binding.replyIndicatorName.text = name
    }

    /**
     * Shows a bottom sheet whose confirm button dismisses it and sends the withdraw, and whose
     * cancel button only dismisses it. The dismiss listener is empty, so closing the sheet by back
     * press or drag has no other effect.
     */
    private fun showWithDrawDialog(context: Context, message: XYIMMessage) {
        val dialog =
            QMUIBottomSheet(context)
        val binding = XyBottomSheetWithdrawPopDialogBinding.inflate(LayoutInflater.from(context))
        dialog.addContentView(binding.root)
        dialog.setCancelable(true)
        // Dragging is allowed and the sheet fits its content height, so it can be swiped away as
        // well as cancelled with a tap.
        dialog.behavior.setAllowDrag(true)
        dialog.behavior.isFitToContents = true
        // A transparent root background leaves only the inflated layout's own background visible.
        dialog.rootView.setBackgroundColor(Color.TRANSPARENT)
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            XYIMMessageManager.getInstance().sendWithdrawMessage(message.message)
        }
        dialog.setOnDismissListener {

        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
