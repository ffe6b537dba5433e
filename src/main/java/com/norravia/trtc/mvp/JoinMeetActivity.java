/*
 * Lets the user join a meeting by number, optionally with a password, and hands the server's
 * answer to the call screen. The activity builds its view in onCreate, gives the presenter an
 * anonymous contract whose callbacks receive the join, error, password-check and switch-device
 * results, and sends requests through the presenter held in p. Typing a meeting number asks
 * whether a password is needed and shows or hides the password row. A join rejected with code
 * 20004 or 20003 opens a dialog that can leave the other meeting over the shared WebSocketManager,
 * or switch device, before retrying.
 */
package com.norravia.trtc.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norravia.trtc.R;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.ExistPasswordRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.request.LeaveAndEndMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.BaseWebSocketResponse;
import com.norravia.trtc.http.bean.response.ExistPasswordResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.JoinMeetContract;
import com.norravia.trtc.mvp.present.JoinMeetPresent;
import com.norravia.trtc.utils.ActivityHelp;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.TextWatcherUtils;
import com.norravia.trtc.utils.ToastUtils;

public class JoinMeetActivity extends BaseView<JoinMeetPresent, JoinMeetContract.View<JoinMeetResponse>> implements View.OnClickListener {
    private TextView mTvTitle;
    private ImageButton mIbCancle;
    private CheckBox mCbOnCamera;
    private CheckBox mCbOnMic;
    private EditText mEtMeetNo;
    private EditText mEtMeetPwd;
    private TextWatcherUtils mTextWatcherUtils;
    private Button mBtnJoinMeet;
    RelativeLayout mRlPwd;
    View mVLine;
    /**
     * Each dialog is rebuilt on every matching error, and its own button lambdas dismiss it
     * through this field.
     */
    Dialog mSwitchDialog, mExistMeetDialog;

