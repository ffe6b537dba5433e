package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.view.View
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class PhoneCallInviteClickListener(private val activity: ChatActivity, private val bottomSheet: QMUIBottomSheet) : View.OnClickListener {
    /**
     * The sheet closes right after selection launches, not when a result arrives.
     */
    override fun onClick(v: View?) {
        //邀请参会人
        SelectHelper.getInstance()
            .setType(SELECT_TYPE.AT)
            .setGroupId(activity.xyConversation.toId)
            .setMaxPersonCount(-1)
            .setTitle("添加参会人")
            .setCallback(object : SelectHelper.Callback {
                // This activity parameter shadows the outer one, so the outer one is named with
                // this@. The contacts may be null.
                override fun onResult(activity: Activity?, groups: MutableList<GroupInfo>?, contacts: MutableList<Contact>?) {
                    //打开选择视频会议
                    XYRtcManager.getInstance().openVideoMeeting(this@PhoneCallInviteClickListener.activity, this@PhoneCallInviteClickListener.activity.xyConversation.toId, contacts)
                }

            }).lanuch(activity)
        //关闭BottomSheet
        bottomSheet.dismiss()
    }

}
