/*
 * A playback engine built around a VideoView: its constructor places the view inside the given
 * player, start plays a path or URL, and release stops playback and removes the view.
 */
package com.telneria.xinyou.uikit.ui.im.video.custmedia;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.telneria.xinyou.uikit.ui.im.video.player.Jzvd;

/**
 * 播放引擎：在播放器里放一个 VideoView 播放地址（网络地址或本地文件）
 */
public class JZMediaExo {
    private final VideoView videoView;

    /**
     * Jzvd.startVideo creates this class reflectively through this exact (Jzvd) constructor; index
     * 0 puts the video under the poster and any other overlays.
     */
    public JZMediaExo(Jzvd jzvd) {
        videoView = new VideoView(jzvd.getContext());
        jzvd.addView(videoView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void start(String url) {
        videoView.setVideoPath(url);
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        videoView.stopPlayback();
        // Detaching the view lets the next engine add a fresh one without stacking old ones.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }
}
