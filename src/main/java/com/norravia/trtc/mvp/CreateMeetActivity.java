/*
 * Screen for starting a new meeting: it collects a subject, an optional password and microphone
 * and camera choices, then sends a create request through its presenter. onCreate binds the views
 * and reads an optional GroupMeetBean from the "obj" intent extra. Tapping the go button runs
 * enterMeeting, which validates the input, builds a CreateMeetRequest (with invitees when the bean
 * lists any), shows the loading indicator and calls the presenter. On success the activity opens
 * RTCActivity with the response data. On error code 20004 it may offer to leave an ongoing meeting
 * over the WebSocket and then retries enterMeeting when the leave reply arrives.
 */
package com.norravia.trtc.mvp;

import android.app.Dialog;
import android.content.Intent;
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
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.GroupMeetBean;
import com.norravia.trtc.http.bean.GroupSelectList;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.CreateMeetRequest;
import com.norravia.trtc.http.bean.request.LeaveAndEndMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.BaseWebSocketResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.CreateMeetContract;
import com.norravia.trtc.mvp.present.CreateMeetPresent;
import com.norravia.trtc.utils.ActivityHelp;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起会议
 */
public class CreateMeetActivity extends BaseView<CreateMeetPresent, CreateMeetContract.View<CreateMeetResponse>> implements View.OnClickListener {
    @Override
    public boolean isHideActionBar() {
        return false;
    }

    TextView mTvTitle;
    ImageButton mIbCancle;
    CheckBox mCbMeetPwd;
    CheckBox mCbCloseAllMic;
    CheckBox mCbOnCamera;
    CheckBox mCbOnMic;
    RelativeLayout mRlMeetPwd;
    EditText mEtMeetSubject;
    EditText mEtMeetPwd;
    Button mBtnGo;
    View vLine;

    /**
     * 会议主题
     */
    private String meetSubject;

