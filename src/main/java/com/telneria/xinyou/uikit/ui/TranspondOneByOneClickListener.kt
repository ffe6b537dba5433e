package com.telneria.xinyou.uikit.ui

import android.view.View
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class TranspondOneByOneClickListener(val activity: ChatActivity, private val bottomSheet: QMUIBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
        //去选择会话
        bottomSheet.setOnDismissListener {
            // Conversation picking opens from the dismiss listener in ONE_BY_ONE mode.
            activity.goToSelectPerson(ChatTranspondResultDialogBuider.TranspondType.ONE_BY_ONE, -1)
        }
    }
}
