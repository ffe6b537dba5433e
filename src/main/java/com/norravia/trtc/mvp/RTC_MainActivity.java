/*
 * Shows the user's meetings in two tabs, ongoing (request state 1) and ended (request state 0),
 * each with its own RecyclerView inside its own pull-to-refresh wrapper, and routes taps to the
 * join or detail screens. getListMeeting sends a list request through the presenter's contract,
 * records currentTab and restyles the tabs. The anonymous contract view from getContract receives
 * the replies and passes list data to loadData, which changes the shared empty label only for the
 * tab on screen. Joins go through requestJoinMeetWithUrl and open RTCActivity on success, while
 * error codes choose between a toast, the detail screen, a device-switch dialog and a
 * leave-current-meeting dialog that rejoins through a WebSocket listener.
 */
package com.norravia.trtc.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravia.trtc.R;
import com.norravia.trtc.adapter.MainActivityRecycleViewAdapter;
import com.norravia.trtc.core.RTC;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.request.BaseWebSocketRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.request.LeaveAndEndMeetRequest;
import com.norravia.trtc.http.bean.request.MainRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.BaseWebSocketResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.mvp.base.BaseView;
import com.norravia.trtc.mvp.contract.MainContract;
import com.norravia.trtc.mvp.present.MainPresent;
import com.norravia.trtc.utils.ActivityHelp;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.ToastUtils;

import java.util.List;

/**
 * The generics bind MainPresent and the contract view type; p, which is not declared here and so
 * comes from BaseView, is the presenter whose getContract() sends every request in this class.
 */
public class RTC_MainActivity extends BaseView<MainPresent, MainContract.View<MainResponse>> implements View.OnClickListener {
    /**
     * mRvAdapter1 and mMeetingRecyclerView1 hold the ongoing list (position 1); mRvAdapter2 and
     * mMeetingRecyclerView2 hold the ended list (any other position), matching the branches in
     * loadData.
     */
    private MainActivityRecycleViewAdapter mRvAdapter1, mRvAdapter2;
    private RecyclerView mMeetingRecyclerView1, mMeetingRecyclerView2;
    private ImageView mIbBack;
    private ImageButton mIbSetting;
    private TextView mTvTitle;
    private TextView mTvLiveMeet, mTvOverMeet;//进行中，已结束tab
    SwipeRefreshLayout mSrMainRefresh1, mSrMainRefresh2;
    private TextView mTvEmpty;
    /**
     * The field starts at Java's default 0, but initView calls getListMeeting(1), so it is 1 once
     * onCreate has finished.
     */
    private int currentTab;//1=进行中，0=已结束
    /**
     * errorDialog serves the 20003 device-switch prompt and mExistMeetDialog the 20004
     * leave-meeting prompt.
     */
    Dialog errorDialog;
    Dialog mExistMeetDialog;
    DialogUtils.Builder builder;
    /**
     * Set from the "meetingNo" intent extra in onCreate and read by the no-argument
     * joinMeetWithUrl.
     */
    private String meetingNo;
    String clickItemMeetingNo;//离开原会议后重新入会时需要用到

