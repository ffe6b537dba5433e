/*
 * Shows a two-button, non-cancelable dialog on the handler's activity, but only when the shared
 * static dialog is not already showing, so repeated runs do not stack copies. The cancel button
 * dismisses it and, on the UI thread, requests the record-audio permission, passing the result to
 * AllVoicePermissionConsumer. The confirm button dismisses it, deselects the mute-audio button and
 * sets the meeting-people dialog's close-all button status to false.
 */
package com.norravia.trtc.mvp;

import android.Manifest;

import com.norravia.trtc.R;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.permissions.RTCPermissions;

class AllVoiceAuthorityRunnable implements java.lang.Runnable {
    final RTCActivity.SquareHandler1 parent;

    AllVoiceAuthorityRunnable(RTCActivity.SquareHandler1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogAuthorAllVoice) ||
                !RTCActivity.mWebsocketDialogAuthorAllVoice.isShowing()) {
            RTCActivity.mWebsocketDialogAuthorAllVoice = new DialogUtils.Builder().setTitle(
                    AppGlobal.getStringResource(R.string.string_text_unmute_host_choose))
                    .setButtons(2)
                    .setCancelable(false)
                    .setCancelText(AppGlobal.getStringResource(R.string.string_text_voice_open))
                    .setCancelListener(listener -> {
                        RTCActivity.mWebsocketDialogAuthorAllVoice.dismiss();
                        // Inside the lambda, this is the enclosing runnable, and the consumer
                        // reaches the activity through it as parent.parent.
                        parent.activity.runOnUiThread(() -> new RTCPermissions(parent.activity)
                                .request(Manifest.permission.RECORD_AUDIO)
                                .subscribe(new AllVoicePermissionConsumer(this)));
                    })
                    .setConfirmText(AppGlobal.getStringResource(R.string.string_text_unmute_no))
                    .setComfirListener(listener -> {
                        RTCActivity.mWebsocketDialogAuthorAllVoice.dismiss();
                        parent.activity.mMuteAudio.setSelected(false);
                        parent.activity.setMeetPeopleDialogCloseAllButtonStatus(false);
                    })
                    .create(parent.activity);
            RTCActivity.mWebsocketDialogAuthorAllVoice.show();
        }
    }
}