    @Override
    public boolean isHideActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_meet);
        initView();
    }


    @Override
    public JoinMeetContract.View<JoinMeetResponse> getContract() {
        // A new contract object is returned on each call; all callbacks run their UI changes
        // against this activity.
        return new JoinMeetContract.View<JoinMeetResponse>() {
            @Override
            public void handlerResult(BaseResponse<JoinMeetResponse> data) {
                dismissLoading();
                // The whole join payload goes to the call screen, and this screen closes so back
                // navigation skips it.
                ActivityHelp.go(JoinMeetActivity.this, RTCActivity.class, data.getData());
                finish();
            }

            @Override
            public void error(int code, String msg) {
                dismissLoading();
                if (code == 20004) {//该用户已经在会议中
                    // For this code the message text carries the conflicting meeting as JSON; if
                    // it parses to nothing, the method returns with no toast or dialog.
                    JoinMeetResponse existMeetResponse = StrUtils.json2Bean(msg, JoinMeetResponse.class);
                    if (EmptyUtils.isEmpty(existMeetResponse)) return;
                    if (existMeetResponse.getType() == 1) {//type 为 1 时提示离开正在进行的会议
                        mExistMeetDialog = new DialogUtils.Builder()
                                .setTitle(StrUtils.bfs("你有一场正在进行的会议\n会议主题：%s\n会议号：%s\n是否离开该会议，进入新的会议?", existMeetResponse.getSubject(), existMeetResponse.getMeetingNo()))
                                .setCancelText(AppGlobal.getStringResource(R.string.string_text_leave_meet_no))
                                .setCancelListener(v -> mExistMeetDialog.dismiss())
                                .setConfirmText(AppGlobal.getStringResource(R.string.string_text_leave_meet))
                                .setComfirListener(v -> {
                                    mExistMeetDialog.dismiss();
                                    //离开房间
                                    WebSocketManager.getInstance().buildWebSocket();
                                    WebSocketManager.getInstance().setMainResponseListener(new WebSocketManager.OnWebSocketMainPageListener() {

                                        @Override
                                        public void leaveMeet(BaseWebSocketResponse webSocketResponse) {
                                            // The retry reads the number, password and checkboxes
                                            // again from the current inputs, not from the request
                                            // that failed.
                                            joinMeet();
                                            // Clearing the listener here stops any later leave
                                            // event from starting a second join.
                                            WebSocketManager.getInstance().setMainResponseListener(null);
                                        }

                                        @Override
                                        public void sendLeave() {
                                            // Builds the same leave request as the confirm handler
                                            // below, from the meeting id and the participant's
                                            // user id.
                                            LeaveAndEndMeetRequest requestL = new LeaveAndEndMeetRequest();
                                            requestL.setMeetingId(existMeetResponse.getMeetingId());
                                            requestL.setUserId(existMeetResponse.getParticipatorVO().getUserId());
                                            BaseWebSocketRequest<LeaveAndEndMeetRequest> request = new BaseWebSocketRequest<>();
                                            request.setBody(requestL);
                                            WebSocketManager.getInstance().leaveMeeting(request, 1);
                                        }
                                    });
                                    // The leave request is also sent right away; the loading shown
                                    // next stays up until the retried join's result or error
                                    // dismisses it.
                                    LeaveAndEndMeetRequest requestL = new LeaveAndEndMeetRequest();
                                    requestL.setMeetingId(existMeetResponse.getMeetingId());
                                    requestL.setUserId(existMeetResponse.getParticipatorVO().getUserId());
                                    BaseWebSocketRequest<LeaveAndEndMeetRequest> request = new BaseWebSocketRequest<>();
                                    request.setBody(requestL);
                                    WebSocketManager.getInstance().leaveMeeting(request, 1);
                                    showLoading();
                                })
                                .create(JoinMeetActivity.this);
                        if (!mExistMeetDialog.isShowing())
                            mExistMeetDialog.show();
                    } else
                        ToastUtils.make(JoinMeetActivity.this, AppGlobal.getStringResource(R.string.string_text_calling_late2));
                } else if (code == 20003) { //要求切换设备
                    //提示切换设备
                    mSwitchDialog = new DialogUtils.Builder()
                            .setCancelable(false)
                            .setButtons(2)
                            .setTitle(AppGlobal.getStringResource(R.string.string_text_todo_switch))
                            .setCancelText(AppGlobal.getStringResource(R.string.string_text_no))
                            .setCancelListener(v -> mSwitchDialog.dismiss())
                            .setConfirmText(AppGlobal.getStringResource(R.string.string_text_switch))
                            .setComfirListener(v -> {
                                showLoading();
                                // The message JSON is parsed again here and passed as is, so a
                                // failed parse sends null to the presenter.
                                p.getContract().requestSwitchDevice(StrUtils.json2Bean(msg, JoinMeetResponse.class));
                                mSwitchDialog.dismiss();
                            })
                            .create(JoinMeetActivity.this);
                    if (!mSwitchDialog.isShowing())
                        mSwitchDialog.show();
                } else
                    ToastUtils.make(JoinMeetActivity.this, msg);
            }

            @Override
            public void handlerExistPasswordResult(ExistPasswordResponse data) {
                // Only a successful code changes the password row; any other code just shows the
                // server message and leaves the row as it was.
                if (NetworkManager.isOk(data.getCode())) {
                    // A value of 1 means a password is needed; any other value hides the row and
                    // its divider.
                    if (data.getData() == 1) {
                        mRlPwd.setVisibility(View.VISIBLE);
                        mVLine.setVisibility(View.VISIBLE);
                    } else {
                        mRlPwd.setVisibility(View.GONE);
                        mVLine.setVisibility(View.GONE);
                    }
                } else
                    ToastUtils.make(JoinMeetActivity.this, data.getMessage());
            }

            @Override
            public void handlerSwitchDeviceResult(JoinMeetResponse response) {
                dismissLoading();
                // Unlike a normal join, this screen is not finished after the switch, so it stays
                // in the back stack.
                ActivityHelp.go(JoinMeetActivity.this, RTCActivity.class, response);
            }
        };
    }

    @Override
    public JoinMeetPresent getPresenter() {
        return new JoinMeetPresent();
    }

    public void initView() {
        mTvTitle = findViewById(R.id.tv_action_view_title);
        mIbCancle = findViewById(R.id.ib_action_view_back);
        mEtMeetNo = findViewById(R.id.et_meet_no);
        mRlPwd = findViewById(R.id.rl_pwd);
        mVLine = findViewById(R.id.v_line);
        // The password row starts hidden and appears only after the check answers with 1.
        mRlPwd.setVisibility(View.GONE);
        mVLine.setVisibility(View.GONE);
        mTextWatcherUtils = new TextWatcherUtils(mEtMeetNo);
        // Each time the watcher fires its check, the current number goes to the presenter to ask
        // whether a password is needed.
        mTextWatcherUtils.setCheckListener(s -> {
            ExistPasswordRequest request = new ExistPasswordRequest();
            request.setMeetingNo(s);
            p.getContract().requestExistPassword(request);
            LogUtils.d("length>>" + s.length());
        });
        mEtMeetNo.addTextChangedListener(mTextWatcherUtils);
        mEtMeetPwd = findViewById(R.id.et_meet_pwd);

        mBtnJoinMeet = findViewById(R.id.btn_join_meet);
        mBtnJoinMeet.setOnClickListener(this);
        mCbOnCamera = findViewById(R.id.cb_on_camera);
        mCbOnCamera = findViewById(R.id.cb_on_camera);
        // Camera starts off and mic starts on unless saved values exist under these keys; the cast
        // assumes a Boolean is stored.
        mCbOnCamera.setChecked((Boolean) SharedPreferencesUtils.get(this, "meeting_camera", false));
        mCbOnMic = findViewById(R.id.cb_on_mic);
        mCbOnMic.setChecked((Boolean) SharedPreferencesUtils.get(this, "meeting_mic", true));

        mIbCancle.setOnClickListener(this);
        mTvTitle.setText(getResources().getString(R.string.string_mainactivity_join));
        mIbCancle.setVisibility(View.VISIBLE);

    }

    final void joinMeet() {
        // All spaces are removed, so "123 456 789" becomes "123456789"; input made only of spaces
        // becomes empty and is rejected below.
        String meetNo = mEtMeetNo.getText().toString().replace(" ", "");
        if (EmptyUtils.isEmpty(meetNo)) {
            ToastUtils.make(this, AppGlobal.getStringResource(R.string.string_joinmeetactivity_roomid_hint));
            return;
        }

        JoinMeetRequest request = new JoinMeetRequest();
        // Camera and mic states go to the server as 1 for on and 0 for off.
        request.setCamera(mCbOnCamera.isChecked() ? 1 : 0);
        request.setVoice(mCbOnMic.isChecked() ? 1 : 0);
        request.setMeetingNo(meetNo);
        // The password field is read even while its row is hidden, so text typed before the row
        // was hidden is still sent; only outer spaces are trimmed.
        request.setPassword(mEtMeetPwd.getText().toString().trim());
        // User identity and profile fields come from RTC's current user info, which must be set
        // before a join is attempted.
        request.setUserId(RTC.getUserInfo().getUserId());
        request.setCompanyId(RTC.getUserInfo().getCompanyId());
        request.setCompanys(RTC.getUserInfo().getCompanys());
        request.setHeadUrl(RTC.getUserInfo().getAvatar());
        request.setNickName(RTC.getUserInfo().getUserName());
        LogUtils.d(request.toString());
        // Loading is shown only after validation passes; the empty-number path above returns
        // without it.
        showLoading();

        p.getContract().requestJoinMeet(request);
    }

    @Override
    protected void onDestroy() {
        // Dropping the listener keeps a pending leave event from calling joinMeet on this activity
        // after it is destroyed.
        WebSocketManager.getInstance().setMainResponseListener(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The join button and the back button in the action bar share this handler, told apart by
        // view id.
        if (id == R.id.btn_join_meet)
            joinMeet();
        else if (id == R.id.ib_action_view_back)
            finish();
    }
}
