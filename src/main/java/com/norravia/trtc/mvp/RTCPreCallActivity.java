/*
 * Runs the callee's incoming-call screen: it shows the caller from the "obj" extra, rings and
 * vibrates, and reports call state over the WebSocket. onCreate reads both extras, builds the
 * socket and registers a listener for a remote cancel or logout. It then either starts ringing
 * with a 65 s unanswered timeout or, if the phone is already in a call, sends the busy state and
 * closes. Reject sends state 1; accept asks for the microphone permission, sends state 5 and
 * starts the join, and a successful join opens RTCCallActivity. Delayed steps go through the
 * static myHandler, so onDestroy removes them and also unregisters the receiver, the socket
 * listener and the subscription.
 */
package com.norravia.trtc.mvp;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravia.trtc.R;
import com.norravia.trtc.bus.CleanSuspensionActivityEvent;
import com.norravia.trtc.bus.RTCRxBus;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.CallBean;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.CallMessageRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.RTCPreCallContract;
import com.norravia.trtc.mvp.present.RTCPreCallPresent;
import com.norravia.trtc.utils.ActivityHelp;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.GlideUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.PermissionChecker;
import com.norravia.trtc.utils.RingerUtils;
import com.norravia.trtc.utils.ToastUtils;
import com.norravia.trtc.utils.VMContance;
import com.norravia.trtc.utils.VibrateUtil;
import com.norravia.trtc.utils.permissions.RTCPermissions;
import com.norravia.trtc.widget.floatview.CallPreFloatWindowManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 被呼叫方来电界面
 */
