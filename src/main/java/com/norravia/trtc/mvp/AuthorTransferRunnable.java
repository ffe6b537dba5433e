/*
 * When another participant hands the host role to the local user, shows a one-button,
 * non-cancelable notice that names them. It then closes the meeting-people and more dialogs,
 * clears the proposer and refreshes the recording widgets.
 */
package com.norravia.trtc.mvp;

import com.norravia.trtc.R;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.StrUtils;

class AuthorTransferRunnable implements java.lang.Runnable {
    final String userId;
    final RTCActivity.SquareHandler1 parent;

    AuthorTransferRunnable(RTCActivity.SquareHandler1 parent, String userId) {
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public void run() {
        // If the shared notice is already showing, the whole run is skipped, including the dialog
        // closing and the resets below.
        if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogAuthor) || !RTCActivity.mWebsocketDialogAuthor.isShowing()) {
            int index = parent.activity.getIndex(userId);
            // An index of -1 means userId is not in mUserOnList, and returning here keeps that
            // value out of the list lookup below.
            if (index == -1) return;
            // The title is the formatted nickname followed by a fixed second line.
            RTCActivity.mWebsocketDialogAuthor =
                    new DialogUtils.Builder().setTitle(StrUtils
                            .fomateName2RealName(parent.activity.mUserOnList.get(index)
                                    .getNickName()) + "\n已将主持人身份移交给你")
                            .setButtons(1).setCancelable(false)
                            .setConfirmText(AppGlobal.getStringResource(R.string.string_text_iKnow))
                            .setComfirListener(listener -> RTCActivity.mWebsocketDialogAuthor.dismiss())
                            .create(parent.activity);
            RTCActivity.mWebsocketDialogAuthor.show();
            parent.activity.dismissDialog(parent.activity.mMeetPeopleDialog);
            parent.activity.dismissDialog(parent.activity.mMeetRoomMoreDialog);
            parent.activity.mProposer = null;//将提议者置空
            parent.activity.setRecordVideoStatus2Widget();//授权状态判断(包括显示录制)
        }
    }
}
