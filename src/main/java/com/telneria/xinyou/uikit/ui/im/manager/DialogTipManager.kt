/*
 * Builds the confirmation dialogs shown when the user has been removed from a group or the group
 * has been dissolved. Both functions build the same message from the conversation's dissolve and
 * kick-out flags. showKickOutConfirmDialog builds and shows a dialog whose only button deletes the
 * group session and, if that succeeds, posts a bus event carrying the conversation.
 * getKickOutConfirmDialogWithRadius only configures a ToastDialog and returns it, so the caller
 * must show it and act on the button through its listener.
 */
package com.telneria.xinyou.uikit.ui.im.manager

import android.content.Context
import com.blankj.utilcode.util.BusUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.repository.XYConversationRepository
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 *  @description : 对话框管理类
 */
object DialogTipManager {

    /**
     * 被移出群聊或群聊解散时的确认弹框
     */
    fun showKickOutConfirmDialog(conversation: XYConversation, ctx: Context) {
        val conversationName = conversation.getConversationName()
        // Dissolve is checked before kick-out, so a conversation with both flags gets the
        // dissolved text; a conversation with neither flag gets an empty message.
        val message: String = when {
            // 群聊解散
            conversation.isDissolveGroup -> {
                conversationName + "群已被解散,该会话将自动删除"
            }
            // 被移除群聊
            conversation.isKictOutGroup -> {
                "您已被移出$conversationName" + "群,该会话将自动删除"
            }
            else -> {
                ""
            }
        }

        // Cancelling by back press or by touching outside is turned off, so the dialog closes only
        // through the confirm button, and that button always runs the delete attempt.
        QMUIDialog.MessageDialogBuilder(ctx)
            .setMessage(message)
            .setSkinManager(QMUISkinManager.defaultInstance(ctx))
            .addAction("确认", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    // The dialog is dismissed before deleting, and the bus event is posted only
                    // when deleteGroupSession returns true, so a failed deletion sends no event.
                    dialog.dismiss()

                    //执行删除逻辑
                    if (XYConversationRepository.getInstance().deleteGroupSession(conversation, null)) {
                        //删除会话成功后发出通知
                        BusUtils.post("踢出群聊或解散群聊事件", conversation)
                    }
                }
            })
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .create(R.style.xy_DialogTheme2).show()
    }

    fun getKickOutConfirmDialogWithRadius(conversation: XYConversation, ctx: Context,listener: ToastDialog.SingleSureButtonClickListener):ToastDialog {
        val conversationName = conversation.getConversationName()
        val message: String = when {
            // 群聊解散
            conversation.isDissolveGroup -> {
                conversationName + "群已被解散,该会话将自动删除"
            }
            // 被移除群聊
            conversation.isKictOutGroup -> {
                "您已被移出$conversationName" + "群,该会话将自动删除"
            }
            else -> {
                ""
            }
        }
        // The dialog is configured but not shown here, and nothing is deleted or posted; the
        // caller's listener decides what the confirm button does.
        val dialog = ToastDialog.newInstance(ctx)
        dialog.setNoTitle()
            .setContentText(message)
            //设置单按钮
            .setSingleBtn()
            .setSingleBtnText("确认")
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnSingleSureButtonClickListener(listener)
        return dialog
    }
}
