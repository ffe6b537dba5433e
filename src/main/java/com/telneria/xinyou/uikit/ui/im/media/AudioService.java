/*
 * Records microphone audio into AAC files in one directory through a single shared instance.
 * prepareAudio creates the directory if needed, starts a MediaRecorder writing to a new randomly
 * named .aac file and notifies the AudioStageListener once recording has begun; getVoiceLevel
 * reads the level while recording. release stops and frees the recorder but keeps the file, while
 * cancel also deletes the file.
 */
package com.telneria.xinyou.uikit.ui.im.media;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 音频录制类
 *
 */
public class AudioService {
    public static final int INVALID_RECORD_FILE = 10001;
    public static final int RECORD_SUCCESS= 10000;
    public static final int RECORD_UPLOAD_FAIL= 10002;

    private MediaRecorder mRecorder;
    private String mDirString;

    // 录音文件
    private String mCurrentFilePathString;

    private static AudioService mInstance;
    private boolean isPrepared;// 是否准备好了

    private AudioService(String dir) {
        mDirString = dir;
    }

    /**
     * 单例获取
     *
     * @return
     */
    public static AudioService getInstance(String dir) {
        // The directory is fixed by the first call; later calls return the same instance and
        // ignore their dir argument.
        if (mInstance == null) {
            synchronized (AudioService.class) {
                if (mInstance == null) {
                    mInstance = new AudioService(dir);
                }
            }
        }
        return mInstance;
    }

    public void setOnAudioStageListener(AudioStageListener listener) {
        this.mListener = listener;
    }

    /**
     * 准备
     */
    public void prepareAudio() {
        try {
            // Cleared first so getVoiceLevel returns 1 while a new recording is being set up or
            // after setup fails.
            isPrepared = false;

            File file = new File(mDirString);
            if (!file.exists()) {
                file.mkdirs();
            }

            // Random UUID names keep each recording from overwriting an earlier one.
            String fileName = generalFileName();
            // 录音文件
            file = new File(file, fileName);
            mCurrentFilePathString = file.getAbsolutePath();

            mRecorder = new MediaRecorder();
            // 设置输出文件
            mRecorder.setOutputFile(file.getAbsolutePath());
            // 设置MediaRecorder的音频源为麦克风
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置音频的格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            // 设置音频的编码为AAC
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // If prepare or start throws, the error is printed and cancel releases the recorder,
            // deletes the new file and clears mCurrentFilePathString.
            mRecorder.prepare();
            mRecorder.start();
            // 准备结束
            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            cancel();
        } catch (IOException e) {
            e.printStackTrace();
            cancel();
        }
    }

    /**
     * 随机生成文件的名称
     *
     * @return
     */
    private String generalFileName() {
        return UUID.randomUUID().toString() + ".aac";
    }

    /**
     * 获得录音音量大小
     *
     * @param maxLevel
     * @return
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            try {
                // getMaxAmplitude gives the peak since the previous call, 0 to 32767, so the
                // result runs from 1 to maxLevel; e.g. maxLevel 7 and amplitude 16384 give
                // 7*16384/32768+1 = 3+1 = 4.
                return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                return 1;
            }
        }

        return 1;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Returns early when there is no recorder, so calling release or cancel twice does nothing
        // more.
        if (mRecorder == null) {
            return;
        }

        try {
            // stop throws if recording never started or captured no data; the catches let the
            // release below still run so the recorder is freed.
            mRecorder.setOnErrorListener(null);
            mRecorder.setOnInfoListener(null);
            mRecorder.setPreviewDisplay(null);
            mRecorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
    }

    /**
     * 取消,因为prepare时产生了一个文件
     */
    public void cancel() {
        release();
        // The path is cleared after the delete, so getCurrentFilePath returns null after cancel.
        if (mCurrentFilePathString != null) {
            File file = new File(mCurrentFilePathString);
            file.delete();
            mCurrentFilePathString = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePathString;
    }

    public AudioStageListener mListener;

    /**
     * 回调准备完毕
     */
    public interface AudioStageListener {
        void wellPrepared();
    }

}
