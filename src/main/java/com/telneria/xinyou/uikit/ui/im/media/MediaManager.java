/*
 * Plays audio files through one static MediaPlayer shared by every caller, and probes a file's
 * length with short-lived players of its own. playSound starts a new thread that enters the
 * synchronized playSounds, so only one thread at a time sets up the shared player. playSounds then
 * hands off to playMusic, which sets the completion callback, loads the file synchronously,
 * notifies the listener and starts playback. pause and resume share the isPause flag. isPlaying is
 * the guard that playMusic and stopPlay use before touching the player.
 */
package com.telneria.xinyou.uikit.ui.im.media;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * media管理
 */
public class MediaManager {
    /**
     * Shared by all static methods. It is created on the first playSounds call and replaced with a
     * fresh idle player by release and by isPlaying.
     */
    private static MediaPlayer mMediaPlayer;
    /**
     * Set only by pause and cleared only by resume, so resume restarts nothing that pause did not
     * stop.
     */
    private static boolean isPause;

    /**
     * Callbacks for one playback. onMusicThreadisPlaying fires after prepare succeeds and just
     * before start, and onMusicThreadCompletion fires from the player's completion listener.
     */
    public interface OnMusicThreadStatusListener {
        void onMusicThreadCompletion();

        void onMusicThreadisPlaying();
    }

    /**
     * 自己可以监听播放
     *
     * @param filePath
     */
    public static void playSound(String filePath, OnMusicThreadStatusListener onMusicThreadStatusListener) {
        // prepare and its file I/O run on this worker thread rather than the caller's. When calls
        // overlap, each waits for the class lock held by playSounds.
        new Thread(() -> playSounds(filePath, onMusicThreadStatusListener)).start();
    }

    private static synchronized void playSounds(String filePath, OnMusicThreadStatusListener onMusicThreadStatusListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mMediaPlayer.release();
                    return false;
                }
            });
        } else {
            mMediaPlayer.release();
        }
        playMusic(filePath, onMusicThreadStatusListener);
    }

    private static void playMusic(String filePath, OnMusicThreadStatusListener onMusicThreadStatusListener) {
        try {
            // A player that is still sounding is stopped, released and replaced before the new
            // listener and data source are attached.
            if (isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (onMusicThreadStatusListener != null) {
                        onMusicThreadStatusListener.onMusicThreadCompletion();
                    }
                }
            });
            // prepare blocks the worker thread until the file is loaded. If this or setDataSource
            // throws, the exception is printed and the listener gets neither callback.
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            if (onMusicThreadStatusListener != null) {
                onMusicThreadStatusListener.onMusicThreadisPlaying();
            }
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        // Only a player paused through pause is restarted. A stopped or never-paused player is
        // left as it is.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放当前播放器并重新创建
     */
    public static void release() {
        try {
            if (mMediaPlayer != null) {
                // After release the field still holds a fresh player rather than null, so later
                // calls find a non-null instance.
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = new MediaPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否正在播放音乐
     *
     * @return true表示正在播放，false表示没有播放
     */
    public static boolean isPlaying() {
        if (mMediaPlayer != null) {
            try {
                return mMediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                // isPlaying throws IllegalStateException when the player is in a state that does
                // not allow the query. The field is then swapped for a new idle player and false
                // is returned.
                mMediaPlayer = null;
                mMediaPlayer = new MediaPlayer();
            }

        }
        return false;
    }

    /**
     * 停止播放
     */
    public static void stopPlay() {
        if (isPlaying()) {
            // The player is stopped but neither released nor replaced.
            mMediaPlayer.stop();
        }
    }

    /**
     * 获取音频的时长
     *
     * @param filePath
     * @return 时长（毫秒）
     */
    public static long getMediaDuration(String filePath) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(filePath);
        mediaPlayer.prepare();
        // The duration from getDuration is an int in milliseconds, widened to long on return.
        int Duration = mediaPlayer.getDuration();
        mediaPlayer.reset();
        // Uses its own player and releases it, so the shared field and any current playback are
        // left as they are.
        mediaPlayer.release();
        return Duration;
    }

    /**
     * 录音时间是否合法
     * @param filePath
     * @return
     * true ：合法（时长超过1秒）
     */
    public static boolean isRecordValid(String filePath){
        boolean isValid = false;
        MediaPlayer mediaPlayer = null;
        try {
            // Exceptions from creating, loading or preparing are caught and printed instead of
            // thrown.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (mediaPlayer!=null){
                // The recording is valid only when it is strictly over 1000 ms. For example, 1000
                // gives false and 1001 gives true.
                isValid = mediaPlayer.getDuration() > 1000;
                mediaPlayer.stop();
                mediaPlayer.release();
            }

        }
        return isValid;
    }

}
