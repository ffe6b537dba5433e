/*
 * Builds in code a full-size VideoView with a top control bar holding a title, a delete button and
 * a share button. playWithList copies the records and starts at index 0. Each completion moves on
 * to the next record, and when the list runs out the state falls back to paused. Every start and
 * every tap shows the bar and reschedules mHideRunnable, which is built around this view as its
 * IController. Delete and share go to the IVideoManger set by setVideoManger and do nothing until
 * one is set.
 */
package com.norravia.trtc.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.norravia.trtc.player.controller.HideViewControllerViewRunnable;
import com.norravia.trtc.player.controller.IController;
import com.norravia.trtc.player.utils.IVideoManger;

import java.util.ArrayList;
import java.util.List;

/**
 * The replay player: plays a meeting's recordings one after another, with a control bar (title,
 * delete, share) that hides itself a few seconds after it was shown by a tap.
 * Play state 1 playing, 2 paused; play mode 1 window, 2 full screen, 3 float.
 */
public class RTCSuperPlayerView extends FrameLayout implements IController {
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYSTATE_PAUSE = 2;
    public static final int PLAYMODE_WINDOW = 1;
    /**
     * In milliseconds for postDelayed, so the bar hides 5 seconds after the last show.
     */
    private static final long HIDE_DELAY = 5000;

    private final VideoView mVideoView;
    private final LinearLayout mControlBar;
    private final TextView mTvTitle;
    private final Button mBtnDelete;
    private final Runnable mHideRunnable = new HideViewControllerViewRunnable(this);
    /**
     * This view's own copy of the list passed to playWithList, so later changes to the caller's
     * list do not affect playback.
     */
    private final List<VideoRecord> mRecords = new ArrayList<>();
    private IVideoManger mVideoManger;
    /**
     * Index into mRecords of the record now playing; the completion listener adds 1 to it.
     */
    private int mIndex;
    private int mPlayState = PLAYSTATE_PAUSE;
    private int mPlayMode = PLAYMODE_WINDOW;

    public RTCSuperPlayerView(Context context) {
        this(context, null);
    }

    public RTCSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mControlBar = new LinearLayout(context);
        mTvTitle = new TextView(context);
        // Width 0 with weight 1 makes the title take all the space left after the two buttons.
        mControlBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button delete = new Button(context);
        mBtnDelete = delete;
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            if (mVideoManger != null) {
                mVideoManger.deleteVideo();
            }
        });
        mControlBar.addView(delete);
        Button share = new Button(context);
        share.setText("分享");
        share.setOnClickListener(v -> {
            if (mVideoManger != null) {
                mVideoManger.shareVideo();
            }
        });
        mControlBar.addView(share);
        // Added after the VideoView, so it is drawn on top of the video.
        addView(mControlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Chains playback: when one record ends, the next index is tried, and playAt ends the
        // chain past the last record.
        mVideoView.setOnCompletionListener(mp -> playAt(mIndex + 1));
        // A tap anywhere on the player shows the bar again and restarts the hide timer.
        setOnClickListener(v -> show());
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /** deleteVisibility: whether this user may delete the recordings (View.VISIBLE or GONE). */
    public void setVideoManger(IVideoManger videoManger, int deleteVisibility) {
        mVideoManger = videoManger;
        mBtnDelete.setVisibility(deleteVisibility);
    }

    public void playWithList(List<VideoRecord> records) {
        // Cleared first, so a second call replaces the list rather than appending to it. A null
        // list leaves it empty, and playAt(0) then only sets the paused state.
        mRecords.clear();
        if (records != null) {
            mRecords.addAll(records);
        }
        playAt(0);
    }

    private void playAt(int index) {
        // Covers both the end of the list and an empty list. With 3 records, finishing index 2
        // calls playAt(3), which marks the player paused and returns.
        if (index >= mRecords.size()) {
            mPlayState = PLAYSTATE_PAUSE;
            return;
        }
        mIndex = index;
        mVideoView.setVideoURI(Uri.parse(mRecords.get(index).url));
        mVideoView.start();
        mPlayState = PLAYSTATE_PLAYING;
        // Shows the bar each time a new record starts, not only on a tap.
        show();
    }

    private void show() {
        mControlBar.setVisibility(VISIBLE);
        // Removing the pending runnable first keeps only one hide queued, so repeated taps extend
        // the delay instead of hiding early.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }

    @Override
    public void hide() {
        mControlBar.setVisibility(GONE);
    }

    public int getPlayState() {
        return mPlayState;
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    /**
     * Only records the mode; this view changes no layout for it.
     */
    public void requestPlayMode(int playMode) {
        mPlayMode = playMode;
    }

    public void onResume() {
        // Resumes only when a list was loaded, so onResume before playWithList does not start an
        // empty VideoView.
        if (!mRecords.isEmpty()) {
            mVideoView.start();
            mPlayState = PLAYSTATE_PLAYING;
        }
    }

    public void onPause() {
        mVideoView.pause();
        mPlayState = PLAYSTATE_PAUSE;
    }

    public void resetPlayer() {
        mVideoView.stopPlayback();
        mPlayState = PLAYSTATE_PAUSE;
    }

    /**
     * Cancels the queued hide so it cannot run after release, then stops playback and empties the
     * list, so a later onResume does nothing.
     */
    public void release() {
        removeCallbacks(mHideRunnable);
        mVideoView.stopPlayback();
        mRecords.clear();
    }
}
