/*
 * Asks the local user, in a two-button, non-cancelable dialog titled with a participant's quoted
 * nickname, whether to grant that participant's unmute request. Either answer calls
 * changeParticipatorSettings for acceptId with the local user's id and then dismisses the dialog.
 */
package com.norravia.trtc.mvp;

import com.norravia.trtc.R;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;

class UnmuteRequestRunnable implements java.lang.Runnable {
    final String acceptId;
    final RTCActivity.SquareHandler1 parent;

    UnmuteRequestRunnable(RTCActivity.SquareHandler1 parent, String acceptId) {
        this.parent = parent;
        this.acceptId = acceptId;
    }

    @Override
    public void run() {
        int index = parent.activity.getIndex(acceptId);
        // An id that is not found yields -1, and the request is then dropped silently. A request
        // that arrives while the dialog is showing is also dropped, not queued.
        if (-1 != index) {
            MeetPeopleResponse item = parent.activity.mUserOnList.get(index);
            if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogVoice) || !RTCActivity.mWebsocketDialogVoice.isShowing()) {
                RTCActivity.mWebsocketDialogVoice =
                        new DialogUtils.Builder().setButtons(2).setCancelable(false).setTitle("\"" + item.getNickName() + "\"请求解除静音")
                                .setCancelText(AppGlobal.getStringResource(R.string.string_refuse_call))
                                .setCancelListener(listener -> {
                                    // Refusal and agreement pass the same arguments except the
                                    // second one, which is 0 here and 1 on confirm.
                                    parent.activity.changeParticipatorSettings(7, 0, 1, 0, acceptId,
                                            parent.activity.mBean.getUserID(), true);
                                    RTCActivity.mWebsocketDialogVoice.dismiss();
                                }).setConfirmText(AppGlobal.getStringResource(R.string.string_record_application_agree))
                                .setComfirListener(listener -> {
                                    parent.activity.changeParticipatorSettings(7, 1, 1, 0, acceptId,
                                            parent.activity.mBean.getUserID(), true);
                                    // The listeners read the static field at click time, so they
                                    // dismiss whatever dialog it holds at that moment.
                                    RTCActivity.mWebsocketDialogVoice.dismiss();
                                }).create(parent.activity);
                RTCActivity.mWebsocketDialogVoice.show();
            }
        }
    }
}
