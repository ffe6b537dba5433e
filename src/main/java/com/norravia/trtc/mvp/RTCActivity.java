/*
 * Runs a video meeting screen on the TRTC SDK for one local user. onCreate reads a create or join
 * response from the intent into mBean, enters the TRTC room with it, opens the websocket and
 * requests both member lists. Most participant and meeting changes go out as ChangeSettingRequest
 * objects through WebSocketManager. Member lists and some settings come back through the presenter
 * contract and feed mUserOnList, mUserOffList and mBean, while SDK callbacks in
 * TRTCCloudImplListener drive tiles and refetches. Share, recording and dialog state lives in
 * fields and static dialogs used across the class, and onDestroy tears all of it down.
 */
package com.norravia.trtc.mvp;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norravia.trtc.R;
import com.norravia.trtc.adapter.MeetPeoplervAdapter;
import com.norravia.trtc.bus.CleanSuspensionActivityEvent;
import com.norravia.trtc.bus.RTCRxBus;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.RTCRoomBean;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.LeaveAndEndMeetRequest;
import com.norravia.trtc.http.bean.request.MeetPeopleRequest;
import com.norravia.trtc.http.bean.request.ShareRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.ReloadMeetingInfoResponse;
import com.norravia.trtc.http.bean.response.Response;
import com.norravia.trtc.interfaces.RTCHideWidgetListener;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.RTCContract;
import com.norravia.trtc.mvp.present.RTCPresent;
import com.norravia.trtc.service.CaptureScreenService;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.NetworkUtil;
import com.norravia.trtc.utils.NotificationUtils;
import com.norravia.trtc.utils.PermissionChecker;
import com.norravia.trtc.utils.RTCLayoutManager;
import com.norravia.trtc.utils.ScreenUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.TRTCCloudUtils;
import com.norravia.trtc.utils.ToastUtils;
import com.norravia.trtc.utils.permissions.RTCPermissions;
import com.norravia.trtc.widget.floatview.FloatWindowManager;
import com.norravia.trtc.widget.viewpage.PageIndicatorView;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频会议
 */
public class RTCActivity<T> extends BaseView<RTCPresent, RTCContract.View> implements View.OnClickListener {

    /**
     * Static flag raised in onCreate and onRestart and lowered on leaving, ending, logout, destroy
     * and a missing intent object; leverMeeting lowers it on every call, including when another
     * member left.
     */
    public static boolean IS_START_STOP = false;
    /**
     * Static flag that is true from onCreate until onDestroy of whichever instance ran last.
     */
    public static boolean MEETING_PAGE = false;//当前是否是会议界面

    ImageButton mBtnZoom;
    TextView mTimeText;
    /**
     * Members currently in the meeting, cleared and refilled on every state-1 fetch; dialog
     * positions index into it, and refreshOnPeople appends name markers to its entries after each
     * fetch.
     */
    List<MeetPeopleResponse> mUserOnList; //在会中的人
    /**
     * Null while no clock runs; startTimer creates it only when null and stopTimer nulls it again,
     * so both can be called repeatedly.
     */
    private Timer mBroadcastTimer;
    private TimerRunable mTimerRunable;
    /**
     * Members not in the meeting, cleared and refilled on every state-0 fetch; finding the local
     * user here makes refreshOffPeople leave the meeting.
     */
    private List<MeetPeopleResponse> mUserOffList; //未在会中的人
    private RecyclerView mRvMeetPeople;
    private MyTimerTask mBroadcastTimerTask;
    private TextView mTvMeeterCancel;
    private BottomSheetDialog mOpreateMeeterDialog;
    private TextView mTvMeeterAudio;
    private TextView mTvSetAuthor;
    private TextView mTvRemoveMeeter;
    private BottomSheetDialog mChangeAuthorDialog;
    private RecyclerView mRvChangeAuthor;
    private PageIndicatorView mPageIndicatorView;
    private RelativeLayout mRlPiv;
    private TextView mTvCancleChange;
    private MeetPeoplervAdapter mChangeAuthorrvAdapter;
    /**
     * 1 while the member sheet shows the in-meeting tab and 0 for the not-joined tab; setTab
     * changes it, showOpreateMeeterDialog ignores taps while it is 0, and both refresh paths use
     * it to decide whether the open adapter only needs a notify.
     */
    private int currentPeopleListType = 1;//当前人员列表
    /**
     * Local user's roles and device states, where 1 means on or yes; getIntentValue fills it from
     * the response, refreshBean overwrites it from the user's own row in mUserOnList, and most
     * role and permission checks read it.
     */
    RTCRoomBean mBean;
    private TextView mTvLeave;
    private TextView mTvEnd;
    private TextView mTvMeetPeopleOn;
    private TextView mTvMeetPeopleOff;
    private ImageButton ib_get_other; //未进入状态邀请其他人
    private TextView tv_msg;
    private View v_line;
    private View v_line1;
    private Dialog utilDialog;
    private LinearLayout llMeetpeopleBottomOpreate;
    private LinearLayout llMeetpeopleChangeAuthor;
    private TextView tv_meetpeople_emptytext;//列表为空时显示的text
    private TextView tv_mute_audio_status;
    private TextView tv_change_anthor;//我的列表转移主持人Text
    private TextView mTvCancel;
    private TextView tv_meet_subject;
    private TextView tv_meet_initor;
    private TextView tv_meet_no;
    private TextView tv_meet_pwd;
    private Button mBtnCopy;
    private BottomSheetDialog mLeaveAndEndMeetDialog;
    private BottomSheetDialog mMeetInfoDialog;
    BottomSheetDialog mMeetRoomMoreDialog;
    BottomSheetDialog mMeetPeopleDialog;
    private CheckBox mCbLock;
    private CheckBox mCbRecord;
    private CheckBox mCbMic;
    /**
     * Rebuilt on each copy click, so text from an earlier copy never carries over.
     */
    private StringBuffer sb;
    private View mMeetPeopleDialogView;
    private ImageButton mIbCloseAllAudio;
    /**
     * The four listeners on these lines are built once by initMeetPeopleDialogListener; refresh
     * puts one of them on the close-all and change-host buttons according to the local role.
     */
    private View.OnClickListener commonCloseAllAudioListener;
    private View.OnClickListener authorCloseAllAudioListener;
    private View.OnClickListener authorChangeAuthorListener;
    private View.OnClickListener initChangeAuthorListener;
    private Dialog backAuthorDialog;
    private ImageButton ib_change_anthor;
    private View mChangeAuthorDialogView;
    private View vo_line1;
    private View vo_line2;
    private MeetPeoplervAdapter mMeetPeoplervAdapter;
    /**
     * Copy of mUserOnList without hosts, made by showChangeAuthor; positions from the change-host
     * sheet index into this list, not into mUserOnList.
     */
    private List<MeetPeopleResponse> changeList;
    /**
     * Holds the bus subscription from initRxBus and is cleared in onDestroy so the activity stops
     * receiving events.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Binds the layout's views and their click handlers, so it must run after setContentView;
     * views not bound here, such as the member sheet's, stay null until their dialogs are built.
     */
    public void initWidget() {
        mVPMeetVideo = (ViewPager) findViewById(R.id.vp_meet_video);
        mVPMeetVideo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every remote video is muted first and muteCurrentPageVideoStream then unmutes
                // only the users laid out on the new page, so tiles on other pages receive no
                // video.
                mTRTCCloud.muteAllRemoteVideoStreams(true);
                mCurrentPage = i;
                LogUtils.d("currentPage==" + i);
                mPageIndicatorView.setSelectedPage(i);
                muteCurrentPageVideoStream();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mPageIndicatorView = (PageIndicatorView) findViewById(R.id.piv_main);
        mRlPiv = (RelativeLayout) findViewById(R.id.rl_piv);
        mBtnZoom = (ImageButton) findViewById(R.id.ib_zoom_view);
        mBtnZoom.setOnClickListener(this);
        mTimeText = (TextView) findViewById(R.id.tv_meet_time);
        mTvMeetRecordRec = (TextView) findViewById(R.id.tv_meet_record_rec);
        mTvMeetRecording = (TextView) findViewById(R.id.tv_meet_recording);
        mTvMeetSubject = (TextView) findViewById(R.id.tv_meet_subject);
        mTvMeetSubject.setOnClickListener(this);
        mSwitchCamera = (ImageButton) findViewById(R.id.btn_switch_camera);
        mSwitchCamera.setOnClickListener(this);
        mBtnBigAudio = (ImageButton) findViewById(R.id.btn_volume);
        mBtnBigAudio.setOnClickListener(this);
        // Selected means speaker output, matching the route 0 that initRTC sets; setAudioRoute
        // reads and flips this state.
        mBtnBigAudio.setSelected(true);
        mMuteAudio = (Button) findViewById(R.id.btn_mute_audio);
        mMuteAudio.setOnClickListener(this);
        mMuteVideo = (Button) findViewById(R.id.btn_mute_video);
        mMuteVideo.setOnClickListener(this);
        mBtnMeetOver = (Button) findViewById(R.id.btn_meet_over);
        mBtnMeetOver.setOnClickListener(this);
        mBtnMeetPeople = (Button) findViewById(R.id.btn_meet_people);
        mBtnMeetPeople.setOnClickListener(this);
        mBtnMeetMore = (Button) findViewById(R.id.btn_meet_more);
        mBtnMeetMore.setOnClickListener(this);
        mRlControllerHead = (RelativeLayout) findViewById(R.id.trtc_ll_controller_head);
        mLlControllerBottom = (ConstraintLayout) findViewById(R.id.trtc_ll_controller_bottom);
    }

    private void muteCurrentPageVideoStream() {
        // Slots are read with SparseArray.get by key from 0 up to size()-1; empty slots and the
        // local user are skipped, since the local tile shows the camera preview rather than a
        // remote stream.
        SparseArray<String> pageUserIds = RTCLayoutManager.get(this).getPageUserIds(mCurrentPage);
        for (int i = 0; i < pageUserIds.size(); i++) {
            if (!EmptyUtils.isEmpty(pageUserIds.get(i))) {
                if (!mBean.getUserID().equals(pageUserIds.get(i))) {
                    mTRTCCloud.muteRemoteVideoStream(pageUserIds.get(i), false);
                }
            }
        }
    }

    /**
     * At most one of these two holds the meeting after getIntentValue, chosen by the class of the
     * intent's "obj"; when neither is set onCreate finishes before any code that reads them, and
     * the null checks elsewhere pick whichever exists.
     */
    JoinMeetResponse mJoinMeetResponse;

    CreateMeetResponse mCreateMeetResponse;

    /**
     * Pager page whose remote streams are unmuted; swipes, layout page-size changes and relayouts
     * update it, and the start of a local share resets it to 0.
     */
    private int mCurrentPage;
    private TextView mTvRecordVideo;
    private LinearLayout mLlAuthorOpreate;
    /**
     * Passed to startLocalPreview to choose the camera; switchCamera rewrites it, and enterRoomUI,
     * muteVideo and share stop read it when restarting the preview.
     */
    private boolean mIsFrontCamera = true;

    /**
     * Static, so one listener set through setMyHideListener serves every instance; setOpreate
     * reports the bar toggle to it and, when none is set, asks RTCLayoutManager.initListener to
     * register one first.
     */
    private static RTCHideWidgetListener mRTCHideWidgetListener;


    /**
     * Order matters here: the bus subscription and flags come first, setContentView precedes
     * initWidget, mBean exists before getIntentValue writes into it, and initRTC runs only after
     * the response check because it reads the user id, signature and meeting number from whichever
     * response was found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("RTCActivity oncreate start");
        // Used only for the end-of-create log, which divides milliseconds by 1000 with integer
        // division, so 1800 ms logs as 1 s.
        long startTime = System.currentTimeMillis();
        initRxBus();
        // Makes the first refreshOnPeople scan members for a screen share already in progress.
        isFirstToHere = true;
        NotificationUtils.creatMeetNotification(this);
        RTCActivity.IS_START_STOP = true;
        RTCActivity.MEETING_PAGE = true;
        setContentView(R.layout.activity_test_rtc2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//软件全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕长亮
        getWindow().getDecorView().setSystemUiVisibility(View.GONE);

        initWidget();
        mUserOnList = new ArrayList<>();
        mUserOffList = new ArrayList<>();
        // An existing bean is reused, and getIntentValue then overwrites its fields one by one.
        if (mBean == null) {
            mBean = new RTCRoomBean();
        }
        getIntentValue();

        // Neither response means the intent carried no usable "obj"; the screen toasts, lowers the
        // flag and finishes here, before initRTC would dereference a null response.
        if (EmptyUtils.isEmpty(mJoinMeetResponse) && EmptyUtils.isEmpty(mCreateMeetResponse)) {
            ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_joinmeetactivity_parameter_error));
            RTCActivity.IS_START_STOP = false;
            finish();
            return;
        }
        initRTC();
        checkPermission();
        // The socket is built before its response listener is attached, and the listener object is
        // given this activity.
        WebSocketManager.getInstance().buildWebSocket();
        WebSocketManager.getInstance().setResponseListener(new RTCActivityWebSocketListener(this));
        // State 0 fetches members who are not in the meeting and state 1 those in it; both pass
        // false so the results may rebuild the video layout.
        getMeetPeopleList(0, false);
        getMeetPeopleList(1, false);
        ToastUtils.makeLongUiThread(RTCActivity.this,NetworkUtil.getNetMessge(this));
        LogUtils.d("RTCActivity oncreate end :"+(System.currentTimeMillis()-startTime)/1000+" s");
    }

    /**
     * Any CleanSuspensionActivityEvent posted to the bus finishes this activity whatever the
     * meeting state; the subscription stays in mCompositeDisposable until onDestroy clears it.
     */
    private void initRxBus() {
        mCompositeDisposable.add(RTCRxBus.getDefault().toObservable(CleanSuspensionActivityEvent.class).subscribe(new Consumer<CleanSuspensionActivityEvent>() {
            @Override
            public void accept(CleanSuspensionActivityEvent cleanSuspensionActivityEvent) throws Exception {
                RTCActivity.this.finish();
            }
        }));
    }

    //同步主持人开启录制请求
    final void showRegisterRecordDialog(String userId /*申请人id*/) {
        // A prompt already on screen is kept, so repeated member refreshes for the same pending
        // proposer show a single dialog; the field is static, so one instance's prompt also blocks
        // another's until destroyAllDialog clears it.
        if (mWebsocketDialogRegisterRecord != null && mWebsocketDialogRegisterRecord.isShowing()) {
            return;
        }
        // The applicant's name comes from the in-meeting list, then the not-joined list, else an
        // empty string, followed by the wait-for-approval text. Refusing sends target 13 with
        // state 0 and approve 1; agreeing sends state 1 and approve 1 and then runs
        // startOrRegisterRecord, which as host starts recording or, if already recording, offers
        // to stop.
        mWebsocketDialogRegisterRecord = new DialogUtils.Builder()
                .setTitle(AppGlobal.getStringResource(R.string.string_record_application))
                .setContent(StrUtils.buildString(getIndex(userId) == -1 ?
                                (getOffIndex(userId) == -1 ? "" : mUserOffList.get(getOffIndex(userId)).getNickName()) : mUserOnList.get(getIndex(userId)).getNickName(),
                        AppGlobal.getStringResource(R.string.string_record_application_wait_agree)))
                .setButtons(2).setCancelable(false)
                .setCancelText(AppGlobal.getStringResource(R.string.string_refuse_call))
                .setCancelListener((view) -> {
                    mWebsocketDialogRegisterRecord.dismiss();
                    changeParticipatorSettings(13, 0, 1, 0,
                            userId, mBean.getUserID(), false);
                }).setConfirmText(AppGlobal.getStringResource(R.string.string_record_application_agree))
                .setComfirListener((view) -> {
                    mWebsocketDialogRegisterRecord.dismiss();
                    changeParticipatorSettings(13, 1, 1, 0,
                            userId, mBean.getUserID(), false);
                    startOrRegisterRecord();
                }).create(this);
        mWebsocketDialogRegisterRecord.show();
    }

