/*
 * Plays back a meeting's recordings. onCreate reads the intent string list "list" (index 0 meeting
 * number, 1 subject, 2 initiator user id) and requests the recordings. handlerResult turns each
 * returned item into a VideoRecord and only then builds and starts the player; when nothing comes
 * back it shows the deleted screen instead. The player's delete callback confirms through a dialog
 * and sends a delete request, whose reply stops the player, empties records and shows the deleted
 * screen. Lifecycle callbacks touch the player only while records is non-empty, and result code 1
 * is set when the record is found deleted or absent.
 */
package com.norravia.trtc.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravia.trtc.R;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.bean.request.DeleteVideoRequest;
import com.norravia.trtc.http.bean.request.MeetVideoRequest;
import com.norravia.trtc.http.bean.request.ShareRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.DeleteVideoResponse;
import com.norravia.trtc.http.bean.response.MeetVideoResponse;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.MeetVideoContract;
import com.norravia.trtc.mvp.present.MeetVideoPresent;
import com.norravia.trtc.player.RTCSuperPlayerGlobalConfig;
import com.norravia.trtc.player.RTCSuperPlayerView;
import com.norravia.trtc.player.VideoRecord;
import com.norravia.trtc.player.utils.IVideoManger;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RTC_MeetVideoActivity extends BaseView<MeetVideoPresent, MeetVideoContract.View<MeetVideoResponse>> {
    LinearLayout mplayer;
    ImageView replay_back;
    TextView replay_title;
    TextView tv_replay;
    ImageView iv_replay;
    /**
     * Meeting number from index 0 of the intent list; sent with both the load and the delete
     * request.
     */
    String meetingNo;
    /**
     * Filled by initRecord before initPlayer runs, so a non-empty list also means mSuperPlayerView
     * has been assigned; the lifecycle methods rely on this.
     */
    private List<VideoRecord> records = new ArrayList<>();
    private RTCSuperPlayerView mSuperPlayerView;
    /**
     * Static, so it outlives a single activity; onDestroy sets it to null so the next activity
     * builds a dialog whose listeners refer to that activity.
     */
    private static Dialog deleteVideoDialog = null;
    String meetingSubject;
    /**
     * Initiator user id from index 2 of the intent list; compared with the current user to choose
     * the visibility value passed with the video manager.
     */
    String mInitiatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtc_meet_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mplayer = (LinearLayout) findViewById(R.id.ll_player);
        replay_back = (ImageView) findViewById(R.id.iv_replay_back);
        replay_title = (TextView) findViewById(R.id.tv_replay_title);
        tv_replay = (TextView) findViewById(R.id.tv_replay);
        iv_replay = (ImageView) findViewById(R.id.iv_replay);
        replay_back.setOnClickListener(v -> {
            finish();
        });
        if (getIntent() != null) {
            // All three reads expect the extra to hold at least three strings.
            replay_title.setText(StrUtils.buildString(getIntent().getStringArrayListExtra("list").get(1)));
            meetingNo = getIntent().getStringArrayListExtra("list").get(0);
            mInitiatorId = getIntent().getStringArrayListExtra("list").get(2);
            MeetVideo();
        }
    }

    /**
     * A value of 0 uses the deleted text and image and sets result 1; any other value uses the
     * second pair and leaves the result unset. The player area is hidden in both cases.
     */
    private void setReplayUI(int i) {
        mplayer.setVisibility(View.GONE);
        tv_replay.setText(AppGlobal.getStringResource(i == 0 ? R.string.string_record_has_delete : R.string.string_record_authority_no));
        iv_replay.setBackground(getResources().getDrawable(i == 0 ? R.mipmap.icon_record_deleted_bg : R.mipmap.icon_record_authrity_bg));
        if (i == 0) {
            setResult(1);
        }
    }


    /**
     * Called only after initRecord has filled records, because playWithList receives that list.
     */
    private void initPlayer() {
        mSuperPlayerView = (RTCSuperPlayerView) findViewById(R.id.sp_video_player);
        RTCSuperPlayerGlobalConfig mPlayerConfig = RTCSuperPlayerGlobalConfig.getInstance();
        // 关闭悬浮窗播放
        mPlayerConfig.enableFloatWindow = false;
        // 设置播放器缓存策略
        mPlayerConfig.maxCacheItem = 5;
        mPlayerConfig.enableHWAcceleration = true;
        // 设置播放器渲染模板
        mPlayerConfig.renderMode = 1;
        // 禁用锁屏
        mPlayerConfig.lockScreenVisibility = false;
        meetingSubject = getIntent() != null ? getIntent().getStringArrayListExtra("list").get(1) : AppGlobal.getStringResource(R.string.string_record_has_delete);
        mSuperPlayerView.setTitle(meetingSubject);
        // 通过多个视频URL播放
        mSuperPlayerView.playWithList(records);
        mSuperPlayerView.setVideoManger(new IVideoManger() {
            @Override
            public void deleteVideo() {
                // The dialog is built on the first delete request and reused; confirming sends the
                // delete and hides the player area at once, before the server replies.
                if (deleteVideoDialog == null) {
                    deleteVideoDialog = new DialogUtils.Builder()
                            .setButtons(2)
                            .setCancelable(false)
                            .setTitle(AppGlobal.getStringResource(R.string.string_record_whether_delete))
                            .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                            .setCancelTextColor(getResources().getColor(R.color.gray_B4B8BE))
                            .setCancelListener(v -> {
                                deleteVideoDialog.dismiss();
                            })
                            .setConfirmText(AppGlobal.getStringResource(R.string.string_record_todo_delete))
                            .setConfirmTextColor(getResources().getColor(R.color.red_FC5143))
                            .setComfirListener(v -> {
                                VideoDelete();
                                mplayer.setVisibility(View.GONE);
                                deleteVideoDialog.dismiss();
                            }).create(RTC_MeetVideoActivity.this);
                }
                deleteVideoDialog.show();
            }

            @Override
            public void shareVideo() {
                // The request body is serialized with StrUtils.bean2Json and passed to the
                // reflective call below.
                ShareRequest request = new ShareRequest();
                ShareRequest.BodyVO bodyVO = new ShareRequest.BodyVO();
                bodyVO.setDesc(StrUtils.buildString("[视频会议]邀请你参加视频会议，主题为“", "测试分享会议回放", "”点击下方进入会议"));
                bodyVO.setSourceNum(2);
                bodyVO.setTitle(AppGlobal.getStringResource(R.string.title_activity_main));
                bodyVO.setSource(AppGlobal.getStringResource(R.string.title_activity_main));
                bodyVO.setOuterUrl(StrUtils.buildString("http:\\baidu.com", "?meetingNo=", "000 000 000"));
                request.setBodyVo(bodyVO);

                try {
                    // Sharing goes through reflection: the static getInstance() returns the IM side's RTC manager,
                    // which then gets the activity and the request as JSON. If the class or a
                    // method is absent, the exception is printed and nothing is shared.
                    Class shareClass = Class.forName("com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager");
                    Method getShareMethod = shareClass.getDeclaredMethod("getInstance");
                    getShareMethod.setAccessible(true);
                    Object share = getShareMethod.invoke(null);
                    Method shareMeetingResponcMethod = shareClass.getDeclaredMethod("shareVideoConference2Contacts", Activity.class, String.class);
                    shareMeetingResponcMethod.setAccessible(true);
                    shareMeetingResponcMethod.invoke(share, RTC_MeetVideoActivity.this, StrUtils.bean2Json(request));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
        }, !RTC.getUserInfo().getUserId().equals(mInitiatorId) ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends rather than replaces, one VideoRecord per item with the duration multiplied by 1000,
     * e.g. 90 becomes 90000. A null or empty list only hides the player area, though handlerResult
     * calls this only with data.
     */
    public void initRecord(List<MeetVideoResponse> list) {

        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                records.add(new VideoRecord(list.get(i).getVideoUrl(), list.get(i).getDuration() * 1000L));
            }
        } else {
            mplayer.setVisibility(View.GONE);
        }


    }


    /**
     * Sends the meeting number, the current user id and the user's companies; the reply arrives in
     * handlerResult or error.
     */
    private void MeetVideo() {
        MeetVideoRequest request = new MeetVideoRequest();
        request.setMeetingNo(meetingNo);
        request.setUserId(RTC.getUserInfo().getUserId());
        request.setCompanys(RTC.getUserInfo().getCompanys());
        p.getContract().requestMeetVideo(request);
    }

    /**
     * Only the meeting number and user id are sent; the reply goes to handlerDelete or error.
     */
    private void VideoDelete() {
        DeleteVideoRequest request = new DeleteVideoRequest();
        request.setMeetingNo(meetingNo);
        request.setUserId(RTC.getUserInfo().getUserId());
        LogUtils.d(request.toString());
        p.getContract().requestDeleteVideo(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking records first keeps these calls off a player that initPlayer never assigned.
        if (records != null && records.size() != 0) {
            if (mSuperPlayerView.getPlayState() == 1) {
                mSuperPlayerView.onResume();

                if (mSuperPlayerView.getPlayMode() == 3) {
                    // 从悬浮窗返回播放
                    mSuperPlayerView.requestPlayMode(1);
                }
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (records != null && records.size() != 0) {
            // Playback is paused on leaving except when the play mode is 3.
            if (mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.onPause();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs before resetPlayer; the reset is skipped in play mode 3 and when no records
        // were loaded.
        if (mSuperPlayerView != null) {
            mSuperPlayerView.release();
        }
        if (records != null && records.size() != 0) {
            if (mSuperPlayerView != null && mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.resetPlayer();
            }
        }
        if (deleteVideoDialog != null) {
            deleteVideoDialog = null;
        }
        // An empty records list covers both the no-data path and the deleted path, and either sets
        // result 1.
        if (records != null && records.size() == 0) {
            setResult(1);
        }
    }

    @Override
    public boolean isHideActionBar() {
        return false;
    }

    @Override
    public MeetVideoContract.View<MeetVideoResponse> getContract() {
        return new MeetVideoContract.View<MeetVideoResponse>() {
            @Override
            public void handlerResult(BaseListResponse<MeetVideoResponse> response) {
                dismissLoading();
                // With data, records are built first and then the player that plays them; an empty
                // or missing list is treated as deleted.
                if (response.getData() != null && response.getData().size() != 0) {
                    initRecord(response.getData());
                    initPlayer();
                } else {
                    setReplayUI(0);
                }
            }

            @Override
            public void handlerDelete(BaseResponse<DeleteVideoResponse> response) {
                dismissLoading();
                // Clearing records makes onResume and onPause skip the player and makes onDestroy
                // report result 1, so the player is stopped here.
                mSuperPlayerView.resetPlayer();
                records.clear();
                setReplayUI(0);
                ToastUtils.make(RTC_MeetVideoActivity.this, AppGlobal.getStringResource(R.string.string_record_delete));
            }

            @Override
            public void error(int errorCode, String message) {
                dismissLoading();
                // Code 10500 switches to the second replay screen and sets no result; every other
                // code only shows the message.
                if (errorCode == 10500) {
                    setReplayUI(1);
                } else {
                    ToastUtils.make(RTC_MeetVideoActivity.this, message);
                }
            }

        };
    }

    @Override
    public MeetVideoPresent getPresenter() {
        return new MeetVideoPresent();
    }
}
