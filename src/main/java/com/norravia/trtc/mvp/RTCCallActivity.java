/*
 * Runs a one-to-one audio/video call screen. It reads a create-meeting or join-meeting response
 * from the launching Intent, enters a TRTCCloud room, and updates the UI from two event sources:
 * WebSocket callbacks (call state, settings changes, leave/end, socket failure) and
 * TRTCCloudListener callbacks (remote users, volume, stream availability, network quality). The
 * camera and microphone buttons send WebSocket requests, and most local changes are applied when
 * the matching changeSeting message comes back. Static flags expose whether the page is open, and
 * onDestroy cancels the timers, leaves the room, closes the socket and drops the receivers and Rx
 * subscriptions.
 */
package com.norravia.trtc.mvp;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.norravia.trtc.R;
import com.norravia.trtc.adapter.ViewPageAdapter;
import com.norravia.trtc.bus.CleanSuspensionActivityEvent;
import com.norravia.trtc.bus.RTCRxBus;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.CallBean;
import com.norravia.trtc.http.bean.RTCRoomBean;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.CallMessageRequest;
import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.LeaveAndEndMeetRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.BaseWebSocketResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.Response;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.RTCCallContract;
import com.norravia.trtc.mvp.present.RTCCallPresent;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.GlideUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.NetworkUtil;
import com.norravia.trtc.utils.NotificationUtils;
import com.norravia.trtc.utils.PermissionChecker;
import com.norravia.trtc.utils.RingerUtils;
import com.norravia.trtc.utils.ScreenUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.TRTCCloudUtils;
import com.norravia.trtc.utils.TXLiteAVCodeFomat;
import com.norravia.trtc.utils.TextureVideoViewOutlineProvider;
import com.norravia.trtc.utils.ToastUtils;
import com.norravia.trtc.utils.VMContance;
import com.norravia.trtc.utils.permissions.RTCPermissions;
import com.norravia.trtc.widget.floatview.CallFloatWindowManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 多人通话 / 音视频通话
 */