    /**
     * 会议密码
     */
    private String meetPwd;
    /**
     * 会议弹窗
     */
    Dialog mExistMeetDialog;
    private GroupMeetBean mGroupMeetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because each findViewById lookup resolves
        // against it.
        setContentView(R.layout.activity_now_meet);
        initView();
        // Runs after initView but before any click can happen, so mGroupMeetBean is already set
        // when enterMeeting reads it.
        getIntentValue();
    }

    private void getIntentValue() {
        Intent mIntent = getIntent();
        // The cast yields null when the extra is absent; enterMeeting checks for null before using
        // the bean.
        mGroupMeetBean = (GroupMeetBean) mIntent.getSerializableExtra("obj");
    }

    public void initView() {
        mTvTitle = findViewById(R.id.tv_action_view_title);
        mIbCancle = findViewById(R.id.ib_action_view_back);
        mIbCancle.setOnClickListener(this);
        mCbMeetPwd = findViewById(R.id.cb_meet_pwd);
        // The lambda uses mRlMeetPwd and vLine, which are assigned further down, so nothing may
        // check this box before those lookups run. Unchecking also clears the password text, so a
        // hidden password is never sent.
        mCbMeetPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRlMeetPwd.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
            } else {
                mEtMeetPwd.setText("");
                mRlMeetPwd.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
            }
        });
        mCbCloseAllMic = findViewById(R.id.cb_close_all_mic);
        mCbOnCamera = findViewById(R.id.cb_on_camera);
        // With no stored preference the camera starts off and the microphone on; the cast assumes
        // the stored values are Booleans.
        mCbOnCamera.setChecked((boolean) SharedPreferencesUtils.get(this, "meeting_camera", false));
        mCbOnMic = findViewById(R.id.cb_on_mic);
        mCbOnMic.setChecked((boolean) SharedPreferencesUtils.get(this, "meeting_mic", true));
        mRlMeetPwd = findViewById(R.id.rl_meet_pwd);
        vLine = findViewById(R.id.v_line);
        mEtMeetSubject = findViewById(R.id.et_meet_subject);
        mEtMeetPwd = findViewById(R.id.et_meet_pwd);
        mBtnGo = findViewById(R.id.btn_go);
        mBtnGo.setOnClickListener(this);

        mTvTitle.setText(AppGlobal.getStringResource(R.string.string_nowmeetactivity_meet_edit));
        mIbCancle.setVisibility(View.VISIBLE);
        // Prefills the subject by putting the current user's name into a fixed template, so
        // checkParam passes unless the user clears the field.
        mEtMeetSubject.setText(StrUtils.bfs("%s的会议", RTC.getUserInfo().getUserName()));
    }

    final void enterMeeting() {
        if (!checkParam()) {
            return;
        }
        CreateMeetRequest mCreateMeetRequest = new CreateMeetRequest();
        // Inverted mapping: a checked "close all mic" box sends joinVoice 0, while the camera and
        // microphone boxes send 1 when checked.
        mCreateMeetRequest.setJoinVoice(mCbCloseAllMic.isChecked() ? 0 : 1);
        mCreateMeetRequest.setCamera(mCbOnCamera.isChecked() ? 1 : 0);
        mCreateMeetRequest.setVoice(mCbOnMic.isChecked() ? 1 : 0);
        mCreateMeetRequest.setSubject(meetSubject);
        mCreateMeetRequest.setType(1);
        // Reads the field directly rather than meetPwd; once the password box is unchecked, its
        // listener has already cleared the text, so an empty string is sent.
        mCreateMeetRequest.setPassword(mEtMeetPwd.getText().toString().trim());
        mCreateMeetRequest.setInitiatorId(RTC.getUserInfo().getUserId());
        mCreateMeetRequest.setCompanyId(RTC.getUserInfo().getCompanyId());
        mCreateMeetRequest.setCompanys(RTC.getUserInfo().getCompanys());
        mCreateMeetRequest.setHeadUrl(RTC.getUserInfo().getAvatar());
        mCreateMeetRequest.setNickName(RTC.getUserInfo().getUserName());
        // The business index is copied only when a bean was passed in; invitees below also need a
        // non-null select list, and an empty list produces an empty accepters list.
        if (!EmptyUtils.isEmpty(mGroupMeetBean)) {
            mCreateMeetRequest.setBusinessIndex(mGroupMeetBean.getBusinessIndex());
        }
        if (mGroupMeetBean != null && mGroupMeetBean.getSelectList() != null) {
            List<GroupSelectList> mGroups = mGroupMeetBean.getSelectList();
            List<CreateMeetRequest.Accepter> mAccepters = new ArrayList<>();
            for (GroupSelectList mGroup : mGroups) {
                CreateMeetRequest.Accepter mAccepter = new CreateMeetRequest.Accepter();
                mAccepter.setHeadUrl(mGroup.getMeetingHeadUrl());
                mAccepter.setNickName(mGroup.getMeetingUserName());
                mAccepter.setUserId(mGroup.getMeetingUserId());
                mAccepters.add(mAccepter);
            }
            mCreateMeetRequest.setAccepters(mAccepters);
        }
        LogUtils.d(mCreateMeetRequest.toString());
        // The loading indicator stays up until one of the contract callbacks dismisses it.
        showLoading();
        p.getContract().requestCreateMeet(mCreateMeetRequest);
    }

    /**
     * Stores the trimmed subject and, when the password box is checked, the trimmed password in
     * fields. It returns false after showing a toast for the first failed rule. The password is
     * checked before the subject, so if both are wrong only the password message appears. Example:
     * " ab " trims to "ab" (length 2) and is rejected; "abcd" passes.
     */
    private boolean checkParam() {
        meetSubject = mEtMeetSubject.getText().toString().trim();

        if (mCbMeetPwd.isChecked()) {
            meetPwd = mEtMeetPwd.getText().toString().trim();
            if (EmptyUtils.isEmpty(meetPwd)) {
                ToastUtils.make(this, AppGlobal.getStringResource(R.string.string_nowmeetactivity_meet_edit_pwd));
                return false;
            }
            if (meetPwd.length() < 4) {
                ToastUtils.make(this, AppGlobal.getStringResource(R.string.string_nowmeetactivity_meet_pwd_no));
                return false;
            }
        }
        if (EmptyUtils.isEmpty(meetSubject)) {
            ToastUtils.make(this, AppGlobal.getStringResource(R.string.string_joinmeetactivity_roomtitle_hint));
            return false;
        }
        return true;
    }

    @Override
    public CreateMeetContract.View<CreateMeetResponse> getContract() {
        // Returns a new anonymous callback object on every call.
        return new CreateMeetContract.View<CreateMeetResponse>() {

            @Override
            public void handlerResult(BaseResponse<CreateMeetResponse> result) {
                dismissLoading();
                // Hands the created meeting data to RTCActivity.
                ActivityHelp.go(CreateMeetActivity.this, RTCActivity.class, result.getData());
            }

            @Override
            public void error(int errorCode, String error) {
                dismissLoading();
                // For code 20004 the error string is parsed as JSON into CreateMeetResponse
                // instead of being shown. Any other code shows the raw error text as a toast.
                if (errorCode == 20004) {
                    CreateMeetResponse createMeetResponse = StrUtils.json2Bean(error, CreateMeetResponse.class);
                    // If parsing yields nothing, the method returns without any message, and the
                    // loading indicator is already dismissed.
                    if (EmptyUtils.isEmpty(createMeetResponse)) {
                        return;
                    }
                    // Type 1 offers to leave the running meeting; any other type only shows the
                    // calling-late string.
                    if (createMeetResponse.getType() == 1) {
                        DialogUtils.Builder mBuilder = new DialogUtils.Builder();
                        mExistMeetDialog = mBuilder
                                //设置标题
                                .setTitle("你有一场正在进行的会议\n" +
                                        "会议主题：" + createMeetResponse.getSubject() +
                                        "\n会议号：" + createMeetResponse.getMeetingNo() +
                                        "\n是否离开该会议，进入新的会议?")
                                //设置取消文字
                                .setCancelText(AppGlobal.getStringResource(R.string.string_text_leave_meet_no))
                                //设置取消点击事件
                                .setCancelListener((View v) -> mExistMeetDialog.dismiss())
                                //设置确定文字
                                .setConfirmText(AppGlobal.getStringResource(R.string.string_text_leave_meet))
                                //设置确定点击事件
                                .setComfirListener((v) -> {
                                    // The confirm path dismisses the dialog, builds the WebSocket,
                                    // registers a reply listener, sends the leave request and
                                    // shows the loading indicator, in that order. The listener is
                                    // registered before the leave request goes out, so the
                                    // leaveMeet reply has a receiver.
                                    mExistMeetDialog.dismiss();
                                    //离开会议后在加入会议
                                    WebSocketManager.getInstance().buildWebSocket();
                                    WebSocketManager.getInstance().setMainResponseListener(new WebSocketManager.OnWebSocketMainPageListener() {
                                        @Override
                                        public void leaveMeet(BaseWebSocketResponse baseResponse) {
                                            // Re-runs the whole create flow, including validation
                                            // and showLoading, with the current screen values.
                                            enterMeeting();
                                            // Clearing the listener after the retry stops later
                                            // leave events from starting another create request.
                                            WebSocketManager.getInstance().setMainResponseListener(null);
                                        }

                                        @Override
                                        public void sendLeave() {
                                            //新建离开会议的请求参数
                                            LeaveAndEndMeetRequest request = new LeaveAndEndMeetRequest();

                                            // sendLeave rebuilds the same leave request from the
                                            // stored response, so the manager can send it again on
                                            // its own.
                                            request.setMeetingId(createMeetResponse.getMeetingId());
                                            // Assumes the error payload carries a participator
                                            // object; a missing one would throw here.
                                            request.setUserId(createMeetResponse.getParticipatorVO().getUserId());

                                            BaseWebSocketRequest<LeaveAndEndMeetRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
                                            baseWebSocketRequest.setBody(request);
                                            WebSocketManager.getInstance().leaveMeeting(baseWebSocketRequest, 1);
                                        }
                                    });
                                    //新建离开会议的请求参数
                                    LeaveAndEndMeetRequest request = new LeaveAndEndMeetRequest();

                                    request.setMeetingId(createMeetResponse.getMeetingId());
                                    request.setUserId(createMeetResponse.getParticipatorVO().getUserId());

                                    BaseWebSocketRequest<LeaveAndEndMeetRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
                                    baseWebSocketRequest.setBody(request);
                                    WebSocketManager.getInstance().leaveMeeting(baseWebSocketRequest, 1);

                                    // This indicator covers the wait for the leave reply;
                                    // enterMeeting shows it again when it retries.
                                    showLoading();
                                })
                                // 创建
                                .create(CreateMeetActivity.this);
                        //dialog未显示时显示
                        if (!mExistMeetDialog.isShowing()) {
                            // The isShowing check avoids calling show on a dialog that is already
                            // visible.
                            mExistMeetDialog.show();
                        }
                    } else {
                        ToastUtils.make(CreateMeetActivity.this, AppGlobal.getStringResource(R.string.string_text_calling_late));
                    }
                } else {
                    ToastUtils.make(CreateMeetActivity.this, error);
                }
            }
        };
    }

    @Override
    public CreateMeetPresent getPresenter() {
        // Supplies a fresh presenter instance each time the base class asks for one.
        return new CreateMeetPresent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the WebSocket listener so a late leave reply cannot call enterMeeting on a
        // destroyed activity.
        WebSocketManager.getInstance().setMainResponseListener(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the back button closes the screen, and go starts the create flow.
        int id = v.getId();
        if (id == R.id.ib_action_view_back) {
            finish();
        } else if (id == R.id.btn_go) {
            enterMeeting();
        }
    }

}
