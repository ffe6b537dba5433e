package com.telneria.xinyou.uikit.ui

import android.view.View
import com.telneria.xinyou.uikit.ui.im.manager.QuickChatPopManager
import com.telneria.xinyoulib.common.bean.Contact

//底部消息编辑发送监听器
internal class SendClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val str = activity.binding.editText.text.toString()
        // 0 is View.VISIBLE: while the reply tip shows, the text goes out as a reply, and nothing
        // is sent if no quoted message is held.
        if (0 == activity.binding.replayTips.visibility) {
            //引用回复文本消息处理
            activity.binding.replayTips.visibility = View.GONE
            val message = QuickChatPopManager.message
            if (message != null) {
                activity.sendReplyMessage(str, message)
            }
        } else if (activity.atUsers.size > 0) {
            //发送at消息，判断是否存在@所有人
            activity.atAll = str.contains("@所有人") && activity.atUsers.size > 0
            //@ 的是群成员
            if (!activity.atAll) {
                // Only contacts whose "@name" still appears in the text are mentioned.
                val tempList: MutableList<Contact> = ArrayList()
                for (contact in activity.atUsers) {
                    if (str.contains("@" + contact.name)) {
                        tempList.add(contact)
                    }
                }
                activity.sendAtMsg(str, tempList, activity.atAll)
            } else {
                activity.sendAtMsg(str, activity.atUsers, activity.atAll)
            }
        } else {
            activity.sendTextmsg(str)
        }
        // Input and pending mentions are cleared on every path; the scroll waits 200 ms.
        activity.binding.editText.setText("")
        activity.atUsers.clear()
        activity.binding.editText.postDelayed({ activity.scrollToBottom(true) }, 200)
    }

}