    static Dialog mWebsocketDialogRegisterRecord;

    //设置录制申请回执
    final void setRegisterRecordResult(int result, String applicationUserId, /*提出申请人id*/
                                       int agree /*0:不同意 , 1:同意*/) {
        // Result 0 means the application reached the host: the applicant is stored in mProposer
        // and, if that is the local user, the More sheet's record entry turns into a disabled
        // pending state. Any other result clears the proposer and toasts refusal for agree 0 or
        // approval otherwise.
        if (result == 0) {
            ToastUtils.makeUiThread(RTCActivity.this, AppGlobal.getStringResource(R.string.string_record_application_send_host));
            mProposer = applicationUserId;
            setRecordVideoStatus2Widget();
            return;
        }
        mProposer = null;
       ToastUtils.makeUiThread(RTCActivity.this, AppGlobal.getStringResource(agree == 0 ? R.string.string_text_application_refuse_host
               : R.string.string_record_application_host_agree));
        setRecordVideoStatus2Widget();
    }

    private void initListener() {
        // Runs from onResume, so each resume registers these three callbacks again; the share-list
        // callback stamps the meeting id and hands the request to the presenter, whose answer
        // arrives in handlerCommitSharList.
        RTC.setRequestShareListListener((request) -> {
            request.setMeetingId(mCreateMeetResponse == null ?
                    mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
            showLoading();
            p.getContract().requestCommitShareList(request);
        });

        // In landscape the page indicator, bottom bar and head bar are hidden and the sharer's
        // remote view is rotated by 270 degrees; back in portrait the bars return and rotation
        // goes back to 0.
        RTCLayoutManager.get(this).setOnShareViewLandListener((isLand) -> {
            if (!EmptyUtils.isEmpty(mRlPiv))
                mRlPiv.setVisibility(isLand ? View.GONE : View.VISIBLE);
            if (!EmptyUtils.isEmpty(mLlControllerBottom)) {
                mLlControllerBottom.setVisibility(isLand ? View.GONE : View.VISIBLE);
            }
            if (!EmptyUtils.isEmpty(mRlControllerHead)) {
                mRlControllerHead.setVisibility(isLand ? View.GONE : View.VISIBLE);
            }
            // Rotation needs both a cloud and a known sharer id; without either only the bars
            // change.
            if (EmptyUtils.isEmpty(mTRTCCloud) || EmptyUtils.isEmpty(shareUserId)) {
                return;
            }
            mTRTCCloud.setRemoteViewRotation(shareUserId, isLand ? TRTCCloudDef.TRTC_VIDEO_ROTATION_270 : TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        });
        // A changed page count may move the current page, so the reported page is adopted and its
        // users' streams unmuted.
        RTCLayoutManager.get(this).setLayoutPageSizeChangeListener((realModePage, currentPage) -> {
            mCurrentPage = currentPage;
            muteCurrentPageVideoStream();
        });
    }

    /**
     * Reads the Serializable "obj" extra and branches on its class: a creator sees the invite hint
     * and starts the clock from elapsed time, a joiner starts it from zero and inherits any
     * pending record proposer. Role, device and permission fields are then copied into mBean, and
     * the recording flag and widgets are set.
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {

            mResponse = (Response) intent.getSerializableExtra("obj");
            if (mResponse instanceof CreateMeetResponse) {
                LogUtils.d(AppGlobal.getStringResource(R.string.string_meet_create_now));
                showPop();
                mCreateMeetResponse = (CreateMeetResponse) mResponse;
                if (!EmptyUtils.isEmpty(mCreateMeetResponse)) {
                    // Elapsed seconds between the meeting start and this participator's join time:
                    // start 1,000,000 ms and join 1,090,000 ms give 90, so the clock first shows
                    // 91 after one tick.
                    mSecond = getTimeSecond(mCreateMeetResponse.getStartTime(), mCreateMeetResponse.getParticipatorVO().getJoinTime());
                    startTimer();
                }
            } else if (mResponse instanceof JoinMeetResponse) {
                LogUtils.d(AppGlobal.getStringResource(R.string.string_meet_join_now));
                mJoinMeetResponse = (JoinMeetResponse) mResponse;
                if (!EmptyUtils.isEmpty(mJoinMeetResponse)) {
                    // A joiner's clock counts from zero regardless of how long the meeting has
                    // run.
                    mSecond = 0;
                    startTimer();
                    mProposer = mJoinMeetResponse.getProposer();
                }
            }

            // Only toasts and returns; onCreate and onRequestPermissionsResult repeat the check
            // and do the finishing.
            if (EmptyUtils.isEmpty(mJoinMeetResponse) && EmptyUtils.isEmpty(mCreateMeetResponse)) {
                ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_joinmeetactivity_parameter_error));
                return;
            }
            mTvMeetSubject.setText(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getSubject() : mJoinMeetResponse.getSubject());

            mBean.setUserID(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getInitiatorId() : mJoinMeetResponse.getParticipatorVO().getUserId());
            // The local user id is also published to RTCLayoutManager's static M_USERID.
            RTCLayoutManager.M_USERID = mBean.getUserID();
            mBean.setInitiator(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getInitiator() : mJoinMeetResponse.getParticipatorVO().getInitiator());
            mBean.setHost(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getHost() : mJoinMeetResponse.getParticipatorVO().getHost());
            mBean.setNormal(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getNormal() : mJoinMeetResponse.getParticipatorVO().getNormal());
            mBean.setOnCamera(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getCamera() : mJoinMeetResponse.getParticipatorVO().getCamera());
            mBean.setOnAudio(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getVoice() : mJoinMeetResponse.getParticipatorVO().getVoice());
            mBean.setCameraAuthority(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getCameraAuthority() : mJoinMeetResponse.getParticipatorVO().getCameraAuthority());
            mBean.setVoiceAuthority(mJoinMeetResponse == null ?
                    mCreateMeetResponse.getParticipatorVO().getVoiceAuthority() : mJoinMeetResponse.getParticipatorVO().getVoiceAuthority());
            // Recording counts as on only for a videoRecord value of exactly 1.
            recordVideo = mCreateMeetResponse == null ?
                    mJoinMeetResponse.getVideoRecord() == 1 : mCreateMeetResponse.getVideoRecord() == 1;
            setRecordVideoStatus2Widget();

        }
    }

    /**
     * Shows the invite hint for five seconds; the hide is posted to the static myHandler, which
     * onDestroy clears.
     */
    private void showPop() {
        TextView tv_invitor_toast = findViewById(R.id.tv_invitor_toast);
        tv_invitor_toast.setVisibility(View.VISIBLE);
        myHandler.postDelayed(() -> {
            tv_invitor_toast.setVisibility(View.GONE);
        }, 5 * 1000);
    }


    /**
     * Whole seconds from startTime to nowTime, both in milliseconds; the division truncates, so
     * 1999 ms gives 1, and a nowTime before startTime gives a negative count.
     */
    private long getTimeSecond(long startTime, long nowTime) {
        return (nowTime - startTime) / 1000;
    }

    /**
     * Configures the shared TRTC instance and enters the room. Audio route 0 matches the selected
     * speaker button, volume evaluation every 300 ms drives onUserVoiceVolume, the listener routes
     * SDK callbacks back here and a speed test starts with the same user signature. Room
     * parameters come from mBean and the response, then sample-rate, noise suppression, gain and
     * echo cancellation are enabled, the room is entered and device UI follows 100 ms later.
     */
    private void initRTC() {
        //        创建 mTRTCCloud 单例
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());

        mTRTCCloud.setAudioRoute(0);
        //        监听音量情况
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        LogUtils.d("mTRTCCloud>>>>" + mTRTCCloud);

        mTRTCCloud.setLocalViewMirror(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO);

        //        设置系统音量类型
        mTRTCCloud.setSystemVolumeType(2);
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        //        设置 TRTC 的事件监听器
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));
        mTRTCCloud.startSpeedTest(RTC.getSDKAPPID(), mBean.getUserID(),
                mCreateMeetResponse == null ?
                        mJoinMeetResponse.getParticipatorVO().getUserSign() : mCreateMeetResponse.getParticipatorVO().getUserSign());

        //生成进房参数
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = RTC.getSDKAPPID();
        params.userId = mBean.getUserID();
        // The meeting number string is parsed as the numeric room id: "123456789" enters room
        // 123456789, while non-digits or a value above 2147483647 throw NumberFormatException
        // here, before enterRoom.
        params.roomId = Integer.parseInt(
                mCreateMeetResponse == null ?
                        mJoinMeetResponse.getMeetingNo() : mCreateMeetResponse.getMeetingNo());
        params.userSig = mCreateMeetResponse == null ?
                mJoinMeetResponse.getParticipatorVO().getUserSign() : mCreateMeetResponse.getParticipatorVO().getUserSign();

