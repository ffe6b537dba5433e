package com.telneria.xinyou.uikit.ui

import android.view.View
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class TranspondMergeClickListener(private val activity: ChatActivity, val bottomSheet: QMUIBottomSheet): View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
        // Conversation picking opens from the dismiss listener in MERGE mode.
        bottomSheet.setOnDismissListener {
            //去选择会话
            activity.goToSelectPerson(ChatTranspondResultDialogBuider.TranspondType.MERGE, -1);
        }
    }

}
