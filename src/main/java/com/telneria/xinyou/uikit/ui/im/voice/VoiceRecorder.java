/*
 * Records microphone audio as AMR-NB to a new timestamped file and reports the level to a Handler
 * while recording. startRecording first discards any unfinished recording, stopRecoding ends it
 * and returns whole seconds, and discardRecording ends it and deletes the file. All three go
 * through release, which clears the recording flag that stops the level loop.
 */
package com.telneria.xinyou.uikit.ui.im.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;


import java.io.File;

/**
 * 录音：AMR 格式录到应用语音目录，录音时每 100ms 把音量（0-1000）以 msg.what 发给 handler
 */
public class VoiceRecorder {
    private final Context context;
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void startRecording() throws Exception {
        discardRecording();
        // Uses the app's external files directory when there is one, otherwise internal storage.
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "voice");
        dir.mkdirs();
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A failed prepare or start releases the recorder and deletes the empty file before
            // rethrowing.
            discardRecording();
            throw e;
        }
        final MediaRecorder current = recorder;
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop ends once recording stops or a newer recorder replaces the captured
                // one, so a loop from an earlier recording stops instead of polling a released
                // recorder.
                if (!recording || recorder != current) {
                    return;
                }
                // getMaxAmplitude gives the peak since the last call, 0 to 32767, which is scaled
                // to 0-1000: 16384 gives 500, and the product stays within int range.
                handler.sendEmptyMessage(Math.min(1000, current.getMaxAmplitude() * 1000 / 32767));
                handler.postDelayed(this, 100);
            }
        });
    }

    public void discardRecording() {
        if (recorder != null) {
            release();
            if (file != null) {
                file.delete();
            }
        }
    }

    /**
     * @return 录音的秒数，不足 1 秒时为 0（文件删除）
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        release();
        // Whole seconds, truncated: 1.9 s gives 1, and 0.8 s gives 0 and deletes the file.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds < 1) {
            file.delete();
            return 0;
        }
        return seconds;
    }

    private void release() {
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() throws when nothing was recorded
        }
        // Released even when stop threw, then nulled so later calls see no recording.
        recorder.release();
        recorder = null;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public boolean isRecording() {
        return recording;
    }
}
