/*
 * Plays chat voice messages through one shared MediaPlayer, with an animated icon on the message's
 * view while it plays. A caller first binds a message and icon view with bindDateAndView, then
 * calls play. If a local file exists, play stops anything already playing and plays it; if not, it
 * downloads the file and calls play again from the download callback. stop() is the teardown path:
 * it releases the audio mode, resets the player, restores the icon's still frame and passes the
 * player to the caller's completion listener. playingId, msg, animationView and the listener are
 * shared state that these steps read and overwrite.
 */
package com.telneria.xinyou.uikit.ui.im.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.media.AudioModeManger;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

/**
 * desc:  针对聊天的语音播放管理
 */

public class VoicePlayer {

    private static final String TAG = "ConcurrentMediaPlayer";

    /**
     * One player is reused for every message; play resets it before each new data source, and stop
     * resets it afterwards.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Single process-wide player. It keeps the application Context, not the one passed, which may
     * be an Activity not yet attached (a field initializer).
     */
    private static VoicePlayer instance;

    private final AudioModeManger audioModeManger;

    private MediaPlayer.OnCompletionListener onCompletionListener;

    private AppCompatImageView animationView;
    private AnimationDrawable voiceAnimation;
    private Context context;
    /**
     * Holds the message id of the current playback and is null when idle; stop clears it, so
     * getCurrentPlayingId lets a row tell whether it is the one playing.
     */
    private String playingId;
    private XYIMMessage msg;
    /**
     * When true, every message uses the received-side icons whatever its direction.
     */
    private boolean isMergeDetail = false;

    private VoicePlayer(Context context) {
        this.context = Utils.getApp();
        mediaPlayer = new MediaPlayer();
        audioModeManger = new AudioModeManger(this.context);
    }

    /**
     * The player is created on the first call under the class lock; later calls return the same
     * player and ignore their argument.
     */
    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer(context);
                }
            }
        }
        return instance;
    }

    public void setMergeDetail(boolean isMergeDetail) {
        this.isMergeDetail = isMergeDetail;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * Must run before play, because msg and the view are read by play, by the download callback's
     * replay and by stop.
     */
    public void bindDateAndView(AppCompatImageView view, XYIMMessage msg) {
        this.animationView = view;
        this.msg = msg;
    }

    /**
     * 调用此播放函数前，需要先调用bindDateAndView接口绑定数据
     */
    public void play(MediaPlayer.OnCompletionListener onCompletionListener) {

        // Non-voice messages return here without touching any playback already running.
        if (!(msg.getMessage().getXyMessage() instanceof XYVoiceMessage)) {
            return;
        }
        // stop() clears animationView through stopVoicePlayAnition, so the newly bound view is
        // saved and put back to receive the new animation.
        AppCompatImageView boundView = animationView;
        if (mediaPlayer.isPlaying())
            stop();
        animationView = boundView;


        playingId = msg.getMessage().getMid();
        // This is set after the stop above, so that stop notifies the previous caller's listener,
        // not this one.
        this.onCompletionListener = onCompletionListener;

        XYVoiceMessage voiceMessage = (XYVoiceMessage) msg.getMessage().getXyMessage();

        try {
            setSpeaker();
            // Concatenation turns a null local path into the text "null", which names no existing
            // file and so falls into the download branch.
            String uri = "" + voiceMessage.getLocalUrl();
            File voiceFile = new File(uri);
            if (uri == null || !voiceFile.exists() || voiceFile.length() <= 0) {
                downloadVoice(msg.getMessage());
            } else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, UriUtils.file2Uri(voiceFile));
                mediaPlayer.prepare();

                // The caller's listener is not set on the player; completion goes through stop(),
                // which calls it, and then the listener is dropped so a later stop() will not call
                // it again.
                mediaPlayer.setOnCompletionListener(mp -> {
                    stop();
                    playingId = null;
                    this.onCompletionListener = null;
                });
                mediaPlayer.start();
                audioModeManger.setPlaying(true);
                startVoicePlayAnimation(msg, animationView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }

    }

    /*
     * 从服务器下载语音
     */
    private void downloadVoice(XYChatMessage chatMsg) {
        XYVoiceMessage message = (XYVoiceMessage) chatMsg.getXyMessage();
        String downloadUrl = message.getUrl();
        String fileName = XYFileUtils.getFileName(downloadUrl);
        String dirPath = XYFileUtils.getAppVoiceDir().getAbsolutePath();
        XYIMDownLoadManager.INSTANCE.downloadFile(context, downloadUrl, XYIMDownLoadManager.FileType.VOICE, new XYIMDownLoadManager.SimpleDownloadListener() {
            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                super.taskEnd(task, cause, realCause);
                // A download that ends in any state other than completed returns here, and nothing
                // is played.
                if (cause != EndCause.COMPLETED) {
                    return;
                }
                message.setLocalUrl(dirPath + "/" + fileName);
                // Replays with whatever message, view and listener are bound when the download
                // ends; for the same message, the local path set above now points at the
                // downloaded file.
                play(onCompletionListener);

                // Persists the message body, which now carries the local path, and also stores
                // that path under the message's msid.
                MessageField messageField = new MessageField();
                messageField.msid = chatMsg.getMsid();
                messageField.body = GsonUtils.toJson(message);

                XYMessageRepository.getInstance().updateMessageField(messageField);
                MmkvUtil.getInstance().putString(chatMsg.getMsid().toString(), dirPath + "/" + fileName);
            }
        });
    }

    /**
     * The listener is not cleared here, so after a manual stop() it fires again on the next stop()
     * until play replaces it or playback completes.
     */
    public void stop() {
        audioModeManger.unregister();
        audioModeManger.setPlaying(false);
        mediaPlayer.stop();
        mediaPlayer.reset();
        if (animationView != null) {
            stopVoicePlayAnition(msg, animationView);
        }
        playingId = null;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void unBindAnimateView() {
    }


    /**
     * 听筒模式播放
     */
    private void setSpeaker() {
        audioModeManger.register();
        // The voice-call stream routes audio as in a phone call rather than through the music
        // stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
    }

    public void startVoicePlayAnimation(XYIMMessage message, AppCompatImageView imageView) {
        // A merged-detail view or a received message gets the from-side animation; sent messages
        // get the to-side one.
        if (isMergeDetail || message.direct() == XYIMMessage.Direct.RECEIVE) {
            imageView.setImageResource(R.anim.xy_voice_from_icon);
        } else {
            imageView.setImageResource(R.anim.xy_voice_to_icon);
        }
        // The resource set above is an animation list, so the view's drawable can be cast and
        // started.
        voiceAnimation = (AnimationDrawable) imageView.getDrawable();
        voiceAnimation.start();
    }

    public void stopVoicePlayAnition(XYIMMessage message, AppCompatImageView imageView) {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        // Clearing the view here means a later stop() resets no icon until a view is bound again.
        animationView = null;
        if (isMergeDetail || message.direct() == XYIMMessage.Direct.RECEIVE) {
            imageView.setImageResource(R.drawable.xy_chatfrom_voice_playing_f3);
        } else {
            imageView.setImageResource(R.drawable.xy_chatto_voice_playing_f3);
        }
    }


}
