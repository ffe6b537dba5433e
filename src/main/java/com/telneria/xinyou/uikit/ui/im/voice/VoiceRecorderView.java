/*
 * An overlay view that turns press-to-speak gestures into start, cancel and finish calls on a
 * VoiceRecorder and shows the matching hint. Touch down stops any voice playback and starts
 * recording. Dragging above the pressed button switches the hint to release-to-cancel. On lift,
 * the view either discards the audio or, when the recorder reports a positive length, passes the
 * file path and length to the callback. A screen-dim wake lock is held while recording and
 * released on every stop or discard path, and the recorder is given a handler that drives the
 * level animation.
 */
package com.telneria.xinyou.uikit.ui.im.voice;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.telneria.xinyou.uikit.R;

import me.bogerchan.niervisualizer.NierVisualizerManager;

public class VoiceRecorderView extends RelativeLayout {

    protected Context context;
    private LottieAnimationView voiceAnim;
    private AppCompatImageView voice_cancel;
    private CardView root;
    private SurfaceView sv_wave;

    protected TextView recordingHint;
    protected VoiceRecorder voiceRecorder;

    protected android.os.PowerManager.WakeLock wakeLock;

    /**
     * The recorder is given this handler. Each message's what becomes the Lottie progress scaled
     * by 0.001, so a what of 500 shows the frame at 0.5 and a what of 1000 shows the last frame.
     */
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            float progress = msg.what;
            LogUtils.e(progress);
            voiceAnim.setProgress((progress * 0.001f));
        }
    };

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    /**
     * Views are looked up only after the layout is inflated into this view, and the recorder is
     * built with the handler above.
     */
    private void init(Context context) {
        initRecordVisual();
        LayoutInflater.from(context).inflate(R.layout.xy_widget_voice_recorder, this);
        voiceAnim = (LottieAnimationView) findViewById(R.id.voice_anim);
        voiceAnim.setAnimation("voice_anim.json");
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        voice_cancel = findViewById(R.id.voice_cancel);
        root = findViewById(R.id.voice_root);
        sv_wave = findViewById(R.id.sv_wave);
        voiceRecorder = new VoiceRecorder(context, micImageHandler);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The screen-dim lock keeps the screen on while a message is being recorded.
        wakeLock = powerManager.newWakeLock(android.os.PowerManager.SCREEN_DIM_WAKE_LOCK, "im:voice:wakelock");
    }

    private NierVisualizerManager manager;

    /**
     * The visualizer source reports zero length and zero interval, and returns empty wave and FFT
     * arrays.
     */
    private void initRecordVisual() {
        manager = new NierVisualizerManager();
        manager.init(new NierVisualizerManager.NVDataSource(){

            private byte[] buffer = new byte[512];

            @Override
            public int getDataLength() {
                return 0;
            }

            @Override
            public byte[] fetchWaveData() {
                return new byte[0];
            }

            @Override
            public byte[] fetchFftData() {
                return new byte[0];
            }

            @Override
            public long getDataSamplingInterval() {
                return 0;
            }
        }) ;
    }

    /**
     * Event coordinates are relative to the pressed view v, so a negative y means the finger has
     * moved above its top edge. Returning true on down keeps the move and up events coming to this
     * handler.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, VoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // A playing voice message is stopped first, and its stop also notifies that
                    // player's completion listener.
                    VoicePlayer voicePlayer = VoicePlayer.getInstance(context);
                    if (voicePlayer.isPlaying()) voicePlayer.stop();
                    v.setPressed(true);
                    startRecording();
                } catch (Exception e) {
                    v.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (event.getY() < 0) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is handled like a release: above the button it discards the
            // audio, otherwise it stops recording and may send.
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    discardRecording();

                } else {
                    // stop recording and send voice file
                    try {
                        int length = stopRecoding();
                        // A length of zero or less is reported as too short, and nothing is sent.
                        if (length > 0) {
                            if (recorderCallback != null) {
                                String filePath = getVoiceFilePath();
                                recorderCallback.onVoiceRecordComplete(filePath, length);
                            }
                        } else {
                            Toast.makeText(context, R.string.xy_The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            // getAction() keeps the pointer-index bits, so a second finger's down or up events
            // match none of the cases above and land here, which discards the recording.
            default:
                discardRecording();
                return false;
        }
    }

    public void startRecording() {
        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            Toast.makeText(context, R.string.xy_Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The timeout is 10 × 60 × 1000 = 600000 ms, so the lock lapses after ten minutes even
            // if no stop path releases it.
            wakeLock.acquire(10 * 60 * 1000l);
            this.setVisibility(View.VISIBLE);
            recordingHint.setText(context.getString(R.string.xy_move_up_to_cancel));
            recordingHint.setBackgroundColor(Color.TRANSPARENT);
            voiceRecorder.startRecording();
        } catch (Exception e) {
            // A failed start is rolled back: the lock, any partial recording and the overlay are
            // undone before the failure toast appears.
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (voiceRecorder != null)
                voiceRecorder.discardRecording();
            this.setVisibility(View.GONE);
            Toast.makeText(context, R.string.xy_recoding_fail, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public void showReleaseToCancelHint() {
        recordingHint.setText(context.getString(R.string.xy_release_to_cancel));
        voice_cancel.setVisibility(VISIBLE);
        voiceAnim.setVisibility(GONE);
        root.setCardBackgroundColor(getResources().getColor(R.color.xy_voice_cancel_send));
    }

    public void showMoveUpToCancelHint() {
        recordingHint.setText(context.getString(R.string.xy_move_up_to_cancel));
        voice_cancel.setVisibility(GONE);
        voiceAnim.setVisibility(VISIBLE);
        root.setCardBackgroundColor(getResources().getColor(R.color.xy_half_transparent));
        recordingHint.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The lock is always released first. The overlay is hidden only when the recorder was still
     * recording, and any error from discarding is dropped.
     */
    public void discardRecording() {
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            // stop recording
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                this.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Hides the overlay and frees the lock before asking the recorder to stop, so both happen even
     * if stopping throws. The returned length decides whether the touch handler sends the
     * recording or shows the too-short toast.
     */
    public int stopRecoding() {
        this.setVisibility(View.GONE);
        if (wakeLock.isHeld())
            wakeLock.release();
        return voiceRecorder.stopRecoding();
    }

    /**
     * The touch handler reads this right after stopRecoding, for the file just finished.
     */
    public String getVoiceFilePath() {
        return voiceRecorder.getVoiceFilePath();
    }

    public boolean isRecording() {
        return voiceRecorder.isRecording();
    }


    /**
     * Invoked only when the finger is released below the button's top edge and the recorder
     * reports a positive length.
     */
    public interface VoiceRecorderCallback {
        /**
         * on voice record complete
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

}
