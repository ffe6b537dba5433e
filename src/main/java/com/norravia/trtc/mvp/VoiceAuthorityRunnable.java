/*
 * Responds to a voice-authority grant for acceptId by setting voice authority to 1 on that
 * participant's entry in mUserOnList and on mBean, then offering a two-button dialog. Cancel
 * dismisses it and sets the close-all button status to false. Confirm dismisses it and, on the UI
 * thread, requests the record-audio permission, whose result VoicePermissionConsumer handles.
 */
package com.norravia.trtc.mvp;

import android.Manifest;

import com.norravia.trtc.R;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.permissions.RTCPermissions;

class VoiceAuthorityRunnable implements java.lang.Runnable {
    final String acceptId;
    final RTCActivity.SquareHandler1 parent;

    VoiceAuthorityRunnable(RTCActivity.SquareHandler1 parent, String acceptId) {
        this.parent = parent;
        this.acceptId = acceptId;
    }

    @Override
    public void run() {
        // While the shared dialog is showing, the run does nothing, including the authority
        // updates below.
        if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogAuthorVoice) || !RTCActivity.mWebsocketDialogAuthorVoice.isShowing()) {
            MeetPeopleResponse item = parent.activity.mUserOnList.get(parent.activity.getIndex(acceptId));
            // Both authority updates happen before the dialog appears, so they stand whichever
            // button is chosen.
            item.setVoiceAuthority(1);
            parent.activity.mBean.setVoiceAuthority(1);
            RTCActivity.mWebsocketDialogAuthorVoice =
                    new DialogUtils.Builder().setButtons(2).setCancelable(true)
                            .setTitle(AppGlobal.getStringResource(R.string.string_text_unmute_host))
                            .setCancelText(AppGlobal.getStringResource(R.string.string_text_unmute_no))
                            .setCancelListener(listener -> {
                                RTCActivity.mWebsocketDialogAuthorVoice.dismiss();
                                parent.activity.setMeetPeopleDialogCloseAllButtonStatus(false);
                            })
                            .setConfirmText(AppGlobal.getStringResource(R.string.string_text_open_now))
                            .setComfirListener(listener -> {
                                RTCActivity.mWebsocketDialogAuthorVoice.dismiss();
                                parent.activity.runOnUiThread(() -> new RTCPermissions(
                                        parent.activity).request(Manifest.permission.RECORD_AUDIO)
                                        .subscribe(new VoicePermissionConsumer(this)));
                            }).create(parent.activity);
            RTCActivity.mWebsocketDialogAuthorVoice.show();
        }
    }
}
