/*
 * Binds a voice message row. It matches the play animation to the shared VoicePlayer, starts a
 * download when the audio file is not on disk, and shows the duration on one side of the bubble.
 * The base provider's convert is the last step inside the try, so an exception anywhere above it
 * skips that call and is only logged.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.voice.VoicePlayer;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class VoiceProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_chat_voice;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage model) {
        try {
            setShowDefaultChatContainerBg(true);
            AppCompatImageView ivVoice = helper.findView(R.id.iv_voice);
            AppCompatTextView tvLeft = helper.findView(R.id.left_time);
            AppCompatTextView tvRight = helper.findView(R.id.right_time);

            // VoicePlayer is shared across rows. Comparing its currently playing id with this
            // message's id decides whether this recycled row runs the animation, so a reused view
            // drops an animation that belonged to another message.
            VoicePlayer voicePlayer = VoicePlayer.getInstance(getContext());
            voicePlayer.setMergeDetail(isMergeDetail());
            String currentPlayingId = voicePlayer.getCurrentPlayingId();
            String id = model.getMessage().getMid();
            // 是否与正在播放的消息id一致
            if (currentPlayingId != null && currentPlayingId.equals(id)) {
                // 如果正在播放
                voicePlayer.startVoicePlayAnimation(model, ivVoice);
            } else {
                voicePlayer.stopVoicePlayAnition(model, ivVoice);
            }

            XYVoiceMessage message = (XYVoiceMessage) model.getMessage().getXyMessage();
            String filePath = message.getLocalUrl();
            // A null local path and a path with no file behind it both trigger a voice download of
            // the remote URL. The row still binds its duration in the meantime.
            if (filePath == null || !(new File(filePath).exists())) {
                XYIMDownLoadManager.INSTANCE.downloadFile(getContext(), message.getUrl(), XYIMDownLoadManager.FileType.VOICE);
            }
            int duration = message.getDuration();

            // Received messages and merged-detail views show the duration on the right. Only sent
            // messages outside merged detail show it on the left.
            if (isMergeDetail() || model.direct() != XYIMMessage.Direct.SEND) {
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(duration + "″");
            } else {
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvLeft.setText(duration + "″");
            }

            super.convert(helper, model);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

}