    @Override
    public MainPresent getPresenter() {
        return new MainPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtc_activity_main);
        // The extra is assigned to meetingNo inside the condition; when it is non-empty the join
        // request goes out before the views are set up, and clickItemMeetingNo is copied so a
        // 20004 leave-and-rejoin can retry this meeting.
        if (null != getIntent() && !EmptyUtils.isEmpty(meetingNo = getIntent().getStringExtra("meetingNo"))) {
            joinMeetWithUrl();
            clickItemMeetingNo = meetingNo;
        }
        initView();
        // The spinner stays up until a contract callback calls dismissLoading.
        showLoading();
    }

    @Override
    public boolean isHideActionBar() {
        return false;
    }

    /**
     * 初始化UI控件
     */
    public void initView() {
        builder = new DialogUtils.Builder();
        mMeetingRecyclerView1 = findViewById(R.id.rv_meetings1);
        mMeetingRecyclerView2 = findViewById(R.id.rv_meetings2);
        mTvEmpty = findViewById(R.id.tv_empty);
        mIbSetting = findViewById(R.id.ib_action_view);
        mIbBack = findViewById(R.id.ib_action_view_back);
        mTvTitle = findViewById(R.id.tv_action_view_title);

        mTvLiveMeet = findViewById(R.id.tv_live_meet);
        mTvLiveMeet.setOnClickListener(this);
        mTvOverMeet = findViewById(R.id.tv_over_meet);
        mTvOverMeet.setOnClickListener(this);

        mSrMainRefresh1 = findViewById(R.id.sr_main_refresh1);
        mSrMainRefresh2 = findViewById(R.id.sr_main_refresh2);

        // Both wrappers reload currentTab rather than a fixed state; switchTab keeps only the
        // current tab's wrapper visible, so the reload matches the list being pulled.
        mSrMainRefresh1.setOnRefreshListener(() -> getListMeeting(currentTab));
        mSrMainRefresh2.setOnRefreshListener(() -> getListMeeting(currentTab));

        mIbSetting.setVisibility(View.VISIBLE);
        mIbBack.setVisibility(View.VISIBLE);

        mIbBack.setOnClickListener(view -> finish());
        mIbSetting.setOnClickListener(view -> ActivityHelp.goSetting(RTC_MainActivity.this, RTC_SettingActivity.class, null));
        mTvTitle.setText(AppGlobal.getStringResource(R.string.title_activity_main));
        mMeetingRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mMeetingRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        // Through getListMeeting this also sets currentTab to 1 and styles the tabs, so the
        // ongoing list is the first one shown.
        getListMeeting(1);//先请求进行中会议

        mRvAdapter1 = new MainActivityRecycleViewAdapter(this);
        mRvAdapter2 = new MainActivityRecycleViewAdapter(this);
        mMeetingRecyclerView1.setAdapter(mRvAdapter1);
        mMeetingRecyclerView2.setAdapter(mRvAdapter2);

        // State 2 joins the meeting and state 3 opens its detail screen; other states are ignored.
        // clickItemMeetingNo is kept so the 20004 flow can rejoin after leaving another meeting.
        mRvAdapter1.setItemClickListener(response -> {
            if (2 == response.getState()) {//进行中的跳转
                joinMeetWithUrl(response);
                clickItemMeetingNo = response.getMeetingNo();
            } else if (3 == response.getState()) {//已结束的跳转
                ActivityHelp.go(RTC_MainActivity.this, RTC_MeetDetailActivity.class, response);
            }
        });

        // Same handling as the first adapter, for taps in the ended list.
        mRvAdapter2.setItemClickListener(response -> {
            if (2 == response.getState()) {//进行中的跳转
                joinMeetWithUrl(response);
                clickItemMeetingNo = response.getMeetingNo();
            } else if (3 == response.getState()) {//已结束的跳转
                ActivityHelp.go(RTC_MainActivity.this, RTC_MeetDetailActivity.class, response);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the tab on screen each time the activity returns to the foreground; on first
        // start this follows the request already made in initView, with currentTab equal to 1.
        getListMeeting(currentTab);
    }

    @Override
    protected void onDestroy() {
        // Clears the listener on the WebSocketManager singleton so it stops calling back into this
        // destroyed activity.
        WebSocketManager.getInstance().setMainResponseListener(null);
        super.onDestroy();
    }

    /**
     * Builds the fuller join request, with camera and mic flags, password and company id, and
     * sends it through requestJoinMeet rather than the with-URL variant.
     */
    private void joinMeet(MainResponse response) {

        JoinMeetRequest request = new JoinMeetRequest();
        // Preferences are stored as Booleans and default to false, so a missing setting sends 0;
        // true sends 1.
        request.setCamera(((Boolean) SharedPreferencesUtils.get(RTC_MainActivity.this, "meeting_camera", false)) ? 1 : 0);
        request.setVoice(((Boolean) SharedPreferencesUtils.get(RTC_MainActivity.this, "meeting_mic", false)) ? 1 : 0);
        request.setMeetingNo(response.getMeetingNo());
        request.setPassword(response.getPassword());
        request.setUserId(RTC.getUserInfo().getUserId());
        request.setCompanyId(RTC.getUserInfo().getCompanyId());
        request.setCompanys(RTC.getUserInfo().getCompanys());
        request.setHeadUrl(RTC.getUserInfo().getAvatar());
        request.setNickName(RTC.getUserInfo().getUserName());
        LogUtils.d(request.toString());
        showLoading();
        p.getContract().requestJoinMeet(request);
    }

    /**
     * Lighter join request without camera, voice, password or company id; its success arrives in
     * handlerJoinMeetWithUrlResult.
     */
    private void joinMeetWithUrl(MainResponse response) {//正式入会接口
        showLoading();
        JoinMeetRequest request = new JoinMeetRequest();
        request.setMeetingNo(response.getMeetingNo());
        request.setUserId(RTC.getUserInfo().getUserId());
        request.setCompanys(RTC.getUserInfo().getCompanys());
        request.setHeadUrl(RTC.getUserInfo().getAvatar());
        request.setNickName(RTC.getUserInfo().getUserName());
        LogUtils.d(request.toString());
        p.getContract().requestJoinMeetWithUrl(request);
    }

    /**
     * Sends a request that is already built; the leaveMeet callback uses it to rejoin
     * clickItemMeetingNo.
     */
    private void joinMeetWithUrl(JoinMeetRequest request) {//正式入会接口
        showLoading();
        p.getContract().requestJoinMeetWithUrl(request);
    }

    /**
     * Same request as the MainResponse overload, but it takes the meeting number from the
     * meetingNo field set in onCreate.
     */
    private void joinMeetWithUrl() {//正式入会接口
        showLoading();
        JoinMeetRequest request = new JoinMeetRequest();
        request.setMeetingNo(meetingNo);
        request.setUserId(RTC.getUserInfo().getUserId());
        request.setCompanys(RTC.getUserInfo().getCompanys());
        request.setHeadUrl(RTC.getUserInfo().getAvatar());
        request.setNickName(RTC.getUserInfo().getUserName());
        LogUtils.d(request.toString());
        p.getContract().requestJoinMeetWithUrl(request);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_live_meet) {//进行中
            // The empty label is hidden before the request goes out; loadData shows it again if
            // the new tab's result is null or empty.
            mTvEmpty.setVisibility(View.GONE);
            getListMeeting(1);
        } else if (id == R.id.tv_over_meet) {//已结束
            mTvEmpty.setVisibility(View.GONE);
            getListMeeting(0);
        }
    }

    /**
     * Position 1 fills the ongoing list and any other value the ended list. A null or empty list
     * hides that RecyclerView without clearing its adapter. The empty label changes only when
     * position equals currentTab, so a late reply for the hidden tab cannot override it. For
     * example, with currentTab 0, an empty ongoing result hides mMeetingRecyclerView1 and leaves
     * the label alone.
     */
    public void loadData(List<MainResponse> mainResponse, int position) {
        if (position == 1) {//进行中
            if (null == mainResponse || mainResponse.size() == 0) {
                mMeetingRecyclerView1.setVisibility(View.GONE);
                if (position == currentTab) mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mMeetingRecyclerView1.setVisibility(View.VISIBLE);
                if (position == currentTab) mTvEmpty.setVisibility(View.GONE);
                mRvAdapter1.setList(mainResponse);
            }
        } else {//已结束
            if (null == mainResponse || mainResponse.size() == 0) {
                mMeetingRecyclerView2.setVisibility(View.GONE);
                if (position == currentTab) mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mMeetingRecyclerView2.setVisibility(View.VISIBLE);
                if (position == currentTab) mTvEmpty.setVisibility(View.GONE);
                mRvAdapter2.setList(mainResponse);
            }
        }

    }

    /**
     * 请求会议列表
     *
     * @param position
     */
    private void getListMeeting(int position) {
        // The tab position doubles as the request state (1 ongoing, 0 ended), and it is passed to
        // the presenter so the reply comes back with the same position for routing.
        MainRequest request = new MainRequest();
        request.setUserId(RTC.getUserInfo().getUserId());
        request.setState(position);
        p.getContract().requestListMeet(request, position);
        // currentTab is updated after the request is sent; switchTab then shows the matching
        // refresh wrapper.
        currentTab = position;
        switchTab(currentTab);
    }

    /**
     * 切换Tab显示UI
     *
     * @param position
     */
    private void switchTab(int position) {
        // The selected tab gets 18sp, the darker color, bold text and the bottom indicator; the
        // other gets 16sp, the lighter color and no indicator. Only one refresh wrapper is visible
        // at a time.
        if (position == 1) {//进行中
            switchSelectTabUi(mTvLiveMeet, 18, R.color.gray_34363B, R.mipmap.icon_main_tab_bottom, true);
            switchSelectTabUi(mTvOverMeet, 16, R.color.gray_B4B8BE, 0, false);
            mSrMainRefresh1.setVisibility(View.VISIBLE);
            mSrMainRefresh2.setVisibility(View.GONE);
        } else {//已结束
            switchSelectTabUi(mTvOverMeet, 18, R.color.gray_34363B, R.mipmap.icon_main_tab_bottom, true);
            switchSelectTabUi(mTvLiveMeet, 16, R.color.gray_B4B8BE, 0, false);
            mSrMainRefresh1.setVisibility(View.GONE);
            mSrMainRefresh2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择会议Tab UI
     *
     * @param textView     需要切换UI的TV
     * @param textSize     需要切换字号的大小
     * @param textColor    颜色
     * @param drawableId   底部drawable
     * @param isBoldStroke 是否加粗
     */
    private void switchSelectTabUi(TextView textView, int textSize, int textColor, int drawableId, boolean isBoldStroke) {
        textView.setTextColor(getResources().getColor(textColor));
        textView.setTextSize(textSize);
        textView.getPaint().setFakeBoldText(isBoldStroke);
        // The fourth argument is the bottom drawable, and a drawableId of 0 maps to null, which
        // removes the indicator from the unselected tab.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawableId == 0 ? null : getResources().getDrawable(drawableId));
    }

    /**
     * 加入会议
     *
     * @param view
     */
    public void joinMeet(View view) {
        // Opens JoinMeetActivity with no extra data.
        ActivityHelp.goJoinMeet(RTC_MainActivity.this, JoinMeetActivity.class, null);
    }

    /**
     * 立即开会
     *
     * @param view
     */
    public void nowMeet(View view) {
        ActivityHelp.go(RTC_MainActivity.this, CreateMeetActivity.class);
    }

    @Override
    public MainContract.View<MainResponse> getContract() {
        // Each call returns a new anonymous view, and every callback dismisses the loading spinner
        // first.
        return new MainContract.View<MainResponse>() {
            @Override
            public void handlerResult(BaseListResponse<MainResponse> mainResponse, int position) {
                dismissLoading();
                // loadData handles a null data list by treating it as empty.
                loadData(mainResponse.getData(), position);
                // Stops the spinner of the wrapper for the reply's position, not currentTab, so a
                // reply for the hidden tab still ends that tab's refresh.
                if (position == 1) {
                    mSrMainRefresh1.setRefreshing(false);
                } else {
                    mSrMainRefresh2.setRefreshing(false);
                }
            }

            @Override
            public void handlerResult(BaseResponse<JoinMeetResponse> mainResponse) {
                dismissLoading();
                // A successful join opens RTCActivity with the join data from the response.
                ActivityHelp.go(RTC_MainActivity.this, RTCActivity.class, mainResponse.getData());
            }

            @Override
            public void handlerJoinMeetWithUrlResult(BaseResponse<JoinMeetResponse> mainResponse) {
                dismissLoading();
                ActivityHelp.go(RTC_MainActivity.this, RTCActivity.class, mainResponse.getData());
            }

            @Override
            public void handlerSwitchDeviceResult(JoinMeetResponse mainResponse) {
                dismissLoading();
                // Reached after confirming the 20003 device-switch dialog; the meeting then opens
                // on this device.
                ToastUtils.make(RTC_MainActivity.this, AppGlobal.getStringResource(R.string.string_text_switch_success));
                ActivityHelp.go(RTC_MainActivity.this, RTCActivity.class, mainResponse);
            }


            @Override
            public void error(int errorCode, String errorMessage) {
                dismissLoading();
                // 20006 shows the server message as it arrives.
                if (errorCode == 20006) {
                    ToastUtils.make(RTC_MainActivity.this, errorMessage);
                } else if (errorCode == 20009) {//会议已结束
                    MainResponse mainResponse = null;
                    try {
                        // For 20009 the error message carries a MainResponse as JSON; if parsing
                        // or navigation throws, the exception is only printed and nothing opens.
                        mainResponse = StrUtils.json2Bean(errorMessage, MainResponse.class);
                        ActivityHelp.go(RTC_MainActivity.this, RTC_MeetDetailActivity.class, mainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (errorCode == 20003) {//您已经在另外一台设备上入会，是否需要继续切换到当前设备并重新入会？
                    if (errorDialog != null && errorDialog.isShowing()) return;
                    // The shared builder is reused, and setCancelable(false) forces a choice.
                    // Cancel only closes the dialog, while confirm parses the error message as a
                    // JoinMeetResponse and asks the presenter to switch devices, which ends in
                    // handlerSwitchDeviceResult.
                    errorDialog = builder.setCancelable(false).setButtons(2).setTitle(AppGlobal.getStringResource(R.string.string_text_todo_switch)).setCancelText(AppGlobal.getStringResource(R.string.string_text_no)).setCancelListener(view -> {
                        errorDialog.dismiss();
                    }).setConfirmText(AppGlobal.getStringResource(R.string.string_text_switch)).setComfirListener(view -> {
                        showLoading();
                        p.getContract().requestSwitchDevice(StrUtils.json2Bean(errorMessage, JoinMeetResponse.class));
                        errorDialog.dismiss();
                    }).create(RTC_MainActivity.this);
                    // The dialog is built anew on a 20003 error only if none is already on
                    // screen (checked above).
                    errorDialog.show();
                } else if (errorCode == 20004) {//你有一场正在进行的会议，是否离开该会议，进入新的会议
                    // For 20004 the error message describes the meeting the user is already in; if
                    // parsing gives an empty value, the error is dropped silently.
                    JoinMeetResponse joinMeetResponse = StrUtils.json2Bean(errorMessage, JoinMeetResponse.class);
                    if (EmptyUtils.isEmpty(joinMeetResponse)) return;
                    // Only type 1 offers to leave the existing meeting; any other type shows a
                    // toast.
                    if (joinMeetResponse.getType() == 1) {
                        // A fresh builder is used here, unlike errorDialog; the title includes the
                        // existing meeting's subject and number.
                        mExistMeetDialog = new DialogUtils.Builder().setTitle(StrUtils.bfs("你有一场正在进行的会议\n会议主题：%s\n会议号：%s\n是否离开该会议，进入新的会议?", joinMeetResponse.getSubject(), joinMeetResponse.getMeetingNo())).setCancelText(AppGlobal.getStringResource(R.string.string_text_leave_meet_no)).setCancelListener(view -> {
                            mExistMeetDialog.dismiss();
                        }).setConfirmText(AppGlobal.getStringResource(R.string.string_text_leave_meet)).setComfirListener(view -> {
                            mExistMeetDialog.dismiss();
                            // The socket is built and the listener registered before the leave
                            // request is sent, so the leaveMeet reply finds a handler.
                            WebSocketManager.getInstance().buildWebSocket();
                            WebSocketManager.getInstance().setMainResponseListener(new WebSocketManager.OnWebSocketMainPageListener() {
                                @Override
                                public void leaveMeet(BaseWebSocketResponse baseWebSocketResponse) {
                                    // clickItemMeetingNo is set by clicking an ongoing list item
                                    // or from the meetingNo extra. It is cleared after use so a
                                    // second leaveMeet event cannot join twice.
                                    if (!EmptyUtils.isEmpty(clickItemMeetingNo)) {
                                        JoinMeetRequest request = new JoinMeetRequest();
                                        request.setMeetingNo(clickItemMeetingNo);
                                        request.setUserId(RTC.getUserInfo().getUserId());
                                        request.setCompanys(RTC.getUserInfo().getCompanys());
                                        request.setHeadUrl(RTC.getUserInfo().getAvatar());
                                        request.setNickName(RTC.getUserInfo().getUserName());
                                        joinMeetWithUrl(request);
                                        clickItemMeetingNo = null;
                                    }
                                    // The listener unregisters itself after the first leaveMeet
                                    // event, whether or not a rejoin was sent.
                                    WebSocketManager.getInstance().setMainResponseListener(null);
                                }

                                @Override
                                public void sendLeave() {
                                    // When the manager calls sendLeave, it rebuilds and sends the
                                    // same leave request as the confirm handler, using the
                                    // existing meeting's id and participant user id.
                                    LeaveAndEndMeetRequest request = new LeaveAndEndMeetRequest();
                                    request.setMeetingId(joinMeetResponse.getMeetingId());
                                    request.setUserId(joinMeetResponse.getParticipatorVO().getUserId());
                                    BaseWebSocketRequest<LeaveAndEndMeetRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
                                    baseWebSocketRequest.setBody(request);
                                    WebSocketManager.getInstance().leaveMeeting(baseWebSocketRequest, 1);
                                }
                            });

                            LeaveAndEndMeetRequest request = new LeaveAndEndMeetRequest();
                            request.setMeetingId(joinMeetResponse.getMeetingId());
                            request.setUserId(joinMeetResponse.getParticipatorVO().getUserId());
                            BaseWebSocketRequest<LeaveAndEndMeetRequest> baseWebSocketRequest = new BaseWebSocketRequest<>();
                            baseWebSocketRequest.setBody(request);
                            WebSocketManager.getInstance().leaveMeeting(baseWebSocketRequest, 1);

                            // The spinner stays up while the leave and rejoin run; the contract
                            // callbacks dismiss it.
                            showLoading();
                        }).create(RTC_MainActivity.this);
                        // The dialog was just created, so this check only prevents calling show on
                        // one already showing.
                        if (!mExistMeetDialog.isShowing()) {
                            mExistMeetDialog.show();
                        }
                    } else {
                        ToastUtils.make(RTC_MainActivity.this, AppGlobal.getStringResource(R.string.string_text_calling_late));
                    }
                } else {
                    // Any other code shows the raw error message.
                    ToastUtils.make(RTC_MainActivity.this, errorMessage);
                }
            }
        };
    }

}