public class RTCPreCallActivity extends BaseView<RTCPreCallPresent, RTCPreCallContract.View<JoinMeetResponse>>
        implements View.OnClickListener{

    /**
     * Request codes are only tags passed to checkPermissions, where they choose between joinAudio
     * and joinVideo once permission is granted.
     */
    public static final int REQ_PERMISSION_CODE_AUDIO = 0x1000;
    public static final int REQ_PERMISSION_CODE_VIDEO = 0x1001;
    /**
     * Created in the logout callback; its single confirm button dismisses it, destroys the socket
     * and finishes the screen.
     */
    private Dialog logoutDialog;
    /**
     * Holds the RxBus subscription made in initRxBus; onDestroy clears it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ImageView mIvRTCcallWhoHead;
    private TextView mTvRTCCallWho;
    private TextView mTvRTCCallStyle;
    private LinearLayout mLlRTCCallOver;
    private LinearLayout mLlRTCCallAudio;
    private LinearLayout mLlRTCCallVideo;
    /**
     * Comes from the "obj" extra and supplies the meeting id, initiator name, head URL and id, and
     * call type; initView and every state message dereference it, so the extra must be present.
     */
    private CreateMeetResponse mResponse;
    /**
     * Comes from the "call" extra and supplies the local user's id, name, head URL and business
     * index for join and state requests.
     */
    private CallBean callerInfo;
    /**
     * Static and overwritten with this task's id on every onCreate.
     */
    public static int taskId;
    /**
     * Stays true until a join succeeds or the screen is destroyed; the timeout checks it before
     * sending state 6.
     */
    private boolean calling = true;
    /**
     * Static, so it outlives each instance and is shared between them; onDestroy must remove this
     * instance's runnables from it.
     */
    public static Handler myHandler = new Handler();

    /**
     * Posted with a delay of 1000 or 1500 ms so the final status text stays visible before the
     * screen closes and the socket is torn down.
     */
    private Runnable mFinishRunnable = () -> {
        finish();
        WebSocketManager.getInstance().destroyWebSocekt();
    };

    /**
     * Sends busy state 2; it is posted only on the in-call path, 500 ms before mFinishRunnable.
     */
    private Runnable mLazyRunnable = () -> sendCallRequestType(2);

    /**
     * Unanswered timeout posted only on the ringing path; removed in onDestroy.
     */
    private Runnable mTimeoutRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes first, so a CleanSuspensionActivityEvent can close this screen from the
        // start.
        initRxBus();
        taskId = getTaskId();
        setContentView(R.layout.activity_rtc_pre_call);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extras are read before initView, which uses mResponse to fill the caller's name and
        // picture.
        mResponse = (CreateMeetResponse) getIntent().getSerializableExtra("obj");
        callerInfo = (CallBean) getIntent().getSerializableExtra("call");
        initView();
        // The socket is built before the listener is set and before any state message is sent.
        WebSocketManager.getInstance().buildWebSocket();
        WebSocketManager.getInstance().setOnCallingResponseListener(new WebSocketManager.OnCallingResponseListener() {
            // Remote caller hung up: the ringtone stops, a short tone plays, and the cancelled
            // text is set on the UI thread before the screen finishes 1 s later.
            @Override
            public void cancle() {
                RingerUtils.stopRingtone();
                RingerUtils.startDi(RTCPreCallActivity.this);
                runOnUiThread(() -> {
                    mTvRTCCallStyle.setText(AppGlobal.getStringResource(R.string.string_text_has_cancel));
                    //对方取消结束界面
                    myHandler.postDelayed(mFinishRunnable, 1000);
                });
            }

            @Override
            public void logout() {
                // The dialog is built on the UI thread, and it is not cancelable, so only its
                // confirm button closes the screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.Builder builder = new DialogUtils.Builder();

                        RTCPreCallActivity.this.logoutDialog = builder
                                .setButtons(1)
                                .setTitle(AppGlobal.getStringResource(R.string.string_text_calling_late))
                                .setConfirmText(AppGlobal.getStringResource(R.string.string_text_dialog_sure))
                                .setCancelable(false)
                                .setComfirListener(view -> {
                                    RTCPreCallActivity.this.logoutDialog.dismiss();
                                    WebSocketManager.getInstance().destroyWebSocekt();
                                    RTCPreCallActivity.this.finish();
                                }).create(RTCPreCallActivity.this);
                        // Any exception from show is swallowed, so the screen stays open without a
                        // dialog.
                        try {
                            RTCPreCallActivity.this.logoutDialog.show();
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
        // A ringing or off-hook phone call counts as busy; only the idle state starts the ringing
        // path.
        if (!isPhoneused()) {
            VibrateUtil.vibrate(this);
            // In silent mode only vibration runs; vibrate mode still starts the ringtone because
            // isCloaseAudio tests only for silent.
            if (!isCloaseAudio()) {
                RingerUtils.starRingtone(this);
            }
            // Unanswered timeout of 65 s. The lambda is removed in onDestroy, and the calling
            // flag stops it from sending state 6 after the call was answered.
            myHandler.postDelayed(mTimeoutRunnable = () -> {
                if (calling) {
                    RingerUtils.startDi(this);
                    runOnUiThread(() -> mTvRTCCallStyle.setText(AppGlobal.getStringResource(R.string.string_text_call_no)));
                    // Reports unanswered; with the 1 s finish delay the screen closes about 66 s
                    // after onCreate.
                    sendCallRequestType(6);
                    //无人接听结束界面
                    myHandler.postDelayed(mFinishRunnable, 1000);
                }
            }, 65000);
            LogUtils.d(AppGlobal.getStringResource(R.string.string_text_call_not));
        } else {
            // Busy path: the busy text shows at once, state 2 goes out at 1000 ms, and the screen
            // closes at 1500 ms.
            runOnUiThread(() -> mTvRTCCallStyle.setText(AppGlobal.getStringResource(R.string.string_text_busy)));
            myHandler.postDelayed(mLazyRunnable, 1000);
            myHandler.postDelayed(mFinishRunnable, 1500);
        }
        // Registered on both paths, which matches the single unregister in onDestroy.
        registerReceiver(mRingtonReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
    }


    /**
     * 初始化RxBus
     */
    private void initRxBus() {
        // Any CleanSuspensionActivityEvent posted on the bus finishes this screen.
        mCompositeDisposable.add(RTCRxBus.getDefault().toObservable(CleanSuspensionActivityEvent.class).subscribe(new Consumer<CleanSuspensionActivityEvent>() {
            @Override
            public void accept(CleanSuspensionActivityEvent cleanSuspensionActivityEvent) throws Exception {
                finish();
            }
        }));

    }

    /**
     * On denial, a settings dialog is shown, and cancelling it clicks the reject button, which
     * sends state 1. On grant, vibration stops and the code picks audio or video.
     */
    private void checkPermissions(int code, String... permissions) {
        new RTCPermissions(this)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            PermissionChecker.showPermissionDialog(RTCPreCallActivity.this, AppGlobal.getStringResource(R.string.string_text_setting_authority), new PermissionChecker.OnPermissionDialogListener() {
                                @Override
                                public void cancel() {
                                    mLlRTCCallOver.performClick();
                                }
                            });
                        } else {
                            if (code == REQ_PERMISSION_CODE_AUDIO) {
                                VibrateUtil.virateCancle(RTCPreCallActivity.this);
                                joinAudio();
                            } else if (code == REQ_PERMISSION_CODE_VIDEO) {
                                VibrateUtil.virateCancle(RTCPreCallActivity.this);
                                joinVideo();
                            }
                        }
                    }
                });

    }

    /**
     * 判断电话是否被使用
     */
    private boolean isPhoneused() {
        // getCallState returns idle, ringing or off-hook, so anything but idle means a phone call
        // is in progress.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * 判断当前静音模式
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

    @Override
    public RTCPreCallContract.View<JoinMeetResponse> getContract() {
        // Both callbacks dismiss the loading shown in joinCall and then close this screen.
        return new RTCPreCallContract.View<JoinMeetResponse>() {
            @Override
            public void handlerResult(BaseResponse<JoinMeetResponse> response) {
                // Cleared before navigating, so a timeout still pending cannot send state 6 after
                // the answer.
                calling = false;
                RTCPreCallActivity.this.dismissLoading();
                // Carries the initiator's identity from mResponse to RTCCallActivity together with
                // the join data.
                CallBean bean = new CallBean();
                bean.setCallingHeadUrl(mResponse.getInitiatorHeadUrl());
                bean.setCallingUserName(mResponse.getInitiatorName());
                bean.setCallingUserId(mResponse.getInitiatorId());
                ActivityHelp.go(RTCPreCallActivity.this, RTCCallActivity.class, response.getData(), bean);
                RTCPreCallActivity.this.finish();
            }

            @Override
            public void error(int code, String message) {
                // On failure only a toast is shown; state 5 has already been sent in joinCall.
                RTCPreCallActivity.this.dismissLoading();
                ToastUtils.make(RTCPreCallActivity.this, message);
                RTCPreCallActivity.this.finish();
            }
        };
    }

    @Override
    public RTCPreCallPresent getPresenter() {
        // Each call returns a new presenter instance.
        return new RTCPreCallPresent();
    }

    public void initView() {
        mIvRTCcallWhoHead = findViewById(R.id.iv_rt_call_who_head);
        mTvRTCCallWho = findViewById(R.id.tv_rtc_call_who);
        mTvRTCCallStyle = findViewById(R.id.tv_rtc_call_style);
        mLlRTCCallOver = findViewById(R.id.ll_rtc_call_over);
        mLlRTCCallOver.setOnClickListener(this);
        mLlRTCCallAudio = findViewById(R.id.ll_rtc_call_audio);
        mLlRTCCallAudio.setOnClickListener(this);
        mLlRTCCallVideo = findViewById(R.id.ll_rtc_call_video);
        mLlRTCCallVideo.setOnClickListener(this);
        GlideUtils.loadBigImage(this, mResponse.getInitiatorHeadUrl(), mIvRTCcallWhoHead, true, VMContance.IMG_RADIUS, mResponse.getInitiatorName());
        mTvRTCCallWho.setText(mResponse.getInitiatorName());
        // Type 3 selects the video label; any other type shows the voice label.
        mTvRTCCallStyle.setText(AppGlobal.getStringResource(mResponse.getType() == 3 ? R.string.string_call_stay_receive : R.string.string_call_stay_receive_voice));

        // The layout also holds in-call controls, and they are hidden on this screen.
        mTvMeetSubject = findViewById(R.id.tv_meet_subject);
        mTvMeetSubject.setVisibility(View.GONE);
        mBtnVolume = findViewById(R.id.btn_volume);
        mBtnVolume.setVisibility(View.GONE);

        mIbZoomView = findViewById(R.id.ib_zoom_view);
        mIbZoomView.setVisibility(View.GONE);
        mIbZoomView.setOnClickListener(this);
        mBtnSwitchCamera = findViewById(R.id.btn_switch_camera);
        mBtnSwitchCamera.setVisibility(View.GONE);
        mTvMeetTime = findViewById(R.id.tv_meet_time);
        mTvMeetTime.setVisibility(View.GONE);
    }

    /**
     * Video joins with the camera on (1) and type 3; audio joins with the camera off (0) and type
     * 2.
     */
    private void joinVideo() {
        joinCall(1, 3);
    }

    private void joinAudio() {
        joinCall(0, 2);
    }

    /**
     * 加入通话
     *
     * @param camera 摄像头状态 0 close 1 open
     * @param type   2 音频 3 视频
     */
    private void joinCall(int camera, int type) {
        // The meeting id comes from mResponse, while the user id, head URL and nickname come from
        // callerInfo.
        int meetingId = mResponse.getMeetingId();
        JoinMeetRequest request = new JoinMeetRequest();
        /**当前摄像头是否打开*/
        request.setCamera(camera);
        /**2 音频 3视频*/
        request.setType(type);
        /**当前麦克风是否打开*/
        request.setVoice(1);
        request.setMeetingId(meetingId);
        request.setUserId(callerInfo.getCallingUserId());
        request.setHeadUrl(callerInfo.getCallingHeadUrl());
        request.setNickName(callerInfo.getCallingUserName());
        // Answered state 5 is sent over the socket before the join request, so the caller is told
        // whether or not the join succeeds.
        sendCallRequestType(5);
        LogUtils.d(request.toString());
        showLoading();
        p.getContract().requestJoinCall(request);
    }


    /**
     * Follows ringer-mode changes while this screen is alive: normal restarts the ringtone,
     * vibrate leaves it as is, and silent stops it.
     */
    private BroadcastReceiver mRingtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                switch (audioManager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_NORMAL:
                        RingerUtils.starRingtone(RTCPreCallActivity.this);
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:

                        break;
                    case AudioManager.RINGER_MODE_SILENT:
                        RingerUtils.stopRingtone();
                        break;
                }
            }
        }
    };

    /**
     * @param state 1 拒绝 2 占线 5 接听 6 无人接听
     */
    private void sendCallRequestType(int state) {
        // The accepter fields hold the initiator from mResponse and the user fields hold
        // callerInfo; the body is wrapped in a BaseWebSocketRequest and sent through the shared
        // manager.
        CallMessageRequest request = new CallMessageRequest();
        request.setMeetingId(mResponse.getMeetingId());
        request.setState(state);
        request.setAccepterId(mResponse.getInitiatorId());
        request.setUserId(callerInfo.getCallingUserId());
        request.setAccepterName(mResponse.getInitiatorName());
        request.setNickName(callerInfo.getCallingUserName());
        request.setType(mResponse.getType());
        request.setBusinessIndex(callerInfo.getBusinessIndex());
        BaseWebSocketRequest webSocketRequest = new BaseWebSocketRequest();
        webSocketRequest.setBody(request);
        WebSocketManager.getInstance().callMessage(webSocketRequest);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both answer buttons request only RECORD_AUDIO; the request code decides whether
        // joinVideo or joinAudio runs after the grant.
        if (id == R.id.ll_rtc_call_video) {
            checkPermissions(REQ_PERMISSION_CODE_VIDEO, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.ll_rtc_call_audio) {
            checkPermissions(REQ_PERMISSION_CODE_AUDIO, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.ll_rtc_call_over) {
            // Reject stops the ringtone, plays a short tone, sends state 1, shows the refused text
            // and finishes 1 s later.
            RingerUtils.stopRingtone();
            RingerUtils.startDi(this);
            sendCallRequestType(1);
            runOnUiThread(() -> mTvRTCCallStyle.setText(AppGlobal.getStringResource(R.string.string_text_refuse)));
            myHandler.postDelayed(mFinishRunnable, 1000);
            LogUtils.d("RTCPre---已拒绝");
        } else if (id == R.id.ib_zoom_view) {
            // 缩放按钮已隐藏，不做处理
        }
    }

    /**
     * These views are found and hidden in initView; mIbZoomView gets a listener, but onClick does
     * nothing for it.
     */
    private ImageButton mBtnVolume;
    private ImageButton mIbZoomView;
    private ImageButton mBtnSwitchCamera;
    private TextView mTvMeetSubject;
    private TextView mTvMeetTime;

    /**
     * Called from the back key; when the manager shows the float window, it sets the time to 0
     * with the waiting-to-answer text. Any exception is only logged.
     */
    public void zoomByAdatper() {
        try {
            if (CallPreFloatWindowManager.getInstance().applyOrShowFloatWindow(this)) {
                CallPreFloatWindowManager.getInstance().setTime(0L, AppGlobal.getStringResource(R.string.string_text_call_wait_answer));
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen removes the float window shown on back.
        CallPreFloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // calling is cleared as well, so a timeout still queued does nothing even if it runs.
        calling = false;
        VibrateUtil.virateCancle(this);
        RingerUtils.stopRingtone();
        CallPreFloatWindowManager.getInstance().dismissWindow();
        // Because myHandler is static, runnables left queued would run finish and send state
        // messages after this instance is gone.
        if (!EmptyUtils.isEmpty(myHandler) && !EmptyUtils.isEmpty(mFinishRunnable)) {
            myHandler.removeCallbacks(mFinishRunnable);
        }
        if (!EmptyUtils.isEmpty(myHandler) && !EmptyUtils.isEmpty(mLazyRunnable)) {
            myHandler.removeCallbacks(mLazyRunnable);
        }
        // mTimeoutRunnable is set only on the ringing path, so it is null after the busy path.
        if (mTimeoutRunnable != null) {
            myHandler.removeCallbacks(mTimeoutRunnable);
        }
        if (!EmptyUtils.isEmpty(mRingtonReceiver)) {
            unregisterReceiver(mRingtonReceiver);
        }
        // Detaches the listener so later cancel or logout events do not reach a destroyed screen.
        WebSocketManager.getInstance().setOnCallingResponseListener(null);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows the float window instead of finishing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            zoomByAdatper();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isHideActionBar() {
        // Returning false keeps the action bar.
        return false;
    }
}