public class RTCCallActivity<T> extends BaseView<RTCCallPresent, RTCCallContract.View> implements View.OnClickListener {
    /**
     * Icons indexed by getVolumeId: index 0 for the quietest bucket up to index 5 for anything
     * above 80, so the order of entries must match the thresholds tested there.
     */
    private static int[] micDrawables = {
            //麦克风音量不超过10
            R.mipmap.icon_audio_litter_on,
            //麦克风音量不超过20
            R.mipmap.icon_mic_deliver20,
            //麦克风音量不超过40
            R.mipmap.icon_mic_deliver40,
            //麦克风音量不超过60
            R.mipmap.icon_mic_deliver60,
            //麦克风音量不超过80
            R.mipmap.icon_mic_deliver80,
            //麦克风音量大于80
            R.mipmap.icon_mic_deliver100
    };
    /**
     * Static and readable from outside: true from onCreate until onDestroy.
     */
    public static boolean CALLING_PAGE=false;
    /**
     * Set true in onCreate and onRestart; cleared when the call ends, is minimised
     * (zoomByAdatper), a call status is shown, or the activity is destroyed.
     */
    public static boolean IS_START_STOP_CALL=false;
    /**
     * Task id captured in onCreate so other code can refer to the task hosting the call.
     */
    public static int tasktId;
    /**
     * Never reassigned in this class, so every branch guarded by currentRoomMode == 0 is the one
     * that runs.
     */
    private int currentRoomMode = 0;//状态 0:视频  1:会议
    /**
     * Written only by refreshState. It decides whether enterRoom starts the microphone, whether
     * setAudioRoute toggles the ringtone, and which hang-up action refreshRoomMode installs.
     */
    private int currentStatus = 0;//状态 0:等待接听  5:通话中
    private boolean mIsFrontCamera = true;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * True while the call is ringing and unanswered. The 60-second timeout, the refusal branch and
     * the float-window label only act while it is true. Answering, refusing, busy, hang-up,
     * offline, a remote user joining or onDestroy set it false.
     */
    private boolean calling = true;
    TextView mTvUserName, mTvUsername2;//用户名字
    ImageButton mIbMicStatus, mIbMicStatus2;//麦克风状态
    private ImageView mIvHead;    //用户头像
    ImageView mIvHead2; //用户头像
    LinearLayout mLlMeetUserInfo; //顶部用户信息
    //右上角布局
    TextView mTimeText; //时间 00:00
    TextView mTvMeetSubject; //会议的标题
    // 底部布局   切换摄像头   扬声器
    ImageButton mSwitchCamera, mBtnBigAudio;
    //静音视频开关     静音音频开关
    Button mMuteVideo, mMuteAudio;
    //结束会议  会议成员
    Button mBtnMeetOver, mBtnMeetPeople;
    //最小化
    ImageButton mBtnZoom;
    //视频全屏布局
    ConstraintLayout cl_video_full;
    //底部操作栏
    LinearLayout mLlControllerBottom;//底部
    RelativeLayout mRlControllerHead;//头部
    //视频
    private TXCloudVideoView mTvv; //大图
    private TXCloudVideoView mTvv2;//小图
    //底部头像(会议状态)
    LinearLayout llMeetBottomMeetPeople;
    private Response mResponse;
    private CreateMeetResponse mCreateMeetResponse;
    private JoinMeetResponse mJoinMeetResponse;
    private CallBean mCallBean;
    private RTCRoomBean mBean;
    /**
     * The five values below are recomputed by setOpreate on every touch and captured by the
     * show/hide animators when those are first built.
     */
    private float startBottomY;
    private float endBottomY;
    private float startHeadY = 0f;
    private float endHeadY;
    private boolean opreateHeadFlag = false;
    private AudioManager audioManager;
    /**
     * Static so the volume saved by OpenSpeaker is still there when CloseSpeaker writes it back.
     */
    private static int currVolume = 0;
    private TRTCCloud mTRTCCloud;
    /**
     * Static Handler used for the 60-second timeout, the 3-second reconnect and the 1-second
     * end-meeting delay. onDestroy removes only the timeout, so the other posted runnables can
     * still run after the activity is gone.
     */
    private static Handler myHandler = new Handler();
    /** Unanswered timeout posted on the calling path; removed in onDestroy. */
    private Runnable mTimeoutRunnable;
    /**
     * Static counter of socket failures in milliseconds. It grows by 1000 per failure and is reset
     * by a connect or settings message. Example: the 15th failure in a row reaches 15000, which is
     * not greater than 15000; the 16th reaches 16000 and ends the call. Being static, the value
     * carries over into the next instance of this activity unless something reset it.
     */
    private static long connectionTime = 0;
    private FrameLayout fl_tvv_main, fl_tvv2_main;
    private RelativeLayout mRlPiv;
    public View mDoubleAnShareView;
    private ViewPageAdapter viewPageAdapter;
    private ViewPager vp_meet_video;
    ConstraintLayout mRlTow;
    private List<View> videosViewPageList;
    /**
     * Maps a user id to the video view that user's stream renders into. enterRoom binds the local
     * id to mTvv and onRemoteUserEnterRoom binds remote ids to mTvv2.
     */
    private Map<String, TXCloudVideoView> mTXCCacheMap;
    private Timer mBroadcastTimer;
    private MyTimerTask mBroadcastTimerTask;
    ImageView iv_default_video_mian_video;
    TextView tv_rtc_call_who, tv_rtc_call_who_video;
    TextView tv_rtc_call_style, tv_rtc_call_style_video;
    /**
     * Elapsed call seconds. It is seeded from the server start and join times, grows once per
     * second after the call connects, and is sent (in ms) with a hang-up.
     */
    protected long mSecond = 0;// 通话时长(秒)
    private Dialog logoutDialog;
    private Dialog permissionDialog;
    /**
     * Which view sits in the large frame: 1 means mTvv is in fl_tvv_main and mTvv2 in
     * fl_tvv2_main, 2 the reverse. It also decides which of the two mic icons belongs to the local
     * user. It stays 0 only until getIntentValue picks a layout.
     */
    int changeMode = 0;
    ValueAnimator mVAShowHead;
    ValueAnimator mVAHideHead;
    ValueAnimator mVAShowBottom;
    ValueAnimator mVAHideBottom;
    /**
     * While waiting for an answer, this follows the phone's ringer mode: silent stops the ringtone
     * and normal restarts it. Vibrate mode matches neither case and changes nothing. It is
     * unregistered and nulled once the call connects (state 5).
     */
    private BroadcastReceiver mRingtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int ringerMode = audioManager.getRingerMode();
                switch (ringerMode) {
                    case AudioManager.RINGER_MODE_SILENT:
                        RingerUtils.stopRingtone();
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        RingerUtils.starRingtone(RTCCallActivity.this);
                        break;
                }
            }
        }
    };
    /**
     * 心跳包发送次数
     */
    private int mCallLifeCount = 1;
    /**
     * Fires immediately and then every 5 s. Counts 1 to 7 therefore go out at 0, 5, …, 30 s; later
     * ticks only increment the counter until stopTimer cancels the timer.
     */
    Timer mCallLifeTimer = new Timer();
    TimerTask mCallLifeTimerTask = new TimerTask() {
        @Override
        public void run() {
            callLifeRunUI();
        }
    };

    /**
     * 音视频通话发送心跳包
     */
    private void callLifeRunUI() {
        // TimerTask runs on the Timer's own thread, so the counter and the RTC call are moved to
        // the UI thread, which keeps the check-then-increment in order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCallLifeCount <= 7) {
                    RTC.startCallLife(mCallLifeCount);
                }
                mCallLifeCount++;
            }
        });
    }

    /**
     * Starts the heartbeat. A java.util.Timer cannot be scheduled again after stopTimer has
     * cancelled it.
     */
    private void initCallLife() {
        if (mCallLifeTimer != null) {
            mCallLifeTimer.schedule(mCallLifeTimerTask, 0, 5000);
        }
    }

    /**
     * Builds the view tree. A single inflated page holding both video frames goes into the
     * ViewPager. The two TXCloudVideoViews are inflated detached and hidden, and getIntentValue
     * later places them into the frames. Several fields looked up here come from
     * mDoubleAnShareView rather than the activity layout, so they exist even before the pager
     * attaches the page.
     */
    public void initWidget() {
        vp_meet_video = findViewById(R.id.vp_meet_video);
        // Returning false keeps the pager's own touch handling while still letting setOpreate
        // detect taps that toggle the control bars.
        vp_meet_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RTCCallActivity.this.setOpreate(event);
                return false;
            }
        });
        mRlPiv = findViewById(R.id.rl_piv);

        mTXCCacheMap = new HashMap<>();
        mDoubleAnShareView = LayoutInflater.from(this).inflate(R.layout.rtc_call_double_video_view, null);
        mRlTow = mDoubleAnShareView.findViewById(R.id.rl_tow);
        mIvHead2 = mDoubleAnShareView.findViewById(R.id.iv_head2);
        iv_default_video_mian_video = mDoubleAnShareView.findViewById(R.id.iv_default_video_mian_video);
        tv_rtc_call_who_video = mDoubleAnShareView.findViewById(R.id.tv_rtc_call_who_video);
        cl_video_full = mDoubleAnShareView.findViewById(R.id.cl_video_full);
        mIbMicStatus2 = mDoubleAnShareView.findViewById(R.id.ib_mic_status2);
        mTvUsername2 = mDoubleAnShareView.findViewById(R.id.tv_user_name2);
        fl_tvv_main = mDoubleAnShareView.findViewById(R.id.fl_tvv_main);
        fl_tvv2_main = mDoubleAnShareView.findViewById(R.id.fl_tvv2_main);
        mTvv = (TXCloudVideoView) LayoutInflater.from(RTCCallActivity.this).inflate(R.layout.widget_txcloudvideoview, null);
        mTvv.setVisibility(View.GONE);
        mTvv2 = (TXCloudVideoView) LayoutInflater.from(RTCCallActivity.this).inflate(R.layout.widget_txcloudvideoview, null);
        mTvv2.setVisibility(View.GONE);
        videosViewPageList = new ArrayList<>();
        videosViewPageList.add(mDoubleAnShareView);
        viewPageAdapter = new ViewPageAdapter(videosViewPageList, vp_meet_video);
        vp_meet_video.setAdapter(viewPageAdapter);

        // Tapping the small frame swaps the two video views. The rounded outline always moves to
        // whichever view ends up in fl_tvv2_main. The name labels and avatars are rebound so they
        // follow the swap, and changeMode is flipped between 1 and 2 to record the new
        // arrangement.
        fl_tvv2_main.setOnClickListener((view) -> {
            fl_tvv_main.removeAllViews();
            fl_tvv2_main.removeAllViews();
            // Going from 1 to 2: mTvv2 moves to the large frame and mTvv to the small one. The
            // large-frame labels then show the caller's name and the small-frame labels show the
            // local participant's nickname from whichever meeting response is present.
            if (changeMode == 1) {
                fl_tvv_main.addView(mTvv2);
                fl_tvv2_main.addView(mTvv);
                //切换之后大图的昵称和头像
                mTvUserName.setText(mCallBean != null ? mCallBean.getCallingUserName() : "");
                mTvUsername2.setText(mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getNickName() : mJoinMeetResponse.getParticipatorVO().getNickName());
                tv_rtc_call_who.setText(mCallBean != null ? mCallBean.getCallingUserName() : "");
                String headUrl = mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getHeadUrl() : mJoinMeetResponse.getParticipatorVO().getHeadUrl();
                GlideUtils.loadImage(this, headUrl, mIvHead2, true, VMContance.IMG_RADIUS,
                        (mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getNickName() : mJoinMeetResponse.getParticipatorVO().getNickName()));
                GlideUtils.loadBigImage(this, mCallBean.getCallingHeadUrl(), mIvHead, true, VMContance.IMG_RADIUS,
                        mCallBean.getCallingUserName());
                // View outlines and clipToOutline exist only from API 21, so on older devices the
                // swap happens without rounded corners.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mTvv.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    mTvv.setClipToOutline(true);
                    mTvv2.setOutlineProvider(null);
                    mTvv2.setClipToOutline(false);
                }
                changeMode = 2;
            } else {
                fl_tvv_main.addView(mTvv);
                fl_tvv2_main.addView(mTvv2);

                mTvUsername2.setText(mCallBean != null ? mCallBean.getCallingUserName() : "");
                mTvUserName.setText(mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getNickName() : mJoinMeetResponse.getParticipatorVO().getNickName());
                tv_rtc_call_who.setText(mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getNickName() : mJoinMeetResponse.getParticipatorVO().getNickName());
                GlideUtils.loadImage(this, mCallBean.getCallingHeadUrl(), mIvHead2, true, VMContance.IMG_RADIUS,
                        mCallBean.getCallingUserName());
                String headUrl = mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getHeadUrl() : mJoinMeetResponse.getParticipatorVO().getHeadUrl();
                GlideUtils.loadBigImage(this, headUrl, mIvHead, true, VMContance.IMG_RADIUS,
                        (mCreateMeetResponse != null ? mCreateMeetResponse.getParticipatorVO().getNickName() : mJoinMeetResponse.getParticipatorVO().getNickName()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mTvv2.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    mTvv2.setClipToOutline(true);
                    mTvv.setOutlineProvider(null);
                    mTvv.setClipToOutline(false);
                }
                changeMode = 1;
            }
        });

        mBtnZoom = findViewById(R.id.ib_zoom_view);
        mBtnZoom.setOnClickListener(this);
        mTimeText = findViewById(R.id.tv_meet_time);
        mTvMeetSubject = findViewById(R.id.tv_meet_subject);
        mTvMeetSubject.setOnClickListener(this);

        mSwitchCamera = findViewById(R.id.btn_switch_camera);
        mSwitchCamera.setOnClickListener(this);
        mBtnBigAudio = findViewById(R.id.btn_volume);
        mBtnBigAudio.setOnClickListener(this);
        // Starts selected, which setAudioRoute reads as "speaker in use"; the first tap therefore
        // switches to the earpiece.
        mBtnBigAudio.setSelected(true);
        mMuteAudio = findViewById(R.id.btn_mute_audio);
        mMuteAudio.setOnClickListener(this);
        mMuteVideo = findViewById(R.id.btn_mute_video);
        mMuteVideo.setOnClickListener(this);
        mBtnMeetOver = findViewById(R.id.btn_meet_over);
        mBtnMeetPeople = findViewById(R.id.btn_meet_people);
        mBtnMeetPeople.setOnClickListener(this);
        mLlControllerBottom = findViewById(R.id.trtc_ll_controller_bottom);
        tv_rtc_call_who = mDoubleAnShareView.findViewById(R.id.tv_rtc_call_who);
        tv_rtc_call_style = mDoubleAnShareView.findViewById(R.id.tv_rtc_call_style);
        tv_rtc_call_style_video = mDoubleAnShareView.findViewById(R.id.tv_rtc_call_style_video);
        mRlControllerHead = findViewById(R.id.trtc_ll_controller_head);
        llMeetBottomMeetPeople = findViewById(R.id.ll_meet_bottom_meet_people);
        mTvUserName = findViewById(R.id.tv_user_name);
        mIbMicStatus = findViewById(R.id.ib_mic_status);
        mLlMeetUserInfo = findViewById(R.id.ll_meet_bottom_userinfo);
        mIvHead = mDoubleAnShareView.findViewById(R.id.iv_default_video_mian);
    }

    /**
     * Order matters here. setContentView must come before initWidget. initWidget must come before
     * getIntentValue, which adds views into the frames. mBean must exist before getIntentValue
     * fills it. initRTC needs the user id and meeting data that getIntentValue sets, and
     * checkPermission can mute through mTRTCCloud, so it runs after initRTC.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed first so a close event posted on the bus during setup still finishes this
        // page.
        initRxBus();
        NotificationUtils.creatCallNotification(RTCCallActivity.this);
        tasktId =getTaskId();
        IS_START_STOP_CALL = true;
        CALLING_PAGE=true;
        setContentView(R.layout.new_activity_rtc_call);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //使屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initWidget();
        if (mBean == null) {
            mBean = new RTCRoomBean();
        }
        getIntentValue();
        // With neither a create nor a join response there is no meeting to enter, so the page
        // closes before any SDK, permission or socket work is started.
        if (EmptyUtils.isEmpty(mJoinMeetResponse) && EmptyUtils.isEmpty(mCreateMeetResponse)) {
            finish();
            return;
        }
        initRTC();
        checkPermission();
        initCallLife();
        // All call signalling arrives through this listener. Some callbacks post their UI work
        // with runOnUiThread; others touch views directly.
        WebSocketManager.getInstance().setResponseListener(new WebSocketManager.OnWebSocketResponseListener() {
            @Override
            public void logout(BaseWebSocketResponse webSocketResponse) {
                dismissLoading();
                showLogoutDialog();
            }

            @Override
            public void callMessage(BaseWebSocketResponse webSocketResponse) {
                // Any call-state message stops the ringtone first, whatever the state value.
                int state = webSocketResponse.getBody().getState();
                RingerUtils.stopRingtone();
                //开始通话
                if (state == 5) {
                    if (!EmptyUtils.isEmpty(mRingtonReceiver)) {
                        unregisterReceiver(mRingtonReceiver);
                        mRingtonReceiver = null;
                    }
                    mTRTCCloud.startLocalAudio();
                    //修改浮窗时间
                    RTCCallActivity.this.runOnUiThread(() -> CallFloatWindowManager.getInstance().setTime(mSecond, null));
                    RTCCallActivity.this.runOnUiThread(() -> {
                        if (changeMode == 1) {
                            fl_tvv_main.removeAllViews();
                            fl_tvv2_main.removeAllViews();
                            fl_tvv_main.addView(mTvv2);
                            fl_tvv2_main.addView(mTvv);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mTvv.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                                mTvv.setClipToOutline(true);
                                mTvv2.setOutlineProvider(null);
                                mTvv2.setClipToOutline(false);
                                changeMode = 2;
                            }
                        }
                    });
                    calling = false;
                    refreshState(state);
                }
                //拒绝
                else if (state == 1) {
                    RingerUtils.startDi(RTCCallActivity.this);
                    String initiatorId = mCreateMeetResponse == null ? mJoinMeetResponse.getInitiatorId() : mCreateMeetResponse.getInitiatorId();
                    if (webSocketResponse.getBody().getAccepterId().equals(initiatorId) && calling) {
                        sendCallRequestType(1);
                        setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_refuse));
                        calling = false;
                        LogUtils.d("RTCCallActivity--已拒绝");
                    }

                }
                //忙碌
                else if (state == 2) {
                    RingerUtils.startDi(RTCCallActivity.this);
                    setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_busy));
                    calling = false;
                }
                //挂断
                else if (state == 3) {
                    RingerUtils.startDi(RTCCallActivity.this);
                    calling = false;
                    setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_call_end));
                }
                //呼叫对方不在线
                else if (state == 6) {
                    RingerUtils.startDi(RTCCallActivity.this);
                    calling = false;
                    setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_call_no));
                }

            }

            @Override
            public void leaveMeet(BaseWebSocketResponse webSocketResponse) {
                // A leave message carries the id of the user who left; leverMeeting decides what
                // to do with it.
                dismissLoading();
                leverMeeting(webSocketResponse.getBody().getUserId());
            }

            @Override
            public void endMeet(BaseWebSocketResponse webSocketResponse) {
                dismissLoading();
                // An empty message means endMeeting shows no toast before closing.
                endMeeting("");
            }

            // Each failure shows a reconnect indicator and retries buildWebSocket 3 s later,
            // unless the page is finishing by then. After more than 15 accumulated seconds (the
            // 16th failure in a row), the room is left, the shared SDK instance destroyed and the
            // page closed.
            @Override
            public void socketFailure() {
                if (RTCCallActivity.this.isFinishing()) {
                    return;
                }
                showSocketReConnectionLoading();
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (RTCCallActivity.this.isFinishing()) {
                            return;
                        }
                        WebSocketManager.getInstance().buildWebSocket();
                    }
                }, 3000);
                connectionTime += 1000;
                if (connectionTime > 15 * 1000) {
                    dismissSocketReConnectionLoading();
                    ToastUtils.makeUiThread(RTCCallActivity.this, AppGlobal.getStringResource(R.string.string_text_call_reconnection_fail_end));
                    if (mTRTCCloud != null) {
                        mTRTCCloud.stopLocalAudio();
                        mTRTCCloud.stopLocalPreview();
                        mTRTCCloud.stopAllAudioEffects();
                        mTRTCCloud.exitRoom();
                        mTRTCCloud.setListener(null);
                    }
                    TRTCCloud.destroySharedInstance();
                    finish();
                }
            }

            // Any settings message proves the socket works, so the failure counter is reset here
            // as well as in socketConnction.
            @Override
            public void changeSeting(BaseWebSocketResponse webSocketResponse) {
                connectionTime = 0;
                dismissLoading();
                if (!EmptyUtils.isEmpty(webSocketResponse.getBody())) {
                    String userId = webSocketResponse.getBody().getUserId();
                    String accepterId = webSocketResponse.getBody().getAccepterId();
                    int target = webSocketResponse.getBody().getTarget();
                    int state = webSocketResponse.getBody().getState();
                    int cameraAuthority = webSocketResponse.getBody().getCameraAuthority();
                    int voiceAuthority = webSocketResponse.getBody().getVoiceAuthority();
                    String code = webSocketResponse.getLwp();
                    int approve = webSocketResponse.getBody().getApprove();
                    int host = webSocketResponse.getBody().getHost();
                    // Only target 2 (the value sendVideoRequest uses) and target 5 (the value
                    // sendAudioRequest uses) change anything here; every other target falls
                    // through.
                    switch (target) {
                        case 1:
                            break;
                        case 2:
                            //视频
                            if (currentRoomMode == 0) {
                                runOnUiThread(() -> {
                                    // For the local user, the camera is switched only when the
                                    // message code is "/call/changeState". For another user, their
                                    // stream is bound to mTvv2, and the accepter's cached view is
                                    // hidden for state 0 or shown for any other state.
                                    if (userId.equals(mBean.getUserID())) {
                                        if ("/call/changeState".equals(code)) {
                                            muteVideo(state);
                                        }
                                    } else {
                                        mTRTCCloud.startRemoteView(userId, mTvv2);
                                        getTXCCache(accepterId).setVisibility(state == 0 ? View.GONE : View.VISIBLE);
                                    }
                                });
                            }
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                        case 5:
                            if (currentRoomMode == 0) {
                                // For the local user, the microphone follows the state whatever
                                // the code, but the toast appears only for "/call/changeState":
                                // state 1 shows the opened text and any other value the closed
                                // text.
                                if (userId.equals(mBean.getUserID())) {
                                    muteAudio(state);
                                    if ("/call/changeState".equals(code)) {
                                        ToastUtils.makeUiThread(RTCCallActivity.this, AppGlobal.getStringResource(state == 1 ? R.string.string_text_microphone_open_self : R.string.string_text_microphone_close_self));
                                    }
                                }
                            }
                            break;
                        case 6:
                            break;
                        case 7:
                            break;
                        case 8:
                            break;
                        case 9:
                            break;
                        case 10:
                            break;
                    }
                }
            }

            @Override
            public void socketConnction() {
                // Only clears the reconnect indicator when a failure had been counted, so a normal
                // first connect shows nothing.
                if (connectionTime > 0) {
                    connectionTime = 0;
                    dismissSocketReConnectionLoading();
                }
            }

            @Override
            public void changeMeetSettings(BaseWebSocketResponse webSocketResponse) {

            }
        });
        // Registered only after the early-return check above, so a page that finishes immediately
        // never registers the receiver.
        registerReceiver(mRingtonReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        ToastUtils.makeLongUiThread(RTCCallActivity.this, NetworkUtil.getNetMessge(RTCCallActivity.this));
    }

    /**
     * Any CleanSuspensionActivityEvent posted on RTCRxBus closes this page. The subscription is
     * held in mCompositeDisposable and cleared in onDestroy.
     */
    private void initRxBus() {
        mCompositeDisposable.add(
                RTCRxBus.getDefault()
                        .toObservable(CleanSuspensionActivityEvent.class)
                        .subscribe(new Consumer<CleanSuspensionActivityEvent>() {
                            @Override
                            public void accept(CleanSuspensionActivityEvent cleanSuspensionActivityEvent)
                                    throws Exception {
                                    finish();
                            }
                        }));

    }

    /**
     * 主动发送离会请求
     */
    public void sendEndMeetRequest() {
        BaseWebSocketRequest<LeaveAndEndMeetRequest> request = new BaseWebSocketRequest<>();
        LeaveAndEndMeetRequest webSocketRequest = new LeaveAndEndMeetRequest();
        webSocketRequest.setMeetingId(mCreateMeetResponse == null ? mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
        webSocketRequest.setUserId(mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getUserId() : mCreateMeetResponse.getParticipatorVO().getUserId());
        webSocketRequest.setAccepterId(mCallBean == null ? "" : mCallBean.getCallingUserId());
        webSocketRequest.setType(mCreateMeetResponse == null ? mJoinMeetResponse.getType() : mCreateMeetResponse.getType());
        request.setBody(webSocketRequest);
        WebSocketManager.getInstance().endMeeting(request);
    }

    /**
     * The "obj" extra decides the role. A CreateMeetResponse means this side placed the call: it
     * opens the socket, rings and waits. A JoinMeetResponse means this side is joining, and it
     * goes straight to the in-call state (5). Any other type leaves both responses null, which
     * onCreate treats as a reason to finish.
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            mResponse = (Response) intent.getSerializableExtra("obj");
            mCallBean = (CallBean) intent.getSerializableExtra("call");
            if (mResponse instanceof CreateMeetResponse) {
                WebSocketManager.getInstance().buildWebSocket();
                LogUtils.d(AppGlobal.getStringResource(R.string.string_text_call_now_join));
                mCreateMeetResponse = (CreateMeetResponse) mResponse;
                if (!EmptyUtils.isEmpty(mCreateMeetResponse)) {
                    // Seeds the call duration from server times in milliseconds. Example: start
                    // 1,000,000 and join 1,030,500 give 30 seconds after integer division.
                    mSecond = getTimeSecond(mCreateMeetResponse.getStartTime(), mCreateMeetResponse.getParticipatorVO().getJoinTime());
                }
                refreshState(0);
                // No ringtone is started when the ringer is silent; the receiver registered in
                // onCreate restarts it if the mode later becomes normal.
                if (!isCloaseAudio()) {
                    RingerUtils.starRingtone(RTCCallActivity.this);
                }
                // If nobody answers within 60 s while still ringing, this side reports the offline
                // state (type 6) and shows the offline text, which also ends the meeting.
                myHandler.postDelayed(mTimeoutRunnable = () -> {
                    if (calling) {
                        sendCallRequestType(6);
                        setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_call_no));
                    }
                }, 1000 * 60);

                // With currentRoomMode always 0, both branches place mTvv large and mTvv2 small
                // with changeMode 1; only the currentRoomMode != 0 branch starts reversed with
                // changeMode 2.
                if (mCreateMeetResponse.getType() == 3) {
                    fl_tvv_main.addView(mTvv);
                    fl_tvv2_main.addView(mTvv2);
                    changeMode = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mTvv2.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                        mTvv2.setClipToOutline(true);
                    }
                } else {
                    if (currentRoomMode == 0) {
                        //解决保证显示在小窗口的一直是自己,大窗口是发的对方视频
                        fl_tvv_main.addView(mTvv);
                        fl_tvv2_main.addView(mTvv2);
                        changeMode = 1;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mTvv2.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                            mTvv2.setClipToOutline(true);
                        }
                    } else {
                        //解决保证显示在小窗口的一直是自己,大窗口是发的对方视频
                        fl_tvv_main.addView(mTvv2);
                        fl_tvv2_main.addView(mTvv);
                        changeMode = 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mTvv.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                            mTvv.setClipToOutline(true);
                        }
                    }
                }
            } else if (mResponse instanceof JoinMeetResponse) {
                LogUtils.d(AppGlobal.getStringResource(R.string.string_text_call_join));
                mJoinMeetResponse = (JoinMeetResponse) mResponse;
                if (!EmptyUtils.isEmpty(mJoinMeetResponse)) {
                    mSecond = getTimeSecond(mJoinMeetResponse.getStartTime(), mJoinMeetResponse.getParticipatorVO().getJoinTime());
                }
                //解决保证显示在小窗口的一直是自己,大窗口是发的对方视频
                fl_tvv_main.addView(mTvv2);
                fl_tvv2_main.addView(mTvv);
                changeMode = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mTvv.setOutlineProvider(new TextureVideoViewOutlineProvider(VMContance.TXVIDEO_RADIUS));
                    mTvv.setClipToOutline(true);
                }
                refreshState(5);
            }
            if (EmptyUtils.isEmpty(mJoinMeetResponse) && EmptyUtils.isEmpty(mCreateMeetResponse)) {
                return;
            }
            // The caller uses the initiator id as its own user id, while the joiner uses its
            // participator user id. Every later own-user comparison and the TRTC room login use
            // this value.
            mBean.setUserID(mJoinMeetResponse == null ? mCreateMeetResponse.getInitiatorId() : mJoinMeetResponse.getParticipatorVO().getUserId());
            mBean.setInitiator(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getInitiator() : mJoinMeetResponse.getParticipatorVO().getInitiator());
            mBean.setHost(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getHost() : mJoinMeetResponse.getParticipatorVO().getHost());
            mBean.setNormal(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getNormal() : mJoinMeetResponse.getParticipatorVO().getNormal());
            mBean.setOnCamera(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getCamera() : mJoinMeetResponse.getParticipatorVO().getCamera());
            mBean.setOnAudio(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getVoice() : mJoinMeetResponse.getParticipatorVO().getVoice());
            mBean.setCameraAuthority(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getCameraAuthority() : mJoinMeetResponse.getParticipatorVO().getCameraAuthority());
            mBean.setVoiceAuthority(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getVoiceAuthority() : mJoinMeetResponse.getParticipatorVO().getVoiceAuthority());
        }

    }

    /**
     * 两个时间之差除以1000
     */
    private long getTimeSecond(long oldTime, long newTime) {
        return (newTime - oldTime) / 1000;
    }

    /**
     * Volume evaluation every 300 ms is what drives onUserVoiceVolume. The speed test reports
     * through onSpeedTest. The room id comes from the meeting number through Integer.parseInt, so
     * a non-numeric meeting number throws NumberFormatException here before the room is entered.
     * Audio processing options are switched on before enterRoom.
     */
    private void initRTC() {
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext()); // 获取 TRTCCloud 单例
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        mTRTCCloud.setVideoEncoderMirror(true); //设置编码镜像
        //主动禁止手机感应
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // 设置 TRTC SDK 的回调处理 监听
        mTRTCCloud.setListener(new TRTCCloudImplListener(RTCCallActivity.this));
        // 设置当前的音量类型。
        mTRTCCloud.setSystemVolumeType(2);
        mTRTCCloud.startSpeedTest(RTC.getSDKAPPID(), mBean.getUserID(), mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getUserSign() : mCreateMeetResponse.getParticipatorVO().getUserSign());
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = RTC.getSDKAPPID(); // 音视频应用的标识
        params.userId = mBean.getUserID(); // 用户id
        params.roomId = Integer.parseInt(mCreateMeetResponse == null ? mJoinMeetResponse.getMeetingNo() : mCreateMeetResponse.getMeetingNo());
        params.userSig = mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getUserSign() : mCreateMeetResponse.getParticipatorVO().getUserSign(); // 用户签名
        TRTCCloudUtils.enable16KSampleRate(mTRTCCloud, true);
        TRTCCloudUtils.enableANS(mTRTCCloud, true);
        TRTCCloudUtils.enableAGC(mTRTCCloud, true);
        TRTCCloudUtils.enableAEC(mTRTCCloud, true);
        enterRoom(params); //进入视频通话房间
    }

    /**
     * Enters the room and sets the initial media state. The microphone starts only if the status
     * is already past 0 (the join path); the caller's microphone waits for the state-5 message.
     * The local user is bound to mTvv, and the camera starts or stays off according to the
     * participator's camera flag.
     */
    private void enterRoom(TRTCCloudDef.TRTCParams params) {
        if (currentRoomMode == 0) {
            mTRTCCloud.enterRoom(params, 0);
            if (currentStatus != 0) {
                mTRTCCloud.startLocalAudio();
            }
            mMuteAudio.setSelected(true);
            putTXCCache(mBean.getUserID(), mTvv);
            // The two branches test the camera flag differently: with type 3, any value other than
            // 0 starts the preview; otherwise only the value 1 does.
            boolean isFour = mCreateMeetResponse == null ? mJoinMeetResponse.getType() == 3 : mCreateMeetResponse.getType() == 3;
            if (isFour) {
                boolean isOffCamera = mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getCamera() == 0 : mCreateMeetResponse.getParticipatorVO().getCamera() == 0;
                if (isOffCamera) {
                    mMuteVideo.setSelected(false);
                    mSwitchCamera.setVisibility(View.GONE);
                } else {
                    mTvv.setVisibility(View.VISIBLE);
                    mTRTCCloud.startLocalPreview(mIsFrontCamera, getTXCCache(mBean.getUserID()));
                    mMuteVideo.setSelected(true);
                }
            } else {
                boolean isOnCamera = mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getCamera() == 1 : mCreateMeetResponse.getParticipatorVO().getCamera() == 1;
                if (isOnCamera) {
                    mTvv2.setVisibility(View.VISIBLE);
                    getTXCCache(mBean.getUserID()).setVisibility(View.VISIBLE);
                    mTRTCCloud.startLocalPreview(mIsFrontCamera, getTXCCache(mBean.getUserID()));
                    mMuteVideo.setSelected(true);
                } else {
                    mMuteVideo.setSelected(false);
                    mSwitchCamera.setVisibility(View.GONE);
                }
            }
            TXBeautyManager txBeautyManager = mTRTCCloud.getBeautyManager();
            //美颜
            txBeautyManager.setBeautyStyle(1);
            txBeautyManager.setBeautyLevel(5);
            txBeautyManager.setWhitenessLevel(1);
            TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
            encParam.videoResolution = 108;
            encParam.videoFps = 15;
            encParam.videoBitrate = 550;
            encParam.videoResolutionMode = 1;
            mTRTCCloud.setVideoEncoderParam(encParam);
            TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
            qosParam.controlMode = 1;
            qosParam.preference = 1;
            mTRTCCloud.setNetworkQosParam(qosParam);
        }
    }

    /**
     * With currentRoomMode 0, any leave message ends the call: it sends a hang-up (type 3) and
     * shows the ended status, which schedules the end-meeting request. The id-matching branch
     * below belongs to the other room mode.
     */
    private void leverMeeting(String leverId) {
        IS_START_STOP_CALL=false;
        if (currentRoomMode == 0) {
            sendCallRequestType(3);
            setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_call_end));
        } else {
            if (!EmptyUtils.isEmpty(leverId)) {
                if (leverId.equals(mBean.getUserID())) {
                    if (mTRTCCloud != null) {
                        mTRTCCloud.stopLocalAudio();
                        mTRTCCloud.stopLocalPreview();
                        mTRTCCloud.stopAllAudioEffects();
                        mTRTCCloud.exitRoom();
                        mTRTCCloud.setListener(null);
                    }
                    TRTCCloud.destroySharedInstance();
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Detaches the SDK listener so no more callbacks reach this page, brings another task of this
     * app to the front, then finishes.
     */
    private void endMeeting(String message) {
        IS_START_STOP_CALL=false;
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        if (!EmptyUtils.isEmpty(message)) {
            ToastUtils.makeUiThread(RTCCallActivity.this, message);
        }
        moveAppToFront();
        finish();
    }

    /**
     * Looks through up to 30 running tasks, drops index 0 (the most recent task, normally the one
     * holding this page) and moves the first remaining task whose top activity belongs to this app
     * to the front. If none matches, nothing moves.
     */
    private void moveAppToFront() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(30);
        tasks.remove(0);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : tasks) {
            String topActivityClassName = runningTaskInfo.topActivity.getPackageName();
            if (topActivityClassName.equals(getPackageName())) {
                am.moveTaskToFront(runningTaskInfo.id, 0);
                break;
            }
        }
    }

    /**
     * Returns whether the permission is granted right now. When it is not, a non-cancelable dialog
     * offers to open the app's settings page; no runtime permission request is made from here.
     */
    private boolean checkPermissions(String permissionKey, String permissionName) {
        boolean isOpen = PermissionChecker.checkSelfPermission(RTCCallActivity.this, permissionKey);
        if (!isOpen) {
            permissionDialog = new DialogUtils.Builder()
                    .setCancelable(false)
                    .setButtons(2)
                    .setTitle("无法使用" + permissionName + "，请点击设置开启权限")
                    .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                    .setCancelListener(view -> permissionDialog.dismiss())
                    .setConfirmText(AppGlobal.getStringResource(R.string.title_activity_setting))
                    .setComfirListener(view -> {
                        PermissionChecker.launchAppDetailsSettings(RTCCallActivity.this);
                        permissionDialog.dismiss();
                    }).create(RTCCallActivity.this);
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
        return isOpen;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The selected state of the button means the camera is on, so tapping sends 0 (turn off)
        // when selected and 1 otherwise. The button itself changes only when the server's reply
        // reaches muteVideo.
        if (id == R.id.btn_mute_video) {  //关闭视频
            if (checkPermissions(Manifest.permission.CAMERA, "相机")) {
                sendVideoRequest(mMuteVideo.isSelected() ? 0 : 1);
            }
        }
        //屏蔽音频
        else if (id == R.id.btn_mute_audio) {
            // Same pattern for the microphone: selected means open, so tapping requests the
            // opposite state.
            if (checkPermissions(Manifest.permission.RECORD_AUDIO, "麦克风")) {
                if (currentRoomMode == 0) {
                    boolean isMuteAudio = mMuteAudio.isSelected();
                    sendAudioRequest(isMuteAudio ? 0 : 1);
                }
            }
        }
        //切换后置摄像头
        else if (id == R.id.btn_switch_camera) {
            switchCamera();
        }
        //扬声器和话筒
        else if (id == R.id.btn_volume) {
            setAudioRoute();
        } else if (id == R.id.ib_zoom_view) {
            zoomByAdatper();
        }
    }

    /**
     * Shows or requests the floating window and gives it the elapsed time, with a "calling" label
     * while still ringing and no label once connected. The flag is cleared even when the window
     * could not be shown.
     */
    public void zoomByAdatper() {
        if (CallFloatWindowManager.getInstance().applyOrShowFloatWindow(RTCCallActivity.this)) {
            if (calling) {
                CallFloatWindowManager.getInstance().setTime(mSecond, AppGlobal.getStringResource(R.string.string_text_calling));
            }
            else {
                CallFloatWindowManager.getInstance().setTime(mSecond, null);
            }
        }
        IS_START_STOP_CALL=false;
    }

    /**
     * 扬声器和话筒
     */
    private void setAudioRoute() {
        if (EmptyUtils.isEmpty(audioManager)) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // 0:扬声器  1:听筒
        int route = mBtnBigAudio.isSelected() ? 1 : 0;
        mTRTCCloud.setAudioRoute(route);
        mBtnBigAudio.setSelected(route == 0);
        if (route == 0) {
            //开启扬声器
            OpenSpeaker();
        } else {
            //关闭扬声器
            CloseSpeaker();
        }
        ToastUtils.make(RTCCallActivity.this, AppGlobal.getStringResource(route == 0 ? R.string.string_speaker_open : R.string.string_speaker_close));
        if (currentStatus == 0) {
            if (route == 0) {
                RingerUtils.starRingtone(RTCCallActivity.this);
            } else {
                RingerUtils.stopRingtone();
            }
        }
    }

    /**
     * 开启扬声器
     */
    public void OpenSpeaker() {
        try {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                //打开扬声器
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭扬声器
     */
    public void CloseSpeaker() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭/打开摄像头
     */
    private void muteVideo(final int state) {
        if (currentRoomMode == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (state == 1) {
                        ToastUtils.make(RTCCallActivity.this, AppGlobal.getStringResource(R.string.string_camera_open));
                        startLoacPreView();
                        mSwitchCamera.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.make(RTCCallActivity.this, AppGlobal.getStringResource(R.string.string_camera_close));
                        if (!EmptyUtils.isEmpty(mTRTCCloud)) {
                            mTRTCCloud.stopLocalPreview();
                        }
                        mSwitchCamera.setVisibility(View.GONE);
                        mIvHead.setVisibility(View.VISIBLE);
                    }
                    mMuteVideo.setSelected(state == 1);
                }
            });
        }
    }

    /**
     * 打开关闭视频
     */
    private void sendVideoRequest(int status) {
        ChangeSettingRequest webSocketRequest = new ChangeSettingRequest();
        webSocketRequest.setMeetingId(mJoinMeetResponse == null ? mCreateMeetResponse.getMeetingId() : mJoinMeetResponse.getMeetingId());
        webSocketRequest.setState(status);
        webSocketRequest.setTarget(2);
        webSocketRequest.setUserId(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getUserId() : mJoinMeetResponse.getParticipatorVO().getUserId());
        webSocketRequest.setAccepterId(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getUserId() : mJoinMeetResponse.getParticipatorVO().getUserId());
        webSocketRequest.setAuthority(mBean.getCameraAuthority());
        BaseWebSocketRequest<ChangeSettingRequest> request = new BaseWebSocketRequest<>();
        request.setBody(webSocketRequest);
        showLoading();
        WebSocketManager.getInstance().changeParticipatorSettings(request);
    }

    /**
     * Runs after the permission prompt. A missing microphone permission mutes locally (room mode
     * 0). A missing camera permission asks the server to turn video off.
     */
    private void isClosePlugin() {
        if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)) {
            if (currentRoomMode == 0) {
                muteAudio(0);
            } else {
                sendAudioRequest(0);
            }
        }
        if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            sendVideoRequest(0);
        }
    }

    /**
     * 关闭/打开麦克风
     */
    private void muteAudio(final int state) {
        if (state != 1) {
            mTRTCCloud.stopLocalAudio();
        } else {
            mTRTCCloud.startLocalAudio();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMuteAudio.setSelected(state == 1);
                if (currentRoomMode == 0) {
                    if (changeMode == 1) {
                        if (state == 1) {
                            mIbMicStatus.setBackground(getResources().getDrawable(micDrawables[0]));
                        } else {
                            mIbMicStatus.setBackground(getResources().getDrawable(R.mipmap.icon_audio_litter_off));
                        }
                    } else {
                        if (state == 1) {
                            mIbMicStatus2.setBackground(getResources().getDrawable(micDrawables[0]));
                        } else {
                            mIbMicStatus2.setBackground(getResources().getDrawable(R.mipmap.icon_audio_litter_off));
                        }
                    }
                }
            }
        });
    }

    /**
     * Microphone counterpart of sendVideoRequest, using target 5 and the voice authority.
     */
    private void sendAudioRequest(int status) {
        ChangeSettingRequest webSocketRequest = new ChangeSettingRequest();
        webSocketRequest.setMeetingId(mJoinMeetResponse == null ? mCreateMeetResponse.getMeetingId() : mJoinMeetResponse.getMeetingId());
        webSocketRequest.setState(status);
        webSocketRequest.setTarget(5);
        webSocketRequest.setAuthority(mBean.getVoiceAuthority());
        webSocketRequest.setUserId(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getUserId() : mJoinMeetResponse.getParticipatorVO().getUserId());
        webSocketRequest.setAccepterId(mJoinMeetResponse == null ? mCreateMeetResponse.getParticipatorVO().getUserId() : mJoinMeetResponse.getParticipatorVO().getUserId());
        BaseWebSocketRequest<ChangeSettingRequest> changeSettingRequest = new BaseWebSocketRequest<>();
        changeSettingRequest.setBody(webSocketRequest);
        showLoading();
        WebSocketManager.getInstance().changeParticipatorSettings(changeSettingRequest);
    }

    /**
     * 切換攝像頭
     */
    private void switchCamera() {
        mTRTCCloud.switchCamera();
        boolean isFront = mSwitchCamera.isSelected();
        mIsFrontCamera = !isFront;
        mSwitchCamera.setSelected(!isFront);
    }

    /**
     * Socket callbacks may arrive off the UI thread, so the dialog is built and shown through
     * runOnUiThread. Its only button closes the page, and a failure to show it (for example on a
     * finishing activity) is ignored.
     */
    private void showLogoutDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.Builder builder = new DialogUtils.Builder();
                logoutDialog = builder.setButtons(1)
                        .setTitle(AppGlobal.getStringResource(R.string.string_text_other_equipment))
                        .setConfirmText(AppGlobal.getStringResource(R.string.string_text_dialog_sure))
                        .setCancelable(false)
                        .setComfirListener(v -> {
                            logoutDialog.dismiss();
                            finish();
                        }).create(RTCCallActivity.this);
                try {
                    logoutDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The callback ignores the granted flag and always runs isClosePlugin, which checks the camera
     * and microphone permissions one by one.
     */
    private void checkPermission() {
        RTCPermissions permissions = new RTCPermissions(this);
        //申请多个权限。
        permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                isClosePlugin();
            }
        });
    }

    /**
     * Shows both video views and renders the local camera into whichever view is cached under the
     * local user id (mTvv).
     */
    private void startLoacPreView() {
        if (currentRoomMode == 0) {
            mTvv.setVisibility(View.VISIBLE);
            mTvv2.setVisibility(View.VISIBLE);
            mTRTCCloud.startLocalPreview(mIsFrontCamera, getTXCCache(mBean.getUserID()));
        }
    }

    /**
     * Back minimises the call into the floating window instead of closing it; returning true stops
     * the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            zoomByAdatper();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setOpreate(event);
        return false;
    }

    //往上平移的距离
    private int bottomMargin;
    float downY = 0;
    float downX = 0;

    /**
     * A touch counts as a tap when the up point is within 20 px of the down point on both axes.
     * Example: down (100,200), up (112,215) gives 12 and 15, a tap, which toggles the bars. An up
     * at (130,200) moves 30 on x and is ignored. The geometry is re-read on every event, but
     * animators that already exist keep the values from their first build.
     */
    private void setOpreate(MotionEvent event) {
        bottomMargin = ((ConstraintLayout.LayoutParams) mLlControllerBottom.getLayoutParams()).bottomMargin;
        endHeadY = mRlControllerHead.getHeight();
        startBottomY = ScreenUtils.getInstance(this).getScreen_height() - mLlControllerBottom.getHeight();
        endBottomY = ScreenUtils.getInstance(this).getScreen_height() + bottomMargin;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float downX1 = event.getX();
            float downY1 = event.getY();
            if (!(Math.abs(downX1 - downX) > 20)&& !(Math.abs(downY1 - downY) > 20)) {
                if (!opreateHeadFlag) {
                    showOpreate();
                    opreateHeadFlag = true;
                } else {
                    hideOpreate();
                    opreateHeadFlag = false;
                }
            }
        }
    }

    /**
     * Runs on the first tap. The header moves from y = -startHeadY to -endHeadY, which lifts it by
     * its own height. The bottom bar moves from screen height minus its height to screen height
     * plus its bottom margin, below the visible area. Both animations take 200 ms.
     */
    private void showOpreate() {
        if (EmptyUtils.isEmpty(mVAShowHead)) {
            mVAShowHead = ValueAnimator.ofFloat(startHeadY, endHeadY);
        }
        mVAShowHead.setDuration(200);
        mVAShowHead.setInterpolator(new LinearInterpolator());
        mVAShowHead.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mRlControllerHead.setY(-value);
            }
        });
        mVAShowHead.start();
        if (EmptyUtils.isEmpty(mVAShowBottom)) {
            mVAShowBottom = ValueAnimator.ofFloat(startBottomY, endBottomY);
        }
        mVAShowBottom.setDuration(200);
        mVAShowBottom.setInterpolator(new LinearInterpolator());
        mVAShowBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mLlControllerBottom.setY(value);
            }
        });
        mVAShowBottom.start();
    }

    /**
     * Reverses showOpreate: the header returns to y 0, and the bottom bar comes back from below
     * the screen to its height plus margin above the bottom edge. Both animations take 200 ms.
     */
    private void hideOpreate() {
        if (EmptyUtils.isEmpty(mVAHideHead)) {
            mVAHideHead = ValueAnimator.ofFloat(-endHeadY, startHeadY);
        }
        mVAHideHead.setDuration(200);
        mVAHideHead.setInterpolator(new LinearInterpolator());
        mVAHideHead.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mRlControllerHead.setY(value);
            }
        });
        mVAHideHead.start();
        if (EmptyUtils.isEmpty(mVAHideBottom)) {
            mVAHideBottom = ValueAnimator.ofFloat(endBottomY, startBottomY - bottomMargin);
        }
        mVAHideBottom.setDuration(200);
        mVAHideBottom.setInterpolator(new LinearInterpolator());
        mVAHideBottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mLlControllerBottom.setY(value);
            }
        });
        mVAHideBottom.start();
    }

    /**
     * Formats the duration in seconds with StrUtils for the top-right clock.
     */
    protected void onBroadcasterTimeUpdate(long duration) {
        mTimeText.setText(StrUtils.formattedTime(duration));
    }

    /**
     * Created only once: a daemon timer whose first tick comes after 1 s and then every 1 s, each
     * tick adding one second to mSecond. Calling it again while the timer exists does nothing.
     */
    private void startTimer() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new MyTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    /**
     * Both tasks and both Timers are cancelled.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
        }
        if (mCallLifeTimer != null) {
            mCallLifeTimerTask.cancel();
            mCallLifeTimer.cancel();
        }
    }

    /**
     * Coming back to the page from the floating window or background closes the floating window
     * and marks the call page as active again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        IS_START_STOP_CALL=true;
        CallFloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Presenter callbacks mostly just clear loading. Only target 4 does more: it toasts the new
     * state (0 shows the first text, any other value the second) and, when the response code is
     * OK, stores the voice state in whichever meeting response is present.
     */
    @Override
    public RTCCallContract.View getContract() {
        return new RTCCallContract.View() {
            @Override
            public void handlerMeetPeopleResult(BaseListResponse<MeetPeopleResponse> response, int totals) {
                dismissLoading();
            }

            @Override
            public void handlerInviteParticipatoResult(BaseResponse<InviteParticipatoResponse> response) {
                dismissLoading();
            }

            @Override
            public void handlerChangeSettingResult(BaseResponse<ChangeSettingResponse> response, int target, int state) {
                dismissLoading();
                switch (target) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        //静音
                        if (state == 0) {
                            ToastUtils.make(RTCCallActivity.this, AppGlobal.getStringResource(R.string.string_nowmeetactivity_off_audio_open));
                        } else {
                            ToastUtils.make(RTCCallActivity.this, AppGlobal.getStringResource(R.string.string_nowmeetactivity_off_audio_close));
                        }
                        if (NetworkManager.isOk(response.getCode())) {
                            if (EmptyUtils.isEmpty(mCreateMeetResponse)) {
                                mJoinMeetResponse.setVoice(state);
                            } else {
                                mCreateMeetResponse.setVoice(state);
                            }
                        }
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        break;
                    case 9:
                        break;
                    case 10:
                        break;
                }
            }

            @Override
            public void handlerCommitSharList(BaseResponse response) {
                dismissLoading();
                ToastUtils.make(RTCCallActivity.this, AppGlobal.getStringResource(R.string
                        .string_meet_people_sent_invite));
            }

            @Override
            public void error(int code, String msg) {
                dismissLoading();
            }

        };
    }

    /**
     * Tears down in order. The ringing and flags are cleared, the floating window is closed and
     * the socket destroyed. The timers and the pending timeout are then stopped so they cannot
     * fire into a dead page. The room is left and the SDK singleton destroyed, the ringer receiver
     * is unregistered (wrapped because it may already be gone), and finally the Rx subscriptions
     * are cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RingerUtils.stopRingtone();
        calling = false;
        IS_START_STOP_CALL=false;
        CALLING_PAGE=false;
        CallFloatWindowManager.getInstance().dismissWindow();
        WebSocketManager.getInstance().destroyWebSocekt();
        stopTimer();
        if (mTimeoutRunnable != null) {
            myHandler.removeCallbacks(mTimeoutRunnable);
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopAllAudioEffects();
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        TRTCCloud.destroySharedInstance();
        mTRTCCloud = null;
        if (!EmptyUtils.isEmpty(mRingtonReceiver)) {
            try {
                unregisterReceiver(mRingtonReceiver);
            } catch (Exception e) {
            } finally {
                mRingtonReceiver = null;
            }
        }
        NotificationUtils.cancelCallNotification(RTCCallActivity.this);
        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
    }

    /**
     * Returns a new presenter on each call, so callers should keep the instance they get.
     */
    @Override
    public RTCCallPresent getPresenter() {
        return new RTCCallPresent();
    }

    /**
     * Inner (non-static) listener: apart from onError, which goes through the weak reference, the
     * callbacks read and write the activity's fields directly.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {

        private WeakReference<RTCCallActivity> mContext;

        public TRTCCloudImplListener(RTCCallActivity view) {
            super();
            mContext = new WeakReference<>(view);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            LogUtils.d("TRTC ERROR" + errCode + errMsg);
            RTCCallActivity activity = mContext.get();
            if (activity != null) {
                ToastUtils.make(activity, TXLiteAVCodeFomat.formatCode(errCode));
            }
        }

        //退出房间后关闭页面
        @Override
        public void onExitRoom(int i) {
            finish();
        }

        /**
         * Stops the speed test once a round trip under 100 ms is measured and warns when one
         * exceeds 500 ms. Example: 80 ms stops the test, 600 ms shows a toast and the test
         * continues, 300 ms does neither.
         */
        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int i, int i1) {
            super.onSpeedTest(trtcSpeedTestResult, i, i1);
            LogUtils.d(trtcSpeedTestResult.ip + "\n" + " >>>quality::" + trtcSpeedTestResult.quality + "\n::>>>trr" + trtcSpeedTestResult.rtt + "ms");
            if (trtcSpeedTestResult.rtt < 100) {
                mTRTCCloud.stopSpeedTest();
            }
            if (trtcSpeedTestResult.rtt > 500) {
                ToastUtils.make(getApplicationContext(), AppGlobal.getStringResource(R.string.string_network_poor));
            }
        }

        /**
         * @param userId 主播id
         */
        @Override//TRTCCloudListener 有新用户加入房间时的回调
        public void onRemoteUserEnterRoom(String userId) {
            if (currentRoomMode == 0) {
                putTXCCache(userId, mTvv2);
                mRlTow.setVisibility(View.VISIBLE);
                mLlMeetUserInfo.setVisibility(View.VISIBLE);
                calling = false;
            }
        }

        @Override//TRTCCloudListener 有用户离开房间时的回调
        public void onRemoteUserLeaveRoom(String userId, int reason) {

        }

        /**
         * 根据各用户的音量刷新麦克风图标
         */
        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (currentRoomMode == 0) {
                for (int i = 0; i < userVolumes.size(); i++) {
                    String userId = userVolumes.get(i).userId;
                    int volume = userVolumes.get(i).volume;
                    if (mBean.getUserID().equals(userId)) {
                        if (changeMode == 1) {
                            if (!mMuteAudio.isSelected()) {
                                mIbMicStatus.setBackground(getResources().getDrawable(R.mipmap.icon_audio_litter_off));
                            } else {
                                mIbMicStatus.setBackground(getDrawableByVolume(volume));
                            }
                        } else {
                            if (!mMuteAudio.isSelected()) {
                                mIbMicStatus2.setBackground(getResources().getDrawable(R.mipmap.icon_audio_litter_off));
                            } else {
                                mIbMicStatus2.setBackground(getDrawableByVolume(volume));
                            }
                        }
                    } else {//远端用户音量
                        if (changeMode == 1) {
                            mIbMicStatus2.setBackground(getDrawableByVolume(volume));
                        } else {
                            mIbMicStatus.setBackground(getDrawableByVolume(volume));
                        }
                    }
                }
            }
        }

        /**
         * @param userId    某个用户id
         * @param available 是否发送音频数据
         */
        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtils.d("onUserAudioAvailable>>"+userId);
            if (currentRoomMode == 0) {
                if(userId.equals(mCallBean.getCallingUserId())){
                    if(changeMode == 1){
                        mIbMicStatus2.setBackground(available?getResources().getDrawable(R.mipmap.icon_audio_litter_on):getResources().getDrawable(R.mipmap.icon_audio_litter_off));
                    }else {
                        mIbMicStatus.setBackground(available?getResources().getDrawable(R.mipmap.icon_audio_litter_on):getResources().getDrawable(R.mipmap.icon_audio_litter_off));
                    }
                }
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtils.d("onUserVideoAvailable>>"+userId);
            if (currentRoomMode == 0) {
                if (available) {
                    getTXCCache(userId).setVisibility(View.VISIBLE);
                    mTRTCCloud.startRemoteView(userId, getTXCCache(userId));
                } else {
                    getTXCCache(userId).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onUserSubStreamAvailable(String s, boolean b) {
            LogUtils.d("onUserSubStreamAvailable>>"+s);
        }

        @Override
        public void onRecvCustomCmdMsg(String s, int i, int i1, byte[] bytes) {
            LogUtils.d("onRecvCustomCmdMsg>>"+s);
        }

        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            super.onAudioRouteChanged(newRoute, oldRoute);
        }

        /**
         * 当前用户的网络质量
         *
         * @param localQuality 本地网络质量
         * @param remoteQuality 远端网络质量
         */
        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            if (localQuality.quality == 5) {
                showNetbedLoading();
            }
            if (localQuality.quality == 4 || localQuality.quality == 2 || localQuality.quality == 3 || localQuality.quality == 1) {
                dissmissNetbedLoading();
            }
        }

    }

    public Drawable getDrawableByVolume(int volume) {
        return getResources().getDrawable(getVolumeId(volume));
    }

    /**
     * Maps a volume to a micDrawables index by upper bounds 10, 20, 40, 60 and 80. Example: 35
     * fails the first two tests and passes the <= 40 test, giving index 2; 10 gives index 0; 81
     * gives index 5; negative values also give index 0.
     */
    public int getVolumeId(int volume) {
        if (volume <= 10) {
            return micDrawables[0];
        } else if (volume <= 20) {
            return micDrawables[1];
        } else if (volume <= 40) {
            return micDrawables[2];
        } else if (volume <= 60) {
            return micDrawables[3];
        } else if (volume <= 80) {
            return micDrawables[4];
        } else {
            return micDrawables[5];
        }
    }

    /**
     * Rebuilds the top, bottom and centre UI for the current status and replaces the hang-up
     * listener each time. While ringing (status 0) the caller's name and avatar fill the screen
     * and the local preview starts if the camera flag is 1. Once connected, the placeholder is
     * hidden, the name moves to the title and the duration timer starts.
     */
    public void refreshRoomMode() {
        if (currentRoomMode == 0) {
            if (currentStatus == 0) {

                mTvMeetSubject.setVisibility(View.GONE);
                mTimeText.setVisibility(View.GONE);
                llMeetBottomMeetPeople.setVisibility(View.GONE);
                tv_rtc_call_who.setVisibility(View.VISIBLE);
                tv_rtc_call_who.setText(mCallBean == null ? "" : mCallBean.getCallingUserName());
                tv_rtc_call_style.setVisibility(View.VISIBLE);
                String headUrl = mCallBean == null ? "" : mCallBean.getCallingHeadUrl();
                GlideUtils.loadBigImage(this, headUrl, mIvHead, true, VMContance.IMG_RADIUS,
                        mCallBean == null ? "" : mCallBean.getCallingUserName());
                cl_video_full.setVisibility(View.VISIBLE);
                tv_rtc_call_who_video.setText(mCallBean == null ? "" : mCallBean.getCallingUserName());
                String headUrl2 = mCallBean == null ? "" : mCallBean.getCallingHeadUrl();
                GlideUtils.loadBigImage(this, headUrl2, iv_default_video_mian_video, true, VMContance.IMG_RADIUS, mCallBean == null ? "" : mCallBean.getCallingUserName());

                // The listener reads currentStatus when clicked. Status 5 sends a hang-up (type
                // 3); otherwise it stops the ringtone and sends a cancel (type 4). Either way the
                // status text then schedules the end-meeting request.
                mBtnMeetOver.setOnClickListener(view -> {
                    RingerUtils.startDi(RTCCallActivity.this);
                    if (currentStatus == 5) {
                        sendCallRequestType(3);
                        setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_call_end));
                    } else {
                        RingerUtils.stopRingtone();
                        sendCallRequestType(4);
                        setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_has_cancel));
                    }
                });
                if (mBean.isOnCamera() == 1) {
                    mTRTCCloud.startLocalPreview(mIsFrontCamera, mTvv);
                }
            } else {

                cl_video_full.setVisibility(View.GONE);
                tv_rtc_call_who.setVisibility(View.GONE);
                tv_rtc_call_who.setText(mCallBean == null ? "" : mCallBean.getCallingUserName());
                String headUrl = mCallBean == null ? "" : mCallBean.getCallingHeadUrl();
                GlideUtils.loadBigImage(this, headUrl, mIvHead, true, VMContance.IMG_RADIUS, mCallBean == null ? "" : mCallBean.getCallingUserName());
                String headUrl2 = mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getHeadUrl() : mCreateMeetResponse.getParticipatorVO().getHeadUrl();
                GlideUtils.loadImage(this, headUrl2, mIvHead2, true, VMContance.IMG_RADIUS,
                        mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getNickName() : mCreateMeetResponse.getParticipatorVO().getNickName());

                mTvUsername2.setText(mCreateMeetResponse == null ? mJoinMeetResponse.getParticipatorVO().getNickName() : mCreateMeetResponse.getParticipatorVO().getNickName());
                mTvUserName.setText(mCallBean == null ? "" : mCallBean.getCallingUserName());
                mTvMeetSubject.setVisibility(View.VISIBLE);
                mTvMeetSubject.setText(mCallBean != null ? mCallBean.getCallingUserName() : "");
                mTvMeetSubject.setOnClickListener(null);
                mTvMeetSubject.setCompoundDrawables(null, null, null, null);
                mTimeText.setVisibility(View.VISIBLE);
                tv_rtc_call_style.setVisibility(View.GONE);
                startTimer();
                // After connecting, the button always sends a hang-up (type 3), which carries the
                // call duration.
                mBtnMeetOver.setOnClickListener(view -> {
                    RingerUtils.startDi(RTCCallActivity.this);
                    sendCallRequestType(3);
                    setCallBackStatus(AppGlobal.getStringResource(R.string.string_text_call_end));
                });

            }
        }

    }

    /**
     * Stores the status before the UI refresh is posted, so refreshRoomMode reads the new value.
     */
    public void refreshState(int state) {
        currentStatus = state;
        mLlMeetUserInfo.setVisibility(View.GONE);
        runOnUiThread(() -> refreshRoomMode());
    }

    /**
     * Builds a call-state message from whichever meeting response is present. Sender details come
     * from RTC.getUserInfo and peer details from the CallBean. Only type 3 carries the duration,
     * in milliseconds: 125 s becomes 125000.
     */
    private void sendCallRequestType(int type) {
        CallMessageRequest callMessageRequest = new CallMessageRequest();
        callMessageRequest.setMeetingId(mCreateMeetResponse == null ? mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
        callMessageRequest.setState(type);
        callMessageRequest.setAccepterId(mCallBean == null ? "" : mCallBean.getCallingUserId());
        callMessageRequest.setUserId(RTC.getUserInfo().getUserId());
        callMessageRequest.setAccepterName(mCallBean != null ? mCallBean.getCallingUserName() : "");
        callMessageRequest.setNickName(RTC.getUserInfo().getUserName());
        callMessageRequest.setType(mCreateMeetResponse == null ? mJoinMeetResponse.getType() : mCreateMeetResponse.getType());
        callMessageRequest.setBusinessIndex(mCallBean.getBusinessIndex());
        if (type == 3) {
            callMessageRequest.setCallTime( (mSecond * 1000) );
        }
        BaseWebSocketRequest<CallMessageRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
        baseWebSocketRequest.setBody(callMessageRequest);
        WebSocketManager.getInstance().callMessage(baseWebSocketRequest);
    }

    /**
     * Shows the status on the page and in the floating window, then sends the end-meeting request
     * 1 s later through the static handler, which keeps running even if the page is destroyed
     * within that second.
     */
    private void setCallBackStatus(final String status) {
        IS_START_STOP_CALL=false;
        runOnUiThread(() -> {
            tv_rtc_call_style.setText(status);
            tv_rtc_call_style_video.setText(status);
            tv_rtc_call_style.setVisibility(View.VISIBLE);
            CallFloatWindowManager.getInstance().setTime(mSecond, status);
        });
        myHandler.postDelayed(() -> sendEndMeetRequest(), 1000);
    }

    /**
     * The first binding for an id wins; later calls with the same id are ignored. A null view gets
     * a freshly inflated TXCloudVideoView, and a null map or empty id does nothing.
     */
    public void putTXCCache(String key, TXCloudVideoView value) {
        if (mTXCCacheMap != null && !EmptyUtils.isEmpty(key)) {
            if (EmptyUtils.isEmpty(mTXCCacheMap.get(key))) {
                if (EmptyUtils.isEmpty(value)) {
                    TXCloudVideoView mTXCloudVideoView = (TXCloudVideoView) LayoutInflater.from(this).inflate(R.layout.widget_txcloudvideoview, null);
                    mTXCCacheMap.put(key, mTXCloudVideoView);
                } else {
                    mTXCCacheMap.put(key, value);
                }
            }
        }
    }

    /**
     * Always returns a view. An id with no entry gets a new detached TXCloudVideoView that is also
     * cached, so later calls return the same instance.
     */
    public TXCloudVideoView getTXCCache(String key) {
        if (!EmptyUtils.isEmpty(mTXCCacheMap) && !EmptyUtils.isEmpty(key)) {
            if (!EmptyUtils.isEmpty(mTXCCacheMap.get(key))) {
                return mTXCCacheMap.get(key);
            } else {
                TXCloudVideoView mTXCloudVideoView = (TXCloudVideoView) LayoutInflater.from(this).inflate(R.layout.widget_txcloudvideoview, null);
                mTXCCacheMap.put(key, mTXCloudVideoView);
                return mTXCloudVideoView;
            }
        } else {
            TXCloudVideoView mTXCloudVideoView = (TXCloudVideoView) LayoutInflater.from(this).inflate(R.layout.widget_txcloudvideoview, null);
            mTXCCacheMap.put(key, mTXCloudVideoView);
            return mTXCloudVideoView;
        }

    }

    /**
     * True only in silent mode; vibrate mode counts as not silent, so the ringtone is still
     * started then.
     */
    private boolean isCloaseAudio() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            LogUtils.d(AppGlobal.getStringResource(R.string.string_text_mute_mode));
            return true;
        } else {
            LogUtils.d(AppGlobal.getStringResource(R.string.string_text_unmute_mode));
            return false;
        }
    }

    /**
     * Runs on the Timer thread. It increments mSecond there and posts only the label update to the
     * UI thread.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            mSecond += 1;
            RTCCallActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBroadcasterTimeUpdate(mSecond);
                }
            });
        }
    }
    /**
     * Registered in onResume and unregistered in onPause, so home-key broadcasts are handled only
     * while the page is in the foreground.
     */
    private void registerHomeKeyReceiver(Context context) {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }
    private void unregisterHomeKeyReceiver(Context context) {
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }
    private HomeWatcherReceiver mHomeKeyReceiver = null;

    /**
     * Of the close-system-dialogs reasons, only the home-key reason acts: it minimises the call
     * into the floating window as the back key does. The other reasons are matched but do nothing.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String LOG_TAG = "HomeReceiver";
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
        private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // android.intent.action.CLOSE_SYSTEM_DIALOGS
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // 短按Home键
                    zoomByAdatper();
                }
                else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    // 长按Home键 或者 activity manager请求查看最近使用的任务列表
                }
                else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                    // 锁屏
                }
                else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                    // 长按Home键
                }
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        registerHomeKeyReceiver(this);
    }

    @Override
    protected void onPause() {
        unregisterHomeKeyReceiver(this);
        super.onPause();
    }

    /**
     * Tells BaseView to hide the action bar for this full-screen call page.
     */
    @Override
    public boolean isHideActionBar() {
        return true;
    }


}
