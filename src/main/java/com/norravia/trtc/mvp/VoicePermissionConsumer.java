/*
 * Handles the record-audio permission result requested from VoiceAuthorityRunnable's dialog, and a
 * refusal shows the microphone-permission dialog.
 */
package com.norravia.trtc.mvp;

import com.norravia.trtc.R;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.PermissionChecker;

import io.reactivex.functions.Consumer;

class VoicePermissionConsumer implements Consumer<Boolean> {
    final VoiceAuthorityRunnable parent;

    VoicePermissionConsumer(VoiceAuthorityRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (!granted) {
            PermissionChecker.showPermissionDialog(parent.parent.activity, AppGlobal.getStringResource(
                    R.string.string_text_microphone_authority), null);
        } else {
            // The value sent depends on the mute-audio button: selected sends 0 and unselected
            // sends 1. Unlike the all-voice path, this branch leaves the button's selection
            // unchanged.
            parent.parent.activity.sendAudioRequest(parent.parent.activity.mMuteAudio.isSelected() ? 0 : 1);
            parent.parent.activity.setMeetPeopleDialogCloseAllButtonStatus(true);
        }
    }
}