        //        16k 采样率
        TRTCCloudUtils.enable16KSampleRate(mTRTCCloud, true);
        //        降噪
        TRTCCloudUtils.enableANS(mTRTCCloud, true);
        //        增益
        TRTCCloudUtils.enableAGC(mTRTCCloud, true);
        //        回音抵消
        TRTCCloudUtils.enableAEC(mTRTCCloud, true);
        enterRoomParams(params);
        //按钮状态
        myHandler.postDelayed(() -> {
            enterRoomUI();
        }, 100);

    }

    /**
     * Applies mBean's initial states: audio 1 starts local audio and selects the mic button, any
     * other value stops it; camera 1 starts the preview and selects the video button, any other
     * value stops it and hides the camera switch.
     */
    private void enterRoomUI() {
        if (mBean.isOnAudio() != 1) {
            mMuteAudio.setSelected(false);
            mTRTCCloud.stopLocalAudio();
        } else {
            if (!EmptyUtils.isEmpty(mTRTCCloud)) {
                mMuteAudio.setSelected(true);
                mTRTCCloud.startLocalAudio();
            }
        }
        if (mBean.isOnCamera() != 1) {
            mMuteVideo.setSelected(false);
            mSwitchCamera.setVisibility(View.GONE);
            mTRTCCloud.stopLocalPreview();
        } else {
            startLoacPreView();
            mMuteVideo.setSelected(true);
        }
    }

    /**
     * Enters the room in the video-call scene, then sets beauty, encoder and network preferences.
     * stopScreenCaptureRelese restores these same encoder values after a share, so the two sets
     * must change together to keep camera quality the same before and after sharing.
     */
    private void enterRoomParams(TRTCCloudDef.TRTCParams params) {
        //        进房并指定角色为通话模式
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        //        美颜参数
        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);
        //        编码参数
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 114;
        encParam.videoFps = 15; //帧数
        encParam.videoBitrate = 550; //kbps
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);

        //网络控制
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = 1;
        // Under poor conditions the SDK is asked to favour smoothness.
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        mTRTCCloud.setNetworkQosParam(qosParam);
    }

    //离会的人
    final void leverMeeting(String userId) {
        // Clears IS_START_STOP on every call. The local user's id stops devices, exits the room,
        // drops the listener and destroys the shared instance before finishing; another user's id
        // only refreshes the in-meeting list and mBean; an empty or null id, as
        // handlerReloadMeetingInfo passes for an ended meeting, just finishes.
        IS_START_STOP = false;
        if (!EmptyUtils.isEmpty(userId)) {
            if (userId.equals(mBean.getUserID())) {
                if (mTRTCCloud != null) {
                    mTRTCCloud.stopLocalAudio();
                    mTRTCCloud.stopLocalPreview();
                    mTRTCCloud.exitRoom();  // 关闭当前音视频会议
                    mTRTCCloud.setListener(null);
                }
                mTRTCCloud = null;
                TRTCCloud.destroySharedInstance();
                finish();
            } else {
                getMeetPeopleList(1, false);
                refreshBean();
            }
        } else {
            finish();
        }
    }

    /**
     * Linear search of mUserOnList for the first entry with this id, skipping null entries;
     * returns its position, or -1 for an empty id or no match, which callers treat as not in the
     * meeting.
     */
    final int getIndex(String userId) {
        if (EmptyUtils.isEmpty(userId)) {
            return -1;
        }
        for (int i = 0; i < mUserOnList.size(); i++) {
            MeetPeopleResponse ret = mUserOnList.get(i);
            if (!EmptyUtils.isEmpty(ret)) {
                if (userId.equals(ret.getUserId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same search over mUserOffList, returning -1 for an empty id or no match.
     */
    private int getOffIndex(String userId) {
        if (EmptyUtils.isEmpty(userId)) {
            return -1;
        }
        for (int i = 0; i < mUserOffList.size(); i++) {
            MeetPeopleResponse ret = mUserOffList.get(i);
            if (!EmptyUtils.isEmpty(ret)) {
                if (userId.equals(ret.getUserId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    //结束会议
    int ends = 0; //防止多次触发结束方法

    /**
     * The ends counter lets only the first call act: it becomes 1 and later calls skip everything.
     * The listener is cleared before exitRoom, so onExitRoom does not run for this exit; the
     * optional message is toasted, another task of this app is brought forward and the activity
     * finishes, leaving the shared instance for onDestroy to destroy.
     */
    final void endMeeting(String msg) {
        if (ends <= 0) {
            ends++;
            IS_START_STOP = false;
            //结束会议
            if (mTRTCCloud != null) {
                mTRTCCloud.setListener(null);
                mTRTCCloud.exitRoom();
            }

            if (!EmptyUtils.isEmpty(msg)) {
                ToastUtils.makeUiThread(RTCActivity.this, msg);
            }
            moveAppToFront();
            finish();
        }
    }

    //主动将现在的app置于顶级界面
    private void moveAppToFront() {
        // Takes up to 30 running tasks, drops the first as this screen's own task, and moves the
        // first remaining task of this package to the front.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(30);
        appTask.remove(0); //移除第一个,因为就是你自己
        for (ActivityManager.RunningTaskInfo task : appTask) {
            if (task.topActivity.getPackageName().equals(getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    ImageButton mSwitchCamera;
    Button mBtnMeetOver;
    Button mBtnMeetPeople;
    ImageButton mBtnBigAudio;
    Button mMuteVideo;
    Button mMuteAudio;
    Button mBtnMeetMore;
    RelativeLayout mRlControllerHead; //顶部
    ConstraintLayout mLlControllerBottom; //底部

    //按钮点击
    @Override
    public void onClick(View view) {
        // Dispatches by view id. Camera and mic toggles first ask for the runtime permission and
        // send the opposite of the button's selected state; the camera button does nothing while
        // shareing is true, and a mic with voice authority 0 goes to the application dialog
        // instead.
        int i = view.getId();
        if (i == R.id.btn_mute_video) {
            if (!shareing) {
                new RTCPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    PermissionChecker.showPermissionDialog(RTCActivity.this,
                                            AppGlobal.getStringResource(R.string.string_text_camera_authority), null);
                                } else {
                                    sendVideoRequest(mMuteVideo.isSelected() ? 0 : 1);
                                }
                            }
                        });
            }

        } else if (i == R.id.btn_mute_audio) { //麦克风
            new RTCPermissions(this)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (!granted) {
                                PermissionChecker.showPermissionDialog(RTCActivity.this,
                                        AppGlobal.getStringResource(R.string.string_text_microphone_authority), null);
                            } else if (mBean.getVoiceAuthority() == 0) {
                                showGetAudioAuthorityDialog();
                            } else {
                                sendAudioRequest(mMuteAudio.isSelected() ? 0 : 1);
                            }
                        }
                    });

        } else if (i == R.id.btn_switch_camera) { //切换相机
            switchCamera();

        }  else if (i == R.id.btn_meet_people) { //参与成员
            showMeetPeople();

        }  else if (i == R.id.tv_share_screen) { //屏幕共享
            // Share clicks are debounced: the flag drops on a click and returns 2 s later, so a
            // second tap 500 ms after the first is ignored.
            if(!canClickShare){
                return;
            }
            canClickShare = false;
            if (isStartShareing) {
                // On API 26 and later the capture foreground service is stopped when sharing
                // stops, and started before capture only when nobody is sharing, since
                // startShareScreen only toasts in that case.
                if (Build.VERSION.SDK_INT >= 26) {
                    stopService(new Intent(this, CaptureScreenService.class));
                }
                stopShareScreen();
            } else {
                if (Build.VERSION.SDK_INT >= 26 && !hasShared) {
                    startForegroundService(new Intent(this, CaptureScreenService.class));
                }
                startShareScreen();
            }
            myHandler.postDelayed(()->{
                canClickShare = true;
            },2000);
        } else if (i == R.id.btn_meet_over) { //结束会议
            showLeaveAndEndMeet();

        } else if (i == R.id.btn_volume) { //扬声器
            setAudioRoute();

        } else if (i == R.id.tv_meet_subject) { //会议主题
            showMeetInfo();
        } else if (i == R.id.ib_zoom_view) {
            zoomBack();
        } else if (i == R.id.btn_meet_more) { //更多
            showMeetMore();

        } else if (i == R.id.tv_record_video) {
            // Record clicks use the same 2 s debounce through canClickRecord.
            if(!canClickRecord){
                return;
            }
            canClickRecord = false;
            startOrRegisterRecord();
            myHandler.postDelayed(()->{
                canClickRecord = true;
            },2000);
        }
    }

    private boolean canClickRecord = true;
    private boolean canClickShare = true;
    /**
     * Meeting clock in seconds, raised by MyTimerTask on the timer thread and read on the UI
     * thread for the clock text and by zoomBack for the floating window.
     */
    protected long mSecond = 0;

    /**
     * A host while recording gets the stop confirmation. A host not recording sends target 12 with
     * state 1, naming the sharer as accepter while a share exists and an empty id otherwise.
     * Anyone else sends target 13 with state 1 and approve 0, an application naming themselves as
     * both accepter and sender.
     */
    private void startOrRegisterRecord() {
        if (recordVideo && mBean.getHost() == 1) {
            showStopRecordDialog();
        } else {
            if (mBean.getHost() == 1) {
                changeParticipatorSettings(12,
                        !recordVideo ? 1 : 0, 0, 0, hasShared ? shareUserId : "", mBean.getUserID(), true);
            } else {
                changeParticipatorSettings(13, 1, 0, 0,
                        mBean.getUserID(), mBean.getUserID(), true);
            }
        }
    }

    /**
     * Built once and reused by showStopRecordDialog; destroyAllDialog nulls it so the next
     * instance builds one bound to itself.
     */
    private static Dialog stopRecordDialog;

    private void showStopRecordDialog() {
        if (stopRecordDialog == null) {
            stopRecordDialog = new DialogUtils.Builder().setCancelable(false)
                    .setTitle(AppGlobal.getStringResource(R.string.string_record_meet))
                    .setContent(AppGlobal.getStringResource(R.string.string_record_meet_refuse))
                    .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                    .setConfirmText(AppGlobal.getStringResource(R.string.string_record_meet_stop))
                    .setCancelListener((view) -> {
                        stopRecordDialog.dismiss();
                    }).setComfirListener((view) -> {
                        // recordVideo is true on this path, so the request carries state 0,
                        // stopping the recording, with no accepter.
                        changeParticipatorSettings(12,
                                !recordVideo ? 1 : 0, 0, 0, "", mBean.getUserID(), true);
                        stopRecordDialog.dismiss();
                    }).create(this);
        }
        stopRecordDialog.show();
    }

    /**
     * True from sendStartShareScreenRequest until stopScreenCaptureRelese; the share click uses it
     * to choose between starting and stopping.
     */
    public boolean isStartShareing;
    /**
     * Sent as client in every participant request; set to 1 when the local share starts and to a
     * member's desktop value when the first refresh finds an active share, and passed to the
     * layout manager.
     */
    public int mClient;

    //开始屏幕共享
    private void startShareScreen() {
        // Refused with a toast while hasShared is set. Otherwise the camera preview stops, a
        // capture encoder of 10 fps at 1200 kbps is set, and the floating view is inflated once,
        // sized to the screen width and the height plus 48; success later arrives in
        // onScreenCaptureStarted and failure as error -1308 in onError.
        if (hasShared) {
            ToastUtils.makeUiThread(RTCActivity.this, AppGlobal.getStringResource(R.string.string_text_share_screen_wait));

        } else {
            mTRTCCloud.stopLocalPreview();
            TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
            encParams.videoResolution = 112;
            encParams.videoFps = 10;
            encParams.videoBitrate = 1200;
            encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
            TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
            if (EmptyUtils.isEmpty(mShareWindowView)) {
                mShareWindowView = LayoutInflater.from(this).inflate(R.layout.rtc_layout_start_share_screen, null);
                mShareWindowView.setMinimumHeight(ScreenUtils.getInstance(this).getScreen_height() + 48);
                mShareWindowView.setMinimumWidth(ScreenUtils.getInstance(this).getScreen_width());
            }
            params.floatingView = mShareWindowView; //设置屏幕悬浮图标
            mTRTCCloud.startScreenCapture(encParams, params);
        }

    }

    /**
     * Runs after capture has started: flashes the floating view for 1.5 s, marks the video button,
     * sets isStartShareing and client 1, announces the share with target 10 state 1 without a
     * loading dialog, and resets the page to 0.
     */
    public void sendStartShareScreenRequest() {
        mShareWindowView.setVisibility(View.VISIBLE);
        myHandler.postDelayed(() -> {
            mShareWindowView.setVisibility(View.GONE);
        }, 1500);
        mMuteVideo.setBackground(getResources().getDrawable(R.mipmap.icon_bottom_video_on20));
        isStartShareing = true;
        mClient =1;
        changeParticipatorSettings(10, 1, 0,
                0, mBean.getUserID(), mBean.getUserID(), false);
        mCurrentPage = 0;
    }


    /**
     * Null until the first share attempt inflates it; later attempts reuse it.
     */
    View mShareWindowView;

    //返回真正的关闭屏幕共享
    public void stopScreenCaptureRelese() {
        // Stops capture and puts back the camera encoder from enterRoomParams, 15 fps at 550 kbps;
        // isStartShareing is cleared even when no cloud exists.
        if (!EmptyUtils.isEmpty(mTRTCCloud)) {
            mTRTCCloud.stopScreenCapture();
            TRTCCloudDef.TRTCVideoEncParam params = new TRTCCloudDef.TRTCVideoEncParam();
            params.videoResolution = 114;
            params.videoFps = 15; //帧数
            params.videoBitrate = 550; //kbps
            params.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
            mTRTCCloud.setVideoEncoderParam(params);

        }
        isStartShareing = false;
    }

    //停止共享屏幕返回会议
    public void stopShareScreen() {
        // Restores the camera button on the UI thread, announces target 10 state 0, and restarts
        // the preview when mBean says the camera is on. refreshOnPeople also calls this 500 ms
        // after its first pass finds the local user listed as the sharer.
        stopScreenCaptureRelese();
        runOnUiThread(() -> {
            mMuteVideo.setSelected(mBean.isOnCamera() == 1 ? true : false);
            mMuteVideo.setBackground(getResources().getDrawable(R.drawable.rtc_mute_video));
        });
        changeParticipatorSettings(10, 0, 0,
                0, mBean.getUserID(), mBean.getUserID(), false);

        if (mBean.isOnCamera() == 1) {
            startLoacPreView();
        }
    }

    /**
     * Shared, lazily built application dialog; confirming sends the same mic request as a direct
     * toggle, where approve 0 marks it as an application.
     */
    private static Dialog getAudioAuthorityDialog;

    private void showGetAudioAuthorityDialog() {
        if (getAudioAuthorityDialog == null) {
            getAudioAuthorityDialog = new DialogUtils.Builder().setCancelable(false)
                    .setTitle(AppGlobal.getStringResource(R.string.string_text_mute_host_application))
                    .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                    .setConfirmText(AppGlobal.getStringResource(R.string.string_application))
                    .setCancelListener((view) -> {
                        getAudioAuthorityDialog.dismiss();
                    }).setComfirListener((view) -> {
                        sendAudioRequest(mMuteAudio.isSelected() ? 0 : 1);
                        getAudioAuthorityDialog.dismiss();
                    }).create(this);
        }
        getAudioAuthorityDialog.show();
    }

    //缩小
    public void zoomBack() {
        // Shows or requests the floating window and, when applyOrShowFloatWindow returns true,
        // hands it the current clock; the back key also lands here instead of finishing.
        if (FloatWindowManager.getInstance().applyOrShowFloatWindow(this)) {
            FloatWindowManager.getInstance().setTime(mSecond);
        }
    }

    private AudioManager audioManager;

    /**
     * Selected switches to route 1 and deselects; unselected switches to route 0 and selects. From
     * the start state the first tap sends route 1 and toasts the speaker-off text, the second
     * sends route 0 and toasts speaker-on.
     */
    private void setAudioRoute() {
        if (EmptyUtils.isEmpty(audioManager)) {  //实例化对象
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        int now_route = mBtnBigAudio.isSelected() ? 1 : 0; //判定是否是扬声器模式
        mTRTCCloud.setAudioRoute(now_route);
        mBtnBigAudio.setSelected(!(now_route == 1));
        ToastUtils.make(this, AppGlobal.getStringResource(now_route == 0 ? R.string.string_speaker_open
                : R.string.string_speaker_close));
    }

    //摄像头开启或者关闭
    final void muteVideo(int state) {
        // Applies a camera state on the UI thread: 1 starts the preview and shows the camera
        // switch, anything else stops the preview when a cloud exists and hides the switch; the
        // button selection follows the state.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 1) {
                    ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_camera_open));
                    startLoacPreView();
                    mSwitchCamera.setVisibility(View.VISIBLE);

                } else {
                    ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_camera_close));
                    if (!EmptyUtils.isEmpty(mTRTCCloud)) {
                        mTRTCCloud.stopLocalPreview();
                    }
                    mSwitchCamera.setVisibility(View.GONE);
                }
                mMuteVideo.setSelected(state == 1 ? true : false);
            }
        });
    }

    final void sendVideoRequest(int state) {
        // Target 2 request for the local camera, carrying the current camera authority, the
        // participator id from the response as accepter and mBean's id as sender.
        int cameraAuthority = mBean.getCameraAuthority(); //申请时带上自己之前的摄像头权限状态
        changeParticipatorSettings(2, state, 0,
                cameraAuthority, mJoinMeetResponse == null ?
                        mCreateMeetResponse.getParticipatorVO().getUserId() : mJoinMeetResponse.getParticipatorVO().getUserId(),
                mBean.getUserID(), true);
    }

    //全员关闭事件
    public void muteAllAudio() {
        // Target 11 request whose state is the close-all button's selection at call time;
        // authorCloseAllAudioListener flips the selection first, so a button going from unselected
        // to selected sends 1.
        changeParticipatorSettings(11,
                mIbCloseAllAudio.isSelected() ? 1 : 0, 0, mBean.getCameraAuthority(), "",
                mBean.getUserID(), true);
    }

    //麦克风开启或者关闭   1:开麦  0:关麦
    final void muteAudio(int state) {
        // The cloud change happens at once on the calling thread and only the button update is
        // posted to the UI thread; 1 starts local audio, anything else stops it.
        if (state != 1) {
            mTRTCCloud.stopLocalAudio();
        } else {
            mTRTCCloud.startLocalAudio();
        }
        runOnUiThread(() -> {
            mMuteAudio.setSelected(state == 1 ? true : false);
        });
    }

    public void requestBackAuthor() {
        // Target 8 with state 0, no accepter and the local user as sender, then closes the member
        // sheet.
        changeParticipatorSettings(8,
                0, 0, 0, "", mBean.getUserID(), true);
        dismissDialog(mMeetPeopleDialog);
    }

    final void sendAudioRequest(int state) {
        // Target 5 request about the local mic, with the current voice authority and the local
        // user as both accepter and sender.
        changeParticipatorSettings(5, state,
                0, // 0是申请 1是同意
                mBean.getVoiceAuthority(),
                mBean.getUserID(),
                mBean.getUserID(), true);
    }

    //切换摄像头
    private void switchCamera() {
        //切换摄像头的状态
        mTRTCCloud.switchCamera();
        // mIsFrontCamera is set from the button's state read before the toggle: from the start
        // state the first switch leaves it true and the button selected, the second sets it false.
        // Only the next startLoacPreView reads it.
        boolean camera = mSwitchCamera.isSelected();
        mIsFrontCamera = !camera;
        mSwitchCamera.setSelected(!camera);
    }

    /**
     * Ignored on the not-joined tab; pos indexes mUserOnList. A new content view is inflated on
     * every call, and the dismiss listener nulls the field so the next tap builds a fresh dialog.
     * Non-hosts get a menu only for their own row; hosts get a mic toggle for themselves and mic,
     * host-transfer and removal actions for others.
     */
    private void showOpreateMeeterDialog(int pos) {
        if (currentPeopleListType == 0) { //当前页面是未进会人员
            return;
        }
        MeetPeopleResponse meetPeopleResponse = mUserOnList.get(pos);
        if (EmptyUtils.isEmpty(mOpreateMeeterDialog)) {
            mOpreateMeeterDialog = new BottomSheetDialog(this);
        }

        View dialogView = mOpreateMeeterDialog.getLayoutInflater().inflate(R.layout.dialog_opreate_meeter, null);
        mOpreateMeeterDialog.setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mTvMeeterAudio = (TextView) dialogView.findViewById(R.id.tv_meeter_audio);
        mTvSetAuthor = (TextView) dialogView.findViewById(R.id.tv_set_author);
        mTvRemoveMeeter = (TextView) dialogView.findViewById(R.id.tv_remove_meeter);
        mTvMeeterCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        vo_line1 = dialogView.findViewById(R.id.v_line1);
        vo_line2 = dialogView.findViewById(R.id.v_line2);
        // A null row returns after inflating, leaving the dialog built but not shown.
        if (EmptyUtils.isEmpty(meetPeopleResponse)) {
            return;
        }
        mOpreateMeeterDialog.setCanceledOnTouchOutside(true);
        mOpreateMeeterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOpreateMeeterDialog = null;
            }
        });
        mTvMeeterAudio.setText(AppGlobal.getStringResource(meetPeopleResponse.getVoice() == 1 ?
                R.string.string_meeter_audio : R.string.string_mute_close));
        if (mBean.getHost() != 1) { //自己不是主持人
            if (meetPeopleResponse.getUserId().equals(mBean.getUserID())) { //点击的是自己

                //隐藏设置主持人、移出会议及分割线
                mTvSetAuthor.setVisibility(View.GONE);
                mTvRemoveMeeter.setVisibility(View.GONE);
                vo_line1.setVisibility(View.GONE);
                vo_line2.setVisibility(View.GONE);
                mTvMeeterAudio.setOnClickListener((vi) -> {
                    if (mBean.getVoiceAuthority() == 0) {
                        showGetAudioAuthorityDialog();
                    } else {
                        sendAudioRequest(meetPeopleResponse.getVoice() == 1 ? 0 : 1);
                    }
                    dismissDialog(mOpreateMeeterDialog);
                });
                mTvMeeterCancel.setOnClickListener((vi) -> {
                    dismissDialog(mOpreateMeeterDialog);
                });
                mOpreateMeeterDialog.show();
            } else {
                // A non-host tapping someone else's row discards the dialog without showing
                // anything.
                mOpreateMeeterDialog = null;
            }
        } else { //自己是主持人

            if (mBean.getUserID().equals(meetPeopleResponse.getUserId())) {//点击的是自己(主持人)

                //隐藏设置主持人、移出会议及分割线
                mTvSetAuthor.setVisibility(View.GONE);
                mTvRemoveMeeter.setVisibility(View.GONE);
                vo_line1.setVisibility(View.GONE);
                vo_line2.setVisibility(View.GONE);
                mTvMeeterAudio.setOnClickListener((vi) -> {
                    sendAudioRequest(meetPeopleResponse.getVoice() == 1 ? 0 : 1);
                    dismissDialog(mOpreateMeeterDialog);
                });
            } else { //点击的是其他人

                mTvSetAuthor.setVisibility(View.VISIBLE);
                mTvRemoveMeeter.setVisibility(View.VISIBLE);
                vo_line1.setVisibility(View.VISIBLE);
                vo_line2.setVisibility(View.VISIBLE);
                mTvMeeterAudio.setOnClickListener((vi) -> {

                    // Target 7 sets another member's mic to the opposite of their listed voice:
                    // listed 1 sends 0, listed 0 sends 1.
                    changeParticipatorSettings(7,
                            meetPeopleResponse.getVoice() == 1 ? 0 : 1, 0,
                            mBean.getVoiceAuthority(),
                            meetPeopleResponse.getUserId(),
                            mBean.getUserID(), true);
                    dismissDialog(mOpreateMeeterDialog);
                });

            }
            // These listeners are attached in both host branches; on the host's own row the views
            // are hidden, so they cannot be tapped.
            mTvSetAuthor.setOnClickListener((vi) -> {
                showSetAuthor2Dialog(pos);
                dismissDialog(mOpreateMeeterDialog);
            });
            mTvRemoveMeeter.setOnClickListener((vi) -> {
                showRemoveMeeterDialog(pos);
                dismissDialog(mOpreateMeeterDialog);
            });
            mTvMeeterCancel.setOnClickListener((vi) -> {
                dismissDialog(mOpreateMeeterDialog);
            });

            mOpreateMeeterDialog.show();

        }


    }

    //点击转移主持人
    private void showSetAuthorDialog(int pos) {

        // Used by the change-host sheet, so pos indexes changeList; an empty or null changeList
        // returns without a dialog. Either button leaves the member adapter's host mode;
        // confirming sends target 9 naming the chosen member and closes the change-host and member
        // sheets.
        DialogUtils.Builder builder = new DialogUtils.Builder();
        if (EmptyUtils.isEmpty(changeList)) {
            return;
        }
        utilDialog = builder.setButtons(2).setTitle("是否将主持人身份移交给\n" + changeList.get(pos).getNickName())
                .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                .setConfirmText(AppGlobal.getStringResource(R.string.string_host_change))
                .setCancelListener((view) -> {
                    utilDialog.dismiss();
                    if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                        mMeetPeoplervAdapter.setIsAuthorMode(false);
                        mMeetPeoplervAdapter.notifyDataSetChanged();
                    }
                }).setComfirListener((view) -> {
                    utilDialog.dismiss();
                    if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                        mMeetPeoplervAdapter.setIsAuthorMode(false);
                        mMeetPeoplervAdapter.notifyDataSetChanged();
                    }
                    changeParticipatorSettings(9, 0, 0,
                            mBean.getVoiceAuthority(),
                            changeList.get(pos).getUserId(), mBean.getUserID(), true);
                    //关闭2个弹框
                    dismissDialog(mChangeAuthorDialog);
                    dismissDialog(mMeetPeopleDialog);
                }).create(this);
        utilDialog.show();
    }
    /**
     * Same confirmation as showSetAuthorDialog, but pos indexes mUserOnList because it is reached
     * from the member list and the row menu.
     */
    private void showSetAuthor2Dialog(int pos) {

        DialogUtils.Builder builder = new DialogUtils.Builder();
        if (EmptyUtils.isEmpty(mUserOnList)) {
            return;
        }
        utilDialog = builder.setButtons(2).setTitle("是否将主持人身份移交给\n" + mUserOnList.get(pos).getNickName())
                .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                .setConfirmText(AppGlobal.getStringResource(R.string.string_host_change))
                .setCancelListener((view) -> {
                    utilDialog.dismiss();
                    if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                        mMeetPeoplervAdapter.setIsAuthorMode(false);
                        mMeetPeoplervAdapter.notifyDataSetChanged();
                    }
                }).setComfirListener((view) -> {
                    utilDialog.dismiss();
                    if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                        mMeetPeoplervAdapter.setIsAuthorMode(false);
                        mMeetPeoplervAdapter.notifyDataSetChanged();
                    }
                    changeParticipatorSettings(9, 0, 0,
                            mBean.getVoiceAuthority(),
                            mUserOnList.get(pos).getUserId(), mBean.getUserID(), true);
                    //关闭2个弹框
                    dismissDialog(mChangeAuthorDialog);
                    dismissDialog(mMeetPeopleDialog);
                }).create(this);
        utilDialog.show();
    }

    /**
     * These static dialogs outlive the activity that built them until destroyAllDialog nulls them.
     */
    static Dialog mWebsocketDialogAuthor;

    static Dialog mWebsocketDialogVoice;
    static Dialog mWebsocketDialogCamera;
    static Dialog mWebsocketDialogAuthorVoice;
    static Dialog mWebsocketDialogAuthorAllVoice;
    static Dialog mWebsocketDialogStartRecord;
    static Dialog mWebsocketDialogMic;
    static Dialog mWebsocketDialogOpenMic;
    static Dialog mWebsocketDialogSubmitCallBack;
    Dialog mMuteDialog;

    /** Tells a member that the host lifted the mute on everyone; built once, shown by the caller. */
    final void showMuteDialog() {
        // Each call builds a new one-button dialog into mMuteDialog, replacing any earlier one;
        // the method does not show it, so the caller has to.
        mMuteDialog = new DialogUtils.Builder()
                .setButtons(1)
                .setCancelable(false)
                .setTitle(AppGlobal.getStringResource(R.string.string_text_unmute_host))
                .setConfirmText(AppGlobal.getStringResource(R.string.string_text_iKnow))
                .setComfirListener(view -> mMuteDialog.dismiss())
                .create(this);
    }

    private Dialog logoutDialog;


    /**
     * Builds and shows a one-button, non-cancelable notice on the UI thread; confirming lowers
     * IS_START_STOP and finishes. Any exception from show, such as a window token error once the
     * activity is gone, is swallowed and no dialog appears.
     */
    final void showLogoutDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.Builder builder = new DialogUtils.Builder();
                logoutDialog = builder.setButtons(1).setTitle(AppGlobal.getStringResource(R.string.string_text_other_equipment))
                        .setConfirmText(AppGlobal.getStringResource(R.string.string_text_dialog_sure))
                        .setCancelable(false).setComfirListener((view) -> {
                            logoutDialog.dismiss();
                            RTCActivity.IS_START_STOP = false;
                            finish();
                        }).create(RTCActivity.this);
                try {
                    logoutDialog.show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Confirms removal of the member at pos in mUserOnList, sent as target 1 with state 1.
     */
    private void showRemoveMeeterDialog(int pos) {
        DialogUtils.Builder builder = new DialogUtils.Builder();
        utilDialog = builder.setButtons(2).setTitle("是否将“" + mUserOnList.get(pos).getNickName() + "”\n移出会议")
                .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                .setConfirmText(AppGlobal.getStringResource(R.string.string_text_dialog_confirm))
                .setCancelListener((view) -> {
                    utilDialog.dismiss();
                })
                .setComfirListener((view) -> {
                    changeParticipatorSettings(1, 1, 0,
                            mBean.getVoiceAuthority(),
                            mUserOnList.get(pos).getUserId(), mBean.getUserID(), true);
                    utilDialog.dismiss();
                }).create(this);
        utilDialog.show();
    }

    //离会和结束会议
    private void showLeaveAndEndMeet() {
        // Builds a new sheet on every call. Leaving sends a leave request typed 0 through the
        // websocket, with the meeting and user ids chosen by mResponse's class; only hosts see the
        // end option. Both paths show loading and close the sheet, and neither exits the room or
        // finishes here.
        mLeaveAndEndMeetDialog = new BottomSheetDialog(RTCActivity.this);
        View dialogView = mLeaveAndEndMeetDialog.getLayoutInflater().inflate(R.layout.dialog_leave_end_meet, null);
        mLeaveAndEndMeetDialog.setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mTvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        mTvLeave = (TextView) dialogView.findViewById(R.id.tv_leave_meet);
        mTvEnd = (TextView) dialogView.findViewById(R.id.tv_end_meet);
        tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        v_line = dialogView.findViewById(R.id.v_line);
        v_line1 = dialogView.findViewById(R.id.v_line1);
        mTvCancel.setOnClickListener((v) -> {
            dismissDialog(mLeaveAndEndMeetDialog);
        });
        mTvLeave.setOnClickListener((v) -> { //离会
            LeaveAndEndMeetRequest leaveAndEndMeetRequest = new LeaveAndEndMeetRequest();
            if (mResponse instanceof CreateMeetResponse) {
                CreateMeetResponse meetResponse = (CreateMeetResponse) mResponse;
                leaveAndEndMeetRequest.setMeetingId(meetResponse.getMeetingId());
                leaveAndEndMeetRequest.setUserId(meetResponse.getParticipatorVO().getUserId());
            } else if (mResponse instanceof JoinMeetResponse) {
                JoinMeetResponse joinMeetResponse = (JoinMeetResponse) mResponse;
                leaveAndEndMeetRequest.setMeetingId(joinMeetResponse.getMeetingId());
                leaveAndEndMeetRequest.setUserId(joinMeetResponse.getParticipatorVO().getUserId());
            }
            BaseWebSocketRequest<LeaveAndEndMeetRequest> request = new BaseWebSocketRequest<>();
            request.setBody(leaveAndEndMeetRequest);
            showLoading();
            WebSocketManager.getInstance().leaveMeeting(request, /*离会*/ 0);
            dismissDialog(mLeaveAndEndMeetDialog);
        });

        if (mBean.getHost() == 1) { //是否是主持人
            mTvEnd.setVisibility(View.VISIBLE);
            tv_msg.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            v_line1.setVisibility(View.VISIBLE);

            mTvEnd.setOnClickListener((v) -> { //结束会议
                BaseWebSocketRequest request = new BaseWebSocketRequest();
                LeaveAndEndMeetRequest leaveAndEndMeetRequest = new LeaveAndEndMeetRequest();
                leaveAndEndMeetRequest.setMeetingId(mCreateMeetResponse == null ?
                        mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
                leaveAndEndMeetRequest.setUserId(mCreateMeetResponse == null ?
                        mJoinMeetResponse.getParticipatorVO().getUserId() :
                        mCreateMeetResponse.getParticipatorVO().getUserId());
                request.setBody(leaveAndEndMeetRequest);
                showLoading();
                WebSocketManager.getInstance().endMeeting(request);
                dismissDialog(mLeaveAndEndMeetDialog);
            });
        } else {
            mTvEnd.setVisibility(View.GONE);
            tv_msg.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
        }
        mLeaveAndEndMeetDialog.show();
    }

    //显示会议具体内容
    private void showMeetInfo() {
        // Built once on first open, so its texts reflect the meeting as it was then. Copy joins
        // inviter, subject and formatted number, adds the password line only when one exists, and
        // puts the result on the clipboard.
        if (mMeetInfoDialog == null) {
            mMeetInfoDialog = new BottomSheetDialog(RTCActivity.this);
            View dialogView = mMeetInfoDialog.getLayoutInflater().inflate(R.layout.dialog_meet_info, null);
            mMeetInfoDialog.setContentView(dialogView);
            ((View) dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            mBtnCopy = (Button) dialogView.findViewById(R.id.btn_copy);
            tv_meet_subject = (TextView) dialogView.findViewById(R.id.tv_meet_subject);
            tv_meet_subject.setText(mCreateMeetResponse == null ?
                    mJoinMeetResponse.getSubject() : mCreateMeetResponse.getSubject());
            tv_meet_initor = (TextView) dialogView.findViewById(R.id.tv_meet_initor);
            tv_meet_initor.setText(StrUtils.buildString("发起人：", mCreateMeetResponse == null ?
                    mJoinMeetResponse.getInitiatorName() : mCreateMeetResponse.getInitiatorName()));

            tv_meet_no = (TextView) dialogView.findViewById(R.id.tv_meet_no);
            tv_meet_no.setText(StrUtils.buildString("会议号：", StrUtils.formatNumber(
                    mCreateMeetResponse == null ?
                            mJoinMeetResponse.getMeetingNo() : mCreateMeetResponse.getMeetingNo())));

            tv_meet_pwd = (TextView) dialogView.findViewById(R.id.tv_meet_pwd);
            tv_meet_pwd.setText(mCreateMeetResponse == null ?
                    (EmptyUtils.isEmpty(mJoinMeetResponse.getPassword()) ? "" :
                            "密码：" + mJoinMeetResponse.getPassword()) :
                    (EmptyUtils.isEmpty(mCreateMeetResponse.getPassword()) ? "" :
                            "密码：" + mCreateMeetResponse.getPassword()));
            mBtnCopy.setOnClickListener((v) -> {
                sb = new StringBuffer();
                // The password view holds an empty string when the meeting has no password, which
                // selects the shorter three-line text.
                if (tv_meet_pwd.getText().toString().equals("")) {
                    sb.append(StrUtils.buildString(mCreateMeetResponse == null ?
                            mJoinMeetResponse.getInitiatorName() : mCreateMeetResponse.getInitiatorName()
                            , " 邀请您参加会议")).append("\n")
                            .append(AppGlobal.getStringResource(R.string.string_meet_theme)).append(tv_meet_subject.getText().toString())
                            .append("\n").append(tv_meet_no.getText().toString());
                } else {
                    sb.append(StrUtils.buildString(mCreateMeetResponse == null ?
                            mJoinMeetResponse.getInitiatorName() : mCreateMeetResponse.getInitiatorName()
                            , " 邀请您参加会议")).append("\n")
                            .append(AppGlobal.getStringResource(R.string.string_meet_theme)).append(tv_meet_subject.getText().toString())
                            .append("\n").append(tv_meet_no.getText().toString())
                            .append("\n").append(tv_meet_pwd.getText().toString());
                }
                setClipboard(sb.toString());
                ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_meet_about_copy));
            });

        }
        mMeetInfoDialog.show();
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "Label".
     */
    public void setClipboard(String copyStr) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", copyStr);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * True until the end of the first refreshOnPeople, so only that pass restores share state from
     * the member list.
     */
    private boolean isFirstToHere = true;

    //会议成员列表
    final void getMeetPeopleList(int state, boolean isChangeTabFag) {
        // Asynchronous: the presenter answers in handlerMeetPeopleResult with the same state and
        // flag, and a true flag keeps the video layout from being rebuilt, as tab switches need.
        MeetPeopleRequest request = new MeetPeopleRequest();
        request.setMeetingId(mCreateMeetResponse == null ?
                mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
        request.setState(state); //0代表已离会，1代表在会
        request.setUserId(mBean.getUserID());
        p.getContract().requestMeetPeople(request, state, isChangeTabFag);
    }

    //转移主持人
    private void showChangeAuthor() {
        // A list of one holds only the local user, so there is nobody to hand over to. Otherwise
        // each host is removed from a copy by its position in mUserOnList: with [host A, B, C],
        // position 0 goes and [B, C] remain, and that copy backs a new change-host sheet.
        if (mUserOnList.size() == 1) {
            ToastUtils.makeUiThread(RTCActivity.this, AppGlobal.getStringResource(R.string.string_changeanthor_self));
            return;
        }
        //可转移的成员（去掉主持人）
        changeList = new ArrayList<>();
        changeList.addAll(mUserOnList);
        for (MeetPeopleResponse entity : mUserOnList) {
            if (entity.getHost() == 1) {
                int index = getIndex(entity.getUserId());
                changeList.remove(index);
            }
        }

        mChangeAuthorDialog = new BottomSheetDialog(RTCActivity.this);
        mChangeAuthorDialogView = mChangeAuthorDialog.getLayoutInflater().inflate(R.layout.dialog_change_author, null);
        mChangeAuthorDialog.setContentView(mChangeAuthorDialogView);
        ((View) mChangeAuthorDialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        mRvChangeAuthor = (RecyclerView) mChangeAuthorDialogView.findViewById(R.id.rv_changeauthor_meet_people);
        mRvChangeAuthor.setLayoutManager(new LinearLayoutManager(RTCActivity.this));

        mTvCancleChange = (TextView) mChangeAuthorDialogView.findViewById(R.id.tv_cancle_change);
        mTvCancleChange.setOnClickListener((v) -> {
            dismissDialog(mChangeAuthorDialog);
        });

        mChangeAuthorrvAdapter = new MeetPeoplervAdapter(this, changeList);

        mRvChangeAuthor.setAdapter(mChangeAuthorrvAdapter);
        mChangeAuthorrvAdapter.setitemClickListener((i) -> {
            showSetAuthorDialog(i);
        });
        mChangeAuthorDialog.show();
    }


    private TextView mTvShareScreen;
    TextView mTvMeetRecordRec, mTvMeetRecording;


    //会议成员
    private void showMeetPeople() {
        // The sheet and its listeners are built once, but every open restyles the in-meeting tab
        // as active, wraps mUserOnList in a new adapter and reapplies the role-specific buttons.
        // Before the bottom bar has been measured its measured height is 0, so the first open gets
        // no bottom padding.
        if (EmptyUtils.isEmpty(mBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(mMeetPeopleDialog)) {
            mMeetPeopleDialog = new BottomSheetDialog(RTCActivity.this);
            mMeetPeopleDialogView = mMeetPeopleDialog.getLayoutInflater().inflate(R.layout.dialog_meet_people, null);
            mTvMeetPeopleOn = (TextView) mMeetPeopleDialogView.findViewById(R.id.tv_meet_people_on);
            mTvMeetPeopleOff = (TextView) mMeetPeopleDialogView.findViewById(R.id.tv_meet_people_over);
            llMeetpeopleChangeAuthor = (LinearLayout) mMeetPeopleDialogView.findViewById(R.id.ll_meetpeople_changeauthor);
            llMeetpeopleBottomOpreate = (LinearLayout) mMeetPeopleDialogView.findViewById(R.id.ll_meetpeople_bottomopreate);
            mRvMeetPeople = (RecyclerView) mMeetPeopleDialogView.findViewById(R.id.rv_meet_people);
            tv_mute_audio_status = (TextView) mMeetPeopleDialogView.findViewById(R.id.tv_mute_audio_status);
            tv_change_anthor = (TextView) mMeetPeopleDialogView.findViewById(R.id.tv_change_anthor);
            tv_meetpeople_emptytext = (TextView) mMeetPeopleDialogView.findViewById(R.id.tv_meetpeople_emptytext);
            ib_change_anthor = (ImageButton) mMeetPeopleDialogView.findViewById(R.id.ib_change_anthor);
            ib_get_other = (ImageButton) mMeetPeopleDialogView.findViewById(R.id.ib_get_other);
            mIbCloseAllAudio = (ImageButton) mMeetPeopleDialogView.findViewById(R.id.ib_close_all_audio);
            mMeetPeopleDialog.setContentView(mMeetPeopleDialogView);
            ((View) mMeetPeopleDialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            initMeetPeopleDialogListener();
        }

        /***************************对话框UI样式初始化********************************************************/

        //已进入人员Text样式初始化
        mTvMeetPeopleOn.setTextColor(getResources().getColor(R.color.white));
        mTvMeetPeopleOn.setTextSize(18);
        mTvMeetPeopleOn.getPaint().setFakeBoldText(true);
        //未进入人员样式初始化
        mTvMeetPeopleOff.setTextColor(getResources().getColor(R.color.gray_B4B8BE));
        mTvMeetPeopleOff.setTextSize(16);
        mTvMeetPeopleOff.getPaint().setFakeBoldText(false);
        llMeetpeopleBottomOpreate.setVisibility(View.VISIBLE);
        tv_meetpeople_emptytext.setVisibility(View.GONE);
        mRvMeetPeople.setPadding(0, 0, 0, llMeetpeopleBottomOpreate.getMeasuredHeight());
        mTvMeetPeopleOn.setText("已进入(" + mUserOnList.size() + ")");
        mTvMeetPeopleOff.setText("未进入(" + mUserOffList.size() + ")");
        mRvMeetPeople.setLayoutManager(new LinearLayoutManager(RTCActivity.this));
        mMeetPeoplervAdapter = new MeetPeoplervAdapter(this, mUserOnList);
        refreshMeetPeopleDialogMeetter(); //修改权限
        mRvMeetPeople.setAdapter(mMeetPeoplervAdapter);

        mTvMeetPeopleOn.getPaint().setFakeBoldText(true);
        mTvMeetPeopleOn.setOnClickListener((view) -> {
            setTab(1);
            llMeetpeopleBottomOpreate.setVisibility(View.VISIBLE);
        });
        mTvMeetPeopleOff.setOnClickListener((view) -> {
            setTab(0);
            llMeetpeopleBottomOpreate.setVisibility(View.GONE);
        });
        // Builds an invitation whose link is the invite URL plus "?meetingNo=" and the number,
        // serialised to JSON. A registered share listener receives it; otherwise a host class is
        // looked up by name and its singleton's share method called with this activity, and any
        // lookup or call failure is only printed.
        ib_get_other.setOnClickListener((v) -> {
            ShareRequest request = new ShareRequest();
            ShareRequest.BodyVO bodyVO = new ShareRequest.BodyVO();
            String meetingTitle = mJoinMeetResponse == null ?
                    mCreateMeetResponse.getSubject() : mJoinMeetResponse.getSubject();
            String meetingNo = mJoinMeetResponse == null ?
                    mCreateMeetResponse.getMeetingNo() : mJoinMeetResponse.getMeetingNo();
            String meetingUrl = mJoinMeetResponse == null ?
                    mCreateMeetResponse.getInviteUrl() : mJoinMeetResponse.getInviteUrl();
            bodyVO.setDesc(StrUtils.buildString("[视频会议]邀请你参加视频会议，主题为“", meetingTitle, "”点击下方进入会议"));
            bodyVO.setSourceNum(2);
            bodyVO.setTitle(AppGlobal.getStringResource(R.string.title_activity_main));
            bodyVO.setSource(AppGlobal.getStringResource(R.string.title_activity_main));
            bodyVO.setOuterUrl(StrUtils.buildString(meetingUrl,
                    "?meetingNo=", meetingNo));
            request.setBodyVo(bodyVO);
            if (!EmptyUtils.isEmpty(RTC.getShareListener())) {
                LogUtils.d("分享:" + StrUtils.bean2Json(request));
                RTC.getShareListener().onShare(StrUtils.bean2Json(request), this);
            } else {
                LogUtils.d("反射分享:" + StrUtils.bean2Json(request));
                try {
                    Class<?> aClass = Class.forName("com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager");
                    Method getInstance = aClass.getDeclaredMethod("getInstance");
                    getInstance.setAccessible(true);
                    Object rtcManager = getInstance.invoke(null);
                    Method shareVideoConference2Contacts = aClass.getDeclaredMethod("shareVideoConference2Contacts",
                            Activity.class, String.class);
                    shareVideoConference2Contacts.setAccessible(true);
                    shareVideoConference2Contacts.invoke(rtcManager, this, StrUtils.bean2Json(request));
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

        });
        mMeetPeopleDialog.show();
    }

    /**
     * Role codes for the member sheet: host only, initiator and host, initiator only, ordinary
     * member.
     */
    private static final int MEETTER_AUTHORITY = 1; //主持人但不是发起人
    private static final int MEETTER_AUTHORITY_AND_INITOR = 2; //发起人兼主持人
    private static final int MEETTER_INITOR = 3; //发起人但不是主持人
    private static final int MEETTER_COMMON = 4; //普通成员

    /**
     * Maps mBean to a role: initiator and host gives 2, initiator alone 3, host alone 1 as the
     * default, neither 4. refresh then runs on the UI thread and needs the sheet views that
     * showMeetPeople creates before calling here.
     */
    public void refreshMeetPeopleDialogMeetter() { //修改权限
        int currentMeetter = MEETTER_AUTHORITY;
        if (mBean.getInitiator() == 1) { //发起人
            currentMeetter = mBean.getHost() == 1 ? MEETTER_AUTHORITY_AND_INITOR : MEETTER_INITOR;
        } else if (mBean.getHost() != 1) { //普通成员
            currentMeetter = MEETTER_COMMON;
        }
        int finalCurrentMeetter = currentMeetter;
        runOnUiThread(() -> {
            refresh(finalCurrentMeetter);
        });

    }

    /**
     * Per role, chooses the close-all state, its caption and the listeners on the close-all and
     * change-host buttons; ordinary members and initiators see their own mic, hosts the
     * meeting-wide voice flag. Only the host cases also enable host transfer from the list.
     */
    public void refresh(int currentMeetter) {
        switch (currentMeetter) {
            case MEETTER_COMMON: //普通
                llMeetpeopleChangeAuthor.setVisibility(View.GONE);
                // 已进会议弹框
                mIbCloseAllAudio.setSelected(mBean.isOnAudio() == 1 ? true : false);
                tv_mute_audio_status.setText(AppGlobal.getStringResource(mBean.isOnAudio() == 1 ?
                        R.string.string_mute_self_open : R.string.string_mute_self_close));
                tv_change_anthor.setText("");
                mIbCloseAllAudio.setOnClickListener(commonCloseAllAudioListener);
                ib_change_anthor.setOnClickListener(null);
                mMeetPeoplervAdapter.setitemClickListener((pos) -> {
                    showOpreateMeeterDialog(pos);
                });
                break;
            case MEETTER_AUTHORITY:
            case MEETTER_AUTHORITY_AND_INITOR: //主持人
                llMeetpeopleChangeAuthor.setVisibility(View.VISIBLE);
                // 已进会议弹框
                mIbCloseAllAudio.setSelected(mJoinMeetResponse == null ?
                        mCreateMeetResponse.getVoice() == 1 : mJoinMeetResponse.getVoice() == 1);
                tv_mute_audio_status.setText(AppGlobal.getStringResource(mIbCloseAllAudio.isSelected() ?
                        R.string.string_meet_people_dialog_closeall : R.string.string_meet_people_dialog_closeall_no));
                tv_change_anthor.setText(AppGlobal.getStringResource(R.string.string_meet_people_dialog_changeanthor));
                mIbCloseAllAudio.setOnClickListener(authorCloseAllAudioListener);
                ib_change_anthor.setOnClickListener(authorChangeAuthorListener);
                mMeetPeoplervAdapter.setitemClickListener((pos) -> {
                    showOpreateMeeterDialog(pos);
                });
                mMeetPeoplervAdapter.setOnCheckedAuthorListener((pos) -> {
                    showSetAuthor2Dialog(pos);
                });
                break;
            case MEETTER_INITOR: //发起人但当前不是主持人，可收回主持人
                llMeetpeopleChangeAuthor.setVisibility(View.VISIBLE);
                // 已进会议弹框
                mIbCloseAllAudio.setSelected(mBean.isOnAudio() == 1 ? true : false);
                tv_mute_audio_status.setText(AppGlobal.getStringResource(mBean.isOnAudio() == 1 ?
                        R.string.string_mute_self_open : R.string.string_mute_self_close));
                tv_change_anthor.setText(AppGlobal.getStringResource(R.string.string_meet_people_dialog_backanthor));
                mIbCloseAllAudio.setOnClickListener(commonCloseAllAudioListener);
                ib_change_anthor.setOnClickListener(initChangeAuthorListener);
                mMeetPeoplervAdapter.setitemClickListener((pos) -> {
                    showOpreateMeeterDialog(pos);
                });
                break;
        }
    }

    /**
     * Builds the four role listeners once. The host's close-all confirms first when the response's
     * voice flag is 1, else acts at once; either way the caption is set from the old selection,
     * the selection flips and muteAllAudio sends it. From unselected: caption becomes close-all,
     * selection true, request state 1.
     */
    public void initMeetPeopleDialogListener() {
        authorCloseAllAudioListener = (v) -> {
            //警告提示
            if (mJoinMeetResponse == null ?
                    mCreateMeetResponse.getVoice() == 1 : mJoinMeetResponse.getVoice() == 1) {
                muteAllVioceDialog = new DialogUtils.Builder().setButtons(2)
                        .setCancelable(false)
                        .setTitle(AppGlobal.getStringResource(R.string.string_mute_nowandnext))
                        .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                        .setConfirmText(AppGlobal.getStringResource(R.string.string_meet_people_dialog_closeall))
                        .setCancelListener((view) -> {
                            muteAllVioceDialog.dismiss();
                        }).setComfirListener((view) -> {
                            tv_mute_audio_status.setText(AppGlobal.getStringResource(mIbCloseAllAudio.isSelected() ?
                                    R.string.string_meet_people_dialog_closeall_no : R.string.string_meet_people_dialog_closeall));
                            mIbCloseAllAudio.setSelected(!mIbCloseAllAudio.isSelected());
                            muteAllAudio();
                            muteAllVioceDialog.dismiss();
                        }).create(this);
                muteAllVioceDialog.show();
            } else {
                tv_mute_audio_status.setText(AppGlobal.getStringResource(mIbCloseAllAudio.isSelected() ?
                        R.string.string_meet_people_dialog_closeall_no : R.string.string_meet_people_dialog_closeall));
                mIbCloseAllAudio.setSelected(!mIbCloseAllAudio.isSelected());
                muteAllAudio();
            }
        };

        // Members without voice authority get the application dialog; others toggle their own mic
        // from the close-all button's selection, where selected sends 0.
        commonCloseAllAudioListener = (v) -> {
            if (mBean.getVoiceAuthority() == 0) {
                showGetAudioAuthorityDialog();
            } else {
                sendAudioRequest(mIbCloseAllAudio.isSelected() ? 0 : 1);
            }
        };

        authorChangeAuthorListener = (v) -> {
            if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                showChangeAuthor();
            }
        };

        // The initiator who is no longer host confirms and then requests the host role back
        // through requestBackAuthor.
        initChangeAuthorListener = (v) -> {
            backAuthorDialog = new DialogUtils.Builder().setButtons(2)
                    .setCancelable(false)
                    .setTitle("收回提醒\n确认收回主持人?")
                    .setCancelText(AppGlobal.getStringResource(R.string.tool_actionbar_cancel))
                    .setConfirmText(AppGlobal.getStringResource(R.string.string_host_back))
                    .setCancelListener((view) -> {
                        backAuthorDialog.dismiss();
                    }).setComfirListener((view) -> {
                        requestBackAuthor();
                        backAuthorDialog.dismiss();
                    }).create(this);
            backAuthorDialog.show();
        };
    }

    /**
     * Requests the chosen list with the tab flag true so the layout is not rebuilt, then styles
     * the active tab white, 18 sp and bold and the other grey and 16 sp. The in-meeting tab is
     * padded for the bottom bar, the other tab is not.
     */
    private void setTab(int i) {
        getMeetPeopleList(i, true);
        currentPeopleListType = i;
        if (i == 1) {
            mRvMeetPeople.setPadding(0, 0, 0, llMeetpeopleBottomOpreate.getMeasuredHeight());
            mTvMeetPeopleOn.setTextColor(AppGlobal.getColorResource(R.color.white));
            mTvMeetPeopleOn.setTextSize(18);
            mTvMeetPeopleOn.getPaint().setFakeBoldText(true);
            //未进入人员样式初始化
            mTvMeetPeopleOff.setTextColor(getResources().getColor(R.color.gray_B4B8BE));
            mTvMeetPeopleOff.setTextSize(16);
            mTvMeetPeopleOff.getPaint().setFakeBoldText(false);
        } else {
            mRvMeetPeople.setPadding(0, 0, 0, 0);
            //未进入人员
            mTvMeetPeopleOff.setTextColor(getResources().getColor(R.color.white));
            mTvMeetPeopleOff.setTextSize(18);
            mTvMeetPeopleOff.getPaint().setFakeBoldText(true);
            //已进入人员样式初始化
            mTvMeetPeopleOn.setTextColor(getResources().getColor(R.color.gray_B4B8BE));
            mTvMeetPeopleOn.setTextSize(16);
            mTvMeetPeopleOn.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Runs on the UI thread through TimerRunable and formats the seconds with
     * StrUtils.formattedTime.
     */
    protected void onBroadcasterTimeUpdate(long second) {
        mTimeText.setText(StrUtils.formattedTime(second));
    }

    private void startTimer() {
        // Started only once. A daemon Timer ticks every second after a 1 s delay, and stopTimer
        // cancels both the task and the Timer.
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mTimerRunable = new TimerRunable(this);
            mBroadcastTimerTask = new MyTimerTask(this, mTimerRunable);
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    /**
     * Cancels the task and the Timer; a second call finds the field null and does nothing.
     */
    private void stopTimer() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
            mBroadcastTimer = null;
        }
    }

    /**
     * Builds and sends one participant change over the websocket. Targets as sent in this class: 1
     * removal, 2 camera, 5 own mic, 7 another's mic, 8 host back, 9 host transfer, 10 screen
     * share, 11 mute all, 12 host recording, 13 recording application. Approve 0 marks an
     * application and 1 a reply; client always carries mClient.
     */
    public void changeParticipatorSettings(int target, int state,
                                           int approve,
                                           int authority, String accepterId, String userId, boolean showLoading) {
        ChangeSettingRequest request = new ChangeSettingRequest();
        request.setMeetingId(mCreateMeetResponse == null ? //会议号
                mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
        request.setTarget(target); //操作类型
        request.setState(state); //0关闭权限或设备  1开启权限或设备
        request.setApprove(approve);
        request.setAccepterId(accepterId);
        request.setUserId(userId); //本用户ID
        request.setAuthority(authority);
        request.setClient(mClient);
        BaseWebSocketRequest<ChangeSettingRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
        baseWebSocketRequest.setBody(request);
        if (showLoading) showLoading();
        WebSocketManager.getInstance().changeParticipatorSettings(baseWebSocketRequest);
    }

    //会议设置请求（锁定会议、录制等）
    public void changeMeetingSettings(int target, int state, //状态
                                      String userId, boolean showLoading) {
        // Meeting-wide variant without approve, accepter or client; the lock box and the last box
        // of the More sheet send targets 1 and 5.
        ChangeSettingRequest request = new ChangeSettingRequest();
        request.setMeetingId(mCreateMeetResponse == null ? //会议号
                mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
        request.setTarget(target);
        request.setState(state); //0关 1开
        request.setUserId(userId); //主持人id
        BaseWebSocketRequest<ChangeSettingRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
        baseWebSocketRequest.setBody(request);
        if (showLoading) showLoading();
        WebSocketManager.getInstance().changeMeetingSettings(baseWebSocketRequest);
    }

    //更多
    public void dissmissMeetMore() {
        if (!EmptyUtils.isEmpty(mMeetRoomMoreDialog) && mMeetRoomMoreDialog.isShowing()) {
            mMeetRoomMoreDialog.dismiss();
        }
    }

    /**
     * Builds a new sheet on every open; host tools show only for hosts. The boxes are preset
     * before their listeners are attached, so the presets send no requests: mute-on-join is
     * checked for joinVoice 0, lock for lock 1, the last box for forbid 1.
     */
    public void showMeetMore() {

        mMeetRoomMoreDialog = new BottomSheetDialog(RTCActivity.this);
        View dialogView = mMeetRoomMoreDialog.getLayoutInflater().inflate(R.layout.dialog_meet_room_more, null);
        mMeetRoomMoreDialog.setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mCbMic = (CheckBox) dialogView.findViewById(R.id.cb_mic);
        mCbLock = (CheckBox) dialogView.findViewById(R.id.cb_lock);
        mCbRecord = (CheckBox) dialogView.findViewById(R.id.cb_record);
        mLlAuthorOpreate = (LinearLayout) dialogView.findViewById(R.id.ll_author_opreate);
        mLlAuthorOpreate.setVisibility(mBean.getHost() == 1 ? View.VISIBLE : View.GONE);

        mCbMic.setChecked(mJoinMeetResponse == null ?
                mCreateMeetResponse.getJoinVoice() == 0 :
                mJoinMeetResponse.getJoinVoice() == 0);
        mCbLock.setChecked(mCreateMeetResponse == null ?
                mJoinMeetResponse.getLock() == 1 :
                mCreateMeetResponse.getLock() == 1);
        mCbRecord.setChecked(mCreateMeetResponse == null ?
                mJoinMeetResponse.getForbid() == 1 :
                mCreateMeetResponse.getForbid() == 1);

        //入会静音
        mCbMic.setOnCheckedChangeListener((view, check) -> {
            // Mute-on-join goes through the presenter rather than the websocket, with state 0 when
            // checked; handlerChangeSettingResult toasts and stores the new joinVoice under target
            // 4.
            ChangeSettingRequest request = new ChangeSettingRequest();
            request.setUserId(mBean.getUserID());
            request.setTarget(4);
            request.setState(check ? 0 : 1);
            request.setMeetingId(mCreateMeetResponse == null ?
                    mJoinMeetResponse.getMeetingId() : mCreateMeetResponse.getMeetingId());
            showLoading();
            p.getContract().requestChangeSetting(request, 4, check ? 0 : 1);
            LogUtils.d(request.toString());

        });

        //锁定会议
        mCbLock.setOnCheckedChangeListener((view, check) -> {
            changeMeetingSettings(1, check ? 1 : 0, mBean.getUserID(), true);
        });

        mCbRecord.setOnCheckedChangeListener((view, check) -> {
            changeMeetingSettings(5, check ? 1 : 0, mBean.getUserID(), true);
        });


        // Share and record entries route to onClick; the share entry is hidden unless
        // RTC.mIsQtarget is set, and setRecordVideoStatus2Widget fixes the record entry's look and
        // listener.
        mTvShareScreen = (TextView) dialogView.findViewById(R.id.tv_share_screen);
        mTvShareScreen.setOnClickListener(this);
        setShareStatus2Widget();
        mTvRecordVideo = (TextView) dialogView.findViewById(R.id.tv_record_video);
        mTvRecordVideo.setOnClickListener(this);
        mTvRecordVideo.setVisibility(View.GONE);
        setRecordVideoStatus2Widget();
        if (!RTC.mIsQtarget) {
            mTvShareScreen.setVisibility(View.GONE);
        }
        mMeetRoomMoreDialog.show();
    }


    final void setShareStatus2Widget() {
        // Does nothing until the More sheet has bound its share entry; then icon, colour and text
        // follow shareing.
        if (!EmptyUtils.isEmpty(mTvShareScreen)) {
            runOnUiThread(() -> {
                mTvShareScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(shareing ?
                        getResources().getDrawable(R.mipmap.icon_meet_more_shareing) :
                        getResources().getDrawable(R.mipmap.icon_meet_more_share), null, null, null);
                mTvShareScreen.setTextColor(getResources().getColor(shareing ? R.color.red_FC5143 : R.color.white));

                mTvShareScreen.setText(AppGlobal.getStringResource(shareing ?
                        R.string.string_share_screen_stop : R.string.string_share_screen));
            });
        }
    }

    final void setRecordVideoStatus2Widget() {
        // Three record-entry states: a pending application by the local user shows greyed
        // requesting text with no listener; otherwise mProposer is cleared and the entry shows
        // recording or idle text by role, clickable except for a non-host while recording. The REC
        // markers follow recordVideo.
        runOnUiThread(() -> {

            if (!EmptyUtils.isEmpty(mTvRecordVideo)) {
                if (!EmptyUtils.isEmpty(mProposer) && mProposer.equals(mBean.getUserID())) {
                    mTvRecordVideo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.icon_meet_more_recordin), null, null, null);
                    mTvRecordVideo.setTextColor(getResources().getColor(R.color.gray_797C7E));

                    mTvRecordVideo.setText(AppGlobal.getStringResource(R.string.string_record_video_requesting));
                    mTvRecordVideo.setOnClickListener(null);
                } else {
                    // mProposer is reset here whenever it names someone else, but only once the
                    // More sheet has been opened.
                    mProposer = null;
                    mTvRecordVideo.setCompoundDrawablesRelativeWithIntrinsicBounds(recordVideo ?
                            getResources().getDrawable(R.mipmap.icon_meet_more_recording) :
                            getResources().getDrawable(R.mipmap.icon_meet_more_record), null, null, null);
                    mTvRecordVideo.setTextColor(getResources().getColor(recordVideo ? R.color.red_FC5143 : R.color.white));

                    mTvRecordVideo.setText(AppGlobal.getStringResource(mBean.getHost() == 1 ?
                            (recordVideo ? R.string.string_record_video_stop : R.string.string_record_video) :
                            (recordVideo ? R.string.string_record_video_now : R.string.string_record_video_request)));
                    mTvRecordVideo.setOnClickListener(recordVideo && mBean.getHost() != 1 ? null : this);
                }
            }
            if (!EmptyUtils.isEmpty(mTvMeetRecordRec)) {
                mTvMeetRecordRec.setVisibility(recordVideo ? View.VISIBLE : View.GONE);
            }
            if (!EmptyUtils.isEmpty(mTvMeetRecording)) {
                mTvMeetRecording.setVisibility(recordVideo ? View.VISIBLE : View.GONE);
            }

        });

    }

    /**
     * hasShared and shareUserId describe the current sharer, whoever it is; shareing marks the
     * local user as the one sharing and selects layout mode 5 over 3.
     */
    public boolean hasShared;//(返回有无共享)
    String shareUserId;
    public boolean shareing = false;//是否正在共享

    private void reloadIfChangePC(boolean available, String userId) {

        // A user id containing "share" is taken as a screen-share stream: available sets hasShared
        // and remembers the id, unavailable clears both. Every user's tile then becomes visible
        // and starts rendering in fit mode, or is hidden.
        if (userId.contains("share")) {
            if (available) {
                hasShared = true;

                mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                shareUserId = userId;
            } else {
                hasShared = false;
                shareUserId = "";
            }
        }

        if (available) {
            RTCLayoutManager.get(this).findViewByUserId(userId).getTcvvView().setVisibility(View.VISIBLE);
            mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
            mTRTCCloud.startRemoteView(userId, RTCLayoutManager.get(this).findViewByUserId(userId).getTcvvView());
        } else {
            RTCLayoutManager.get(this).findViewByUserId(userId).getTcvvView().setVisibility(View.GONE);
        }
    }


    private void checkPermission() {
        // Asks for storage, camera and mic together and, whatever the outcome, lets isClosePlugin
        // check each permission separately.
        new RTCPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                isClosePlugin();
            }
        });
    }

    //判定有无权限
    private void isClosePlugin() {

        //关闭麦克风
        if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // Without mic permission the server is told the mic is off, or a member without voice
            // authority gets the application dialog instead.
            if (mBean.getVoiceAuthority() == 0) {
                showGetAudioAuthorityDialog();
            } else {
                sendAudioRequest(0);
            }
        }

        //关闭摄像头
        if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            // Without camera permission a camera-off request is sent.
            sendVideoRequest(0);
        }

    }

    //会议结束返回,返回true则是结束了会议
    private boolean isMeetEnd(List<MeetPeopleResponse> ul) {
        // No one in the meeting means it has ended: toast, finish, and return true so callers
        // stop.
        if (ul.size() == 0) {
            ToastUtils.makeUiThread(RTCActivity.this, AppGlobal.getStringResource(R.string.string_meet_end));
            finish();
            return true;
        }
        return false;
    }

    //刷新参与人员
    private void refreshOnPeople(boolean isChangeTabFag) {
        //判断一下是否是会议结束了
        if (isMeetEnd(mUserOnList)) return;
        // Updates everything that depends on the in-meeting list. A host with a pending recording
        // applicant sees the approval prompt; names get markers, so a local host reads
        // "Name(我)(主持人)"; the first pass restores any running share; then mBean, counts and
        // adapter are refreshed and, unless the call came from a tab switch, the video layout is
        // rebuilt.
        if (!EmptyUtils.isEmpty(mProposer) && mBean.getHost() == 1) { //如果我是主持人
            showRegisterRecordDialog(mProposer);
        }

        for (int i = 0; i < mUserOnList.size(); i++) {
            if (mUserOnList.get(i).getUserId().equals(mBean.getUserID())) {
                mUserOnList.get(i).setNickName(StrUtils.buildString(mUserOnList.get(i).getNickName(), "(我)"));
            }
            if (mUserOnList.get(i).getHost() == 1) {
                mUserOnList.get(i).setNickName(StrUtils.buildString(mUserOnList.get(i).getNickName(), "(主持人)"));
            }
            //判定分享屏幕
            if (isFirstToHere) {
                // A nonzero desktop value marks that member as sharing and becomes mClient; if the
                // sharer is the local user, the share is stopped 500 ms later.
                if (mUserOnList.get(i).getDesktop() != 0) {
                    hasShared = true;
                    shareUserId = mUserOnList.get(i).getUserId();
                    mClient =mUserOnList.get(i).getDesktop();
                    if (!shareUserId.equals(mBean.getUserID())) { //自己不是共享者
                        shareing = false;
                    } else {
                        myHandler.postDelayed(() -> stopShareScreen(),500);
                    }
                }
            }
        }
        // Cleared after the loop, so later refreshes leave share state to the video callbacks.
        isFirstToHere = false;
        refreshBean();
        /************** 显示人数Text **************/
        mBtnMeetPeople.setText(StrUtils.bfs("%d", mUserOnList.size()));
        if (!EmptyUtils.isEmpty(mTvMeetPeopleOn))
            mTvMeetPeopleOn.setText(StrUtils.bfs("已进入(%d)", mUserOnList.size()));
        // An open sheet on the in-meeting tab only needs a notify; otherwise the adapter is
        // pointed at the not-joined list.
        if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
            if (!EmptyUtils.isEmpty(mMeetPeopleDialog) &&
                    mMeetPeopleDialog.isShowing() && currentPeopleListType == 1) {
                mMeetPeoplervAdapter.notifyDataSetChanged();
            } else {
                mMeetPeoplervAdapter.setList(mUserOffList);
                mMeetPeoplervAdapter.notifyDataSetChanged();
            }
        }


        /*******************************************刷新视图****************************************************************************/

        int mRTCMODE1; //布局模式
        // Layout mode: with a share, 5 when the local user shares and 3 otherwise, indicator
        // visible; without one, 1 for up to two members and 2 beyond, indicator visible only above
        // four. Five members give mode 2 with the indicator, two give mode 1 without it.
        if (hasShared) { //是否有分享者
            mRTCMODE1 = shareing ? 5 : 3;
            mRlPiv.setVisibility(View.VISIBLE);
        } else { //没有分享者
            if (mUserOnList.size() > 4) {
                mRlPiv.setVisibility(View.VISIBLE);
            } else {
                mRlPiv.setVisibility(View.GONE);
            }
            if (mUserOnList.size() <= 2)
                mRTCMODE1 = 1;
            else
                mRTCMODE1 = 2;
        }

        if (!isChangeTabFag) {
            // A regular refresh keeps the pager's page; the layout manager then rebuilds tiles for
            // the list, client and page.
            mCurrentPage = mVPMeetVideo.getCurrentItem(); //刷新时候就是原来的page
            RTCLayoutManager.get(this).setRTCModeAndAdapter(
                    mRTCMODE1, mVPMeetVideo, mPageIndicatorView, mUserOnList, mClient,mCurrentPage);

            if(!EmptyUtils.isEmpty(mTRTCCloud))
                myHandler.postDelayed(()->{
                    if(!EmptyUtils.isEmpty(mTRTCCloud)){
                        mTRTCCloud.setLocalViewMirror(2);
                        mTRTCCloud.setLocalViewMirror(0);
                    }
                },1000);

        }
        runOnUiThread(()->{
            // The enlarge hint appears when another user shares and only while the stored
            // "is_first_start" value is 0; writing 1 stops it appearing again.
            if(hasShared && !shareing && (int)SharedPreferencesUtils.get(this,"is_first_start",0)==0){
                ToastUtils.makeUiThread(this,AppGlobal.getStringResource(R.string.string_tobe_enlarge));
                SharedPreferencesUtils.put(this,"is_first_start",1);
            }

        });
    }

    //刷新未参与成员
    private void refreshOffPeople() {
        // Acts only after the member sheet exists: the not-joined count is updated, and finding
        // the local user in that list makes it leave the meeting. An open sheet on that tab only
        // needs a notify, else the adapter is pointed at the in-meeting list.
        if (!EmptyUtils.isEmpty(mTvMeetPeopleOff)) {
            mTvMeetPeopleOff.setText(StrUtils.buildString("未进入(", mUserOffList.size() + ")"));
            if (getOffIndex(mBean.getUserID()) != -1) {
                leverMeeting(mBean.getUserID());
            }
        }
        if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
            if (!EmptyUtils.isEmpty(mMeetPeopleDialog)
                    && mMeetPeopleDialog.isShowing() && currentPeopleListType == 0) {
                mMeetPeoplervAdapter.notifyDataSetChanged();
            } else {
                mMeetPeoplervAdapter.setList(mUserOnList);
                mMeetPeoplervAdapter.notifyDataSetChanged();
            }
        }
    }


    public void refreshBean() {
        // Copies role, authority and device states from the local user's own row; without a row
        // the bean keeps its old values.
        int i = getIndex(mBean.getUserID()); //自己不在会议列表里面有可能是被踢出会场
        if (i != -1) {
            MeetPeopleResponse response = mUserOnList.get(i);
            mBean.setHost(response.getHost());
            mBean.setNormal(response.getNormal());
            mBean.setInitiator(response.getInitiator());
            mBean.setVoiceAuthority(response.getVoiceAuthority()); //麦克风权限
            mBean.setCameraAuthority(response.getCameraAuthority()); //摄像头权限
            mBean.setOnAudio(response.getVoice());
            mBean.setOnCamera(response.getCamera());
        }
    }


    final void startLoacPreView() {
        // Renders the chosen camera into the tile RTCLayoutManager holds for the local user id.
        mTRTCCloud.startLocalPreview(mIsFrontCamera, RTCLayoutManager.get(this).findViewByUserId(mBean.getUserID()).getTcvvView());
    }
    /**
     * Back shrinks the meeting to the floating window and consumes the key instead of finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            zoomBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Position of the last ACTION_DOWN inside the tap band, compared with ACTION_UP to tell a tap
     * from a drag.
     */
    float downY = 0;
    float downX = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touches between the head bar and the bottom bar feed the bar toggle; every touch
        // still goes to super, and an exception there is swallowed with false returned.
        if (ev.getRawY() < getBottomCannotTouchHeight() && ev.getRawY() > getTopCannotTouchHeight())
            setOpreate(ev);

        boolean res = false;
        try {
            res = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        return res;
    }

    //底部控制栏以上可触碰区域的下边界
    private float getBottomCannotTouchHeight() {
        // Top edge of the bottom bar in screen pixels: a 1920 screen, a 160 bar and a 40 margin
        // give 1720.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlControllerBottom.getLayoutParams();
        return ScreenUtils.getInstance(this).getScreen_height() - mLlControllerBottom.getHeight() - layoutParams.bottomMargin;
    }

    //顶部控制栏以下可触碰区域的上边界
    private float getTopCannotTouchHeight() {
        // Bottom edge of the head bar: its height plus the status bar height.
        return mRlControllerHead.getHeight() + ScreenUtils.getInstance(this).getStatusBarHeight(this);
    }

    //点击（非滑动）时切换头尾控制栏的显示
    private void setOpreate(MotionEvent event) {
        // A touch that moves no more than 20 px on either axis counts as a tap and flips
        // opreateHeadFlag: down at (100, 500) and up at (112, 505) toggles, up at (130, 505) does
        // not. showOpreate runs from the false state and hideOpreate from the true one, and the
        // new flag goes to the hide listener, registered through RTCLayoutManager.initListener if
        // missing.
        initOpreateParam();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downX = event.getX();

        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();

            boolean movedX = Math.abs(upX-downX)>20;
            boolean movedY = Math.abs(upY-downY)>20;
            if(movedX||movedY) return;
            if (!opreateHeadFlag) { //当前没有触发过头尾变大

                showOpreate();
                opreateHeadFlag = !opreateHeadFlag; //头尾触发
            } else { //已经显示在页面(反向操作隐藏)
                hideOpreate();
                opreateHeadFlag = !opreateHeadFlag;
            }
            if(!EmptyUtils.isEmpty(mRTCHideWidgetListener))
                mRTCHideWidgetListener.hideOrShow(opreateHeadFlag);
            else {
                RTCLayoutManager.get(this).initListener();
                if(!EmptyUtils.isEmpty(mRTCHideWidgetListener))
                    mRTCHideWidgetListener.hideOrShow(opreateHeadFlag);
            }

        }
    }

    /**
     * False while the bars sit in their laid-out places; showOpreate slides them off screen and
     * hideOpreate brings them back.
     */
    private boolean opreateHeadFlag = false;

    /**
     * Stays 0; the head bar animates between 0 and minus its height.
     */
    private float startHeadY = 0;

    private float endHeadY;

    private float endBottomY;

    private float startBottomY;

    private int bottomMargin;

    /**
     * Captures bar geometry on the first touch, keyed on bottomMargin still being 0; with a real
     * margin of 0 it is recomputed on each touch.
     */
    private void initOpreateParam() {
        if (bottomMargin == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlControllerBottom.getLayoutParams();
            bottomMargin = layoutParams.bottomMargin; //底部距离
            endHeadY = mRlControllerHead.getHeight();
            startBottomY = ScreenUtils.getInstance(this).getScreen_height() - mLlControllerBottom.getHeight();
            endBottomY = ScreenUtils.getInstance(this).getScreen_height() + bottomMargin;
        }
    }


    ValueAnimator mVAShowHead;
    ValueAnimator mVAShowBottom;


    ValueAnimator mVAHideHead;
    ValueAnimator mVAHideBottom;

    /**
     * Moves both bars off screen in 200 ms: a head 120 high goes from Y 0 to -120, and with a 1920
     * screen, a 160 bar and a 40 margin the bottom bar goes from 1760 to 1960.
     */
    private void showOpreate(){
        mVAShowHead = ValueAnimator.ofFloat(startHeadY, endHeadY);
        mVAShowHead.setDuration(200);
        mVAShowHead.setInterpolator(new LinearInterpolator());
        mVAShowHead.addUpdateListener((valueAnimator) -> {
            Float value = (Float) valueAnimator.getAnimatedValue();
            mRlControllerHead.setY(-value);
        });
        mVAShowHead.start();

        mVAShowBottom = ValueAnimator.ofFloat(startBottomY, endBottomY);
        mVAShowBottom.setDuration(200);
        mVAShowBottom.setInterpolator(new LinearInterpolator());
        mVAShowBottom.addUpdateListener((valueAnimator) -> {
            Float value = (Float) valueAnimator.getAnimatedValue();
            mLlControllerBottom.setY(value);
        });
        mVAShowBottom.start();

    }

    /**
     * Reverses showOpreate: the head returns from -120 to 0 and the bottom bar from 1960 to 1720,
     * its laid-out position above the margin.
     */
    private void hideOpreate(){
        //头部的显示是相反的
        mVAHideHead = ValueAnimator.ofFloat(-endHeadY, startHeadY);
        mVAHideHead.setDuration(200);
        mVAHideHead.setInterpolator(new LinearInterpolator());
        mVAHideHead.addUpdateListener((valueAnimator) -> {
            Float value = (Float) valueAnimator.getAnimatedValue();
            mRlControllerHead.setY(value);
        });
        mVAHideHead.start();

        mVAHideBottom = ValueAnimator.ofFloat(endBottomY,
                startBottomY - bottomMargin);
        mVAHideBottom.setDuration(200);
        mVAHideBottom.setInterpolator(new LinearInterpolator());
        mVAHideBottom.addUpdateListener((valueAnimator) -> {
            Float value = (Float) valueAnimator.getAnimatedValue();
            mLlControllerBottom.setY(value);
        });
        mVAHideBottom.start();

    }

    // TRTCCloud 关键类，用于管理视频通信房间功能
    TRTCCloud mTRTCCloud;

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the share and layout callbacks again on every resume.
        initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the floating window marks the meeting as running and removes the
        // window.
        RTCActivity.IS_START_STOP = true;
        FloatWindowManager.getInstance().dismissWindow();
    }

    TextView mTvMeetSubject;
    private ViewPager mVPMeetVideo;
    /**
     * The raw intent object; its class decides how showLeaveAndEndMeet fills the leave request.
     */
    private Response mResponse;
    private Dialog muteAllVioceDialog;
    /**
     * Recording flag from the response and from meeting-info reloads; it drives the REC markers
     * and the record entry.
     */
    boolean recordVideo;

    /**
     * Id of the user with a pending recording application, or null; a host is prompted about it on
     * each in-meeting refresh.
     */
    String mProposer; //动作申请人id

    /**
     * Dismisses only a non-null dialog that is showing, so never-built or hidden dialogs are left
     * alone.
     */
    void dismissDialog(Dialog dialog) {
        if (!EmptyUtils.isEmpty(dialog) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown in order: flags, notification and floating window, dialog references,
        // websocket, clock, local devices and the SDK listener, the shared TRTC instance, the
        // layout manager, pending handler work, static dialogs, the capture service on API 26 and
        // later, and bus subscriptions.
        super.onDestroy();
        IS_START_STOP = false;
        MEETING_PAGE = false;
        NotificationUtils.cancelMeetNotification(this);
        FloatWindowManager.getInstance().dismissWindow();

        if (mLeaveAndEndMeetDialog != null) {
            mLeaveAndEndMeetDialog = null;
        }
        if (mMeetInfoDialog != null) {
            mMeetInfoDialog = null;
        }

        if (mMeetRoomMoreDialog != null) {
            mMeetRoomMoreDialog = null;
        }

        if (mMeetPeopleDialog != null) {
            mMeetPeopleDialog = null;
        }

        WebSocketManager.getInstance().destroyWebSocekt();

        stopTimer();

        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopAllAudioEffects();
            mTRTCCloud.stopAllRemoteView();
            mTRTCCloud.setListener(null);
        }
        TRTCCloud.destroySharedInstance();
        mTRTCCloud = null;
        RTCLayoutManager.get(this).destory();
        // myHandler is static, so this drops pending work posted from anywhere in the class, such
        // as delayed hides, debounce resets and post-layout steps.
        myHandler.removeCallbacksAndMessages(null);
        destroyAllDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopService(new Intent(this, CaptureScreenService.class));
        }

        if(mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }

    }

    /**
     * Nulls the static dialogs without dismissing them, so the next instance builds its own
     * instead of reusing ones created with this activity.
     */
    private void destroyAllDialog() {
        mWebsocketDialogCamera = null;
        mWebsocketDialogVoice = null;
        mWebsocketDialogAuthorVoice = null;
        mWebsocketDialogAuthorAllVoice  = null;
        mWebsocketDialogAuthor = null;
        mWebsocketDialogStartRecord = null;
        mWebsocketDialogMic = null;
        mWebsocketDialogOpenMic = null;
        mWebsocketDialogSubmitCallBack = null;
        getAudioAuthorityDialog = null;
        stopRecordDialog = null;
        mWebsocketDialogRegisterRecord = null;
        muteAllVioceDialog = null;
        backAuthorDialog = null;
    }


    /**
     * Acts only for non-hosts and only after the member sheet exists: the selection follows
     * isScreen and the caption shows the matching own-mic text.
     */
    final void setMeetPeopleDialogCloseAllButtonStatus(boolean isScreen) {
        if (!EmptyUtils.isEmpty(mIbCloseAllAudio)) {
            if (mBean.getHost() != 1) {//非主持人禁麦
                runOnUiThread(() -> {
                    mIbCloseAllAudio.setSelected(isScreen);
                    tv_mute_audio_status.setText(AppGlobal.getStringResource(!mIbCloseAllAudio.isSelected() ?
                            R.string.string_mute_self_close : R.string.string_mute_self_open));
                });
            }
        }

    }

    public void ajax(String l) { //刷新接口
        // An empty path or "/call/changeState" triggers a fresh in-meeting fetch; refreshBean here
        // still sees the old list, and the new rows reach mBean when the fetch returns.
        if (EmptyUtils.isEmpty(l) || "/call/changeState".equals(l)) {
            getMeetPeopleList(1, false);
            refreshBean();
        }
    }

    /**
     * Updates one member's mic: the tile on the UI thread, the listed voice value, the adapter
     * row, then mBean, so muting the local user with voice 0 leaves mBean's audio at 0.
     */
    public void ajaxAudio(String muteUserId, int voice) {//接口刷新 0是禁麦 1是开麦
        runOnUiThread(() -> {
            RTCLayoutManager.get(this).refreshMicStatusByUserId(muteUserId, voice, 0);
        });

        int index = getIndex(muteUserId);
        if (index != -1) {
            mUserOnList.get(index).setVoice(voice);
            runOnUiThread(() -> {
                if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                    mMeetPeoplervAdapter.notifyItemChanged(index);
                }
            });
        }
        refreshBean();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Repeats the create-time setup after a permission result: reads the intent again,
        // finishes if it holds no meeting, reruns initRTC, which enters the room again, and
        // refetches both lists before the base handler runs.
        getIntentValue();

        if (EmptyUtils.isEmpty(mJoinMeetResponse) && EmptyUtils.isEmpty(mCreateMeetResponse)) {
            ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_joinmeetactivity_parameter_error));
            RTCActivity.IS_START_STOP = false;
            finish();
            return;
        }


        initRTC();
        getMeetPeopleList(0, false);
        getMeetPeopleList(1, false);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Stores into a static field, so the listener serves later instances too.
     */
    public void setMyHideListener(RTCHideWidgetListener rtcHideWidgetListener) {
        RTCActivity.mRTCHideWidgetListener = rtcHideWidgetListener;
    }

    @Override
    public RTCPresent getPresenter() {
        return new RTCPresent();
    }

    @Override
    public RTCContract.View getContract() {
        return new RTCContract.View() {
            @Override
            public void handlerMeetPeopleResult(BaseListResponse<MeetPeopleResponse> response, int state, boolean isChangeTabFag) { //会议人员
                // State 1 replaces the in-meeting list, finishes if it is empty, and otherwise
                // updates the adapter and runs refreshOnPeople. State 0 replaces the not-joined
                // list, shows the empty text only on that tab with an empty list, and runs
                // refreshOffPeople.
                dismissLoading();
                if (state == 1) { //在会中的人员
                    mUserOnList.clear();
                    mUserOnList.addAll(response.getData());
                    if (isMeetEnd(mUserOnList)) return;
                    if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                        mMeetPeoplervAdapter.setList(mUserOnList);
                    }
                    if (!EmptyUtils.isEmpty(tv_meetpeople_emptytext))
                        tv_meetpeople_emptytext.setVisibility(View.GONE);
                    refreshOnPeople(isChangeTabFag);

                }
                if (state == 0) { //离会人员
                    mUserOffList.clear();
                    mUserOffList.addAll(response.getData());
                    if (!EmptyUtils.isEmpty(mMeetPeoplervAdapter)) {
                        mMeetPeoplervAdapter.setList(mUserOffList);
                        if (!EmptyUtils.isEmpty(tv_meetpeople_emptytext) && currentPeopleListType == 0 && mUserOffList.size() == 0) {
                            tv_meetpeople_emptytext.setVisibility(View.VISIBLE);
                        } else {
                            tv_meetpeople_emptytext.setVisibility(View.GONE);
                        }
                    }
                    refreshOffPeople();
                }
            }

            @Override
            public void handlerInviteParticipatoResult(BaseResponse<InviteParticipatoResponse> response) {
                dismissLoading();
            }

            @Override
            public void handlerChangeSettingResult(BaseResponse<ChangeSettingResponse> response, /*修改对象*/int target, /*修改状态*/int state) { //修改信息
                // Only target 4, mute-on-join, is handled: the toast follows the requested state,
                // and the new joinVoice is stored in whichever response exists only for a success
                // code, so the next More sheet preset matches.
                dismissLoading();

                if (target == 4) {
                    ToastUtils.make(RTCActivity.this,
                            AppGlobal.getStringResource(state == 0 ? R.string.string_nowmeetactivity_off_audio_open
                                    : R.string.string_nowmeetactivity_off_audio_close));
                    if (NetworkManager.isOk(response.getCode())) {
                        if (EmptyUtils.isEmpty(mCreateMeetResponse)) {
                            mJoinMeetResponse.setJoinVoice(state);
                        } else {
                            mCreateMeetResponse.setJoinVoice(state);
                        }
                    }
                }


            }

            @Override
            public void handlerCommitSharList(BaseResponse response) {
                dismissLoading();
                ToastUtils.make(RTCActivity.this, AppGlobal.getStringResource(R.string.string_meet_people_sent_invite));
                setTab(0);
                llMeetpeopleBottomOpreate.setVisibility(View.GONE);
            }

            @Override
            public void handlerReloadMeetingInfo(BaseResponse<ReloadMeetingInfoResponse> response) {
                // Meeting state 3 ends the meeting through leverMeeting(null), which finishes; any
                // other state refreshes the recording flag and widgets.
                if (!EmptyUtils.isEmpty(response) && !EmptyUtils.isEmpty(response.getData())) {
                    if (response.getData().getState() == 3) { //结束会议
                        leverMeeting(null); //结束会议
                    } else {
                        recordVideo = response.getData().getVideoRecord() == 1;
                        setRecordVideoStatus2Widget();
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                dismissLoading();
            }


        };
    }

    @Override
    public boolean isHideActionBar() {
        return true;
    }

    /****************** 计时 Task ******************/
    private static class MyTimerTask extends TimerTask {
        /**
         * Weak references keep the Timer from holding the activity; each one-second tick
         * increments mSecond on the timer thread and posts the clock update to the UI thread.
         */
        private WeakReference<RTCActivity> activity;
        private WeakReference<TimerRunable> runable;

        public MyTimerTask(RTCActivity activity, TimerRunable runable) {
            this.activity = new WeakReference<>(activity);
            this.runable = new WeakReference<>(runable);
        }

        @Override
        public void run() {
            activity.get().mSecond += 1;
            activity.get().runOnUiThread(runable.get());
        }
    }

    private static class TimerRunable implements Runnable {

        /**
         * Reads mSecond at run time on the UI thread, so the text shows the latest count.
         */
        private WeakReference<RTCActivity> activity;

        public TimerRunable(RTCActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activity.get().onBroadcasterTimeUpdate(activity.get().mSecond);
        }
    }

    /****************** RTC 回调 *********************/
    public static Handler myHandler = new Handler();

    /** A main-thread handler bound to one meeting screen, for the runnables that act on it. */
    static class SquareHandler1 extends Handler {
        /**
         * Holds a strong reference to the activity; no message handling is defined for it here.
         */
        final RTCActivity<?> activity;

        SquareHandler1(RTCActivity<?> activity) {
            this.activity = activity;
        }
    }

    static long connectionTime = 0;


    /**
     * Inner class, so callbacks reach the activity's fields directly; most of them refetch both
     * member lists after room or video changes, which rebuilds the layout.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {

        private WeakReference<RTCActivity> mContext;

        public TRTCCloudImplListener(RTCActivity context) {
            super();
            mContext = new WeakReference<>(context);
        }
        /**
         * Gate that lets the poor-sharer toast appear at most once per five seconds.
         */
        boolean isNetQuality = true;

        @Override
        public void onExitRoom(int reason) {
            // Any room exit reported by the SDK finishes the screen; endMeeting clears the
            // listener first, so its exit does not come through here.
            RTCActivity.this.finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Looks up the entering user's tile through RTCLayoutManager, then refetches both
            // lists, in-meeting first.
            RTCLayoutManager.get(RTCActivity.this).findViewByUserId(userId);
            getMeetPeopleList(1, false);
            getMeetPeopleList(0, false);
        }

        /**
         * 远程用户退出房间
         *
         * @param userId 远程用户 ID。
         * @param reason 用户退出房间的原因。
         */
        @Override
        public void onRemoteUserLeaveRoom(String userId, //离开RTC用户id
                                          int reason) {
            // The leaving user's tile is removed before the lists are refetched.
            RTCLayoutManager.get(RTCActivity.this).removeViewByUserId(userId);
            getMeetPeopleList(1, false);
            getMeetPeopleList(0, false);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int totalVolume) {
            // Called at the 300 ms interval set in initRTC: a listed member muted in the list gets
            // state 0 with their volume, a listed member with voice on gets 1, and ids not in the
            // list get 0.
            for (TRTCCloudDef.TRTCVolumeInfo info : volumeInfos) {
                int index = getIndex(info.userId); //寻找在会中列表的语音情况
                if (index != -1) {
                    if (mUserOnList.get(index).getVoice() == 0) { //如果麦克风禁麦
                        RTCLayoutManager.get(RTCActivity.this)
                                .refreshMicStatusByUserId(info.userId, 0, info.volume);
                    } else {
                        RTCLayoutManager.get(RTCActivity.this)
                                .refreshMicStatusByUserId(info.userId, 1, info.volume);
                    }
                } else {
                    RTCLayoutManager.get(RTCActivity.this)
                            .refreshMicStatusByUserId(info.userId, 0, info.volume);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAvailable) {
            LogUtils.d("onUserAudioAvailable>>" + userId);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtils.d("onUserVideoAvailable>>" + userId);
            // Tile visibility and share tracking are updated before the lists are refetched, so
            // the relayout sees the new share state.
            reloadIfChangePC(available, userId);
            getMeetPeopleList(1, false);
            getMeetPeopleList(0, false);

        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            LogUtils.d("onUserSubStreamAvailable>>" + userId);
        }

        @Override
        public void onScreenCaptureStarted() {
            // Once capture runs, the app's task is brought back to the front and the share is
            // announced.
            super.onScreenCaptureStarted();
            //直接返回到自己的app
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            LogUtils.d("onScreenCaptureStarted>>>>>>>");
            RTCActivity.this.sendStartShareScreenRequest();
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            LogUtils.d("onRecvCustomCmdMsg>>" + userId);
        }

        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            super.onAudioRouteChanged(newRoute, oldRoute);
            LogUtils.d("onAudioRouteChanged>>i=" + newRoute + " i1=" + oldRoute);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            // Local quality 5 shows the bad-network loading and 1 to 4 hide it; other values
            // change nothing. While a share exists, a sharer quality of 5 or more toasts once and
            // reopens the gate after five seconds.
            if (5 == trtcQuality.quality) {
                RTCActivity.this.showNetbedLoading();
            }

            if (trtcQuality.quality == 4 || trtcQuality.quality == 2 || trtcQuality.quality == 3 || trtcQuality.quality == 1) {
                RTCActivity.this.dissmissNetbedLoading();
            }


            if(hasShared){
                Iterator<TRTCCloudDef.TRTCQuality> it = remoteQuality.iterator();
                while (it.hasNext()) {
                    TRTCCloudDef.TRTCQuality userQuality = it.next();
                    if (userQuality.userId.equals(shareUserId)&&userQuality.quality>=5) {
                        if(isNetQuality){
                            isNetQuality = false;
                            ToastUtils.makeUiThread(RTCActivity.this,
                                    AppGlobal.getStringResource(R.string.string_network_poor_sharer));
                            RTCActivity activity = mContext.get();
                            RTCActivity.myHandler.postDelayed(() -> {
                                isNetQuality = true;
                            }, 5*1000);
                        }
                    }
                }
            }
        }

        /**
         * 错误回调:表示 sdk 不可恢复的错误
         *
         * @param errCode 错误码
         * @param errMsg  错误信息
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            LogUtils.d("TRTC ERROR" + errCode + errMsg);

            // Error -1308 is a failed screen share: capture and service stop, the app returns to
            // the front, the floating view hides, the camera preview restarts if the camera is on
            // and a toast explains it. Other errors are only logged.
            if(errCode == -1308){ //屏幕共享失败
                stopScreenCaptureRelese();
                if (Build.VERSION.SDK_INT >= 26) {
                    stopService(new Intent(RTCActivity.this, CaptureScreenService.class));
                }
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
                runOnUiThread(()->{
                    mShareWindowView.setVisibility(View.GONE);
                });
                if(mBean.isOnCamera() == 1){
                    startLoacPreView();
                }
                ToastUtils.makeUiThread(RTCActivity.this,
                        AppGlobal.getStringResource(R.string.string_share_screen_cancel_wait));
            }
        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
            // Stops the speed test at the first result under 100 ms and toasts for each result
            // above 500 ms; results in between are only logged.
            super.onSpeedTest(currentResult, finishedCount, totalCount);

            LogUtils.d(currentResult.ip + "\n >>>quality::" + currentResult.quality + "\n" +
                    "::>>>trr" + currentResult.rtt + "ms");

            //rtt小于100毫秒的认为网络状况良好，停止测速
            if (currentResult.rtt < 100) {
                if (!EmptyUtils.isEmpty(mTRTCCloud))
                    mTRTCCloud.stopSpeedTest();
            }
            //rtt大于500毫秒提示网络不佳
            if (currentResult.rtt > 500 ) {
                ToastUtils.make(getApplicationContext(),AppGlobal.getStringResource(R.string.string_network_poor));
            }

        }
    }

}
