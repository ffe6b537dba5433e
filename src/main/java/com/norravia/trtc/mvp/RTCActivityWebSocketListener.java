/*
 * Turns meeting push messages from the websocket into changes on RTCActivity. Each callback
 * dismisses the loading indicator. It then updates the activity's fields, widgets or dialogs, or
 * asks it to refresh through ajax, ajaxAudio or getMeetPeopleList. changeSeting dispatches on the
 * body's target, and inside most targets on three checks: whether lwp equals "/call/changeState",
 * and whether the local user (mBean) is the userId, the accepterId or the host. Dialogs are kept
 * in static fields on RTCActivity, so one instance of each kind is shared. The connectionTime
 * counter is shared by socketFailure, socketConnction, changeSeting and changeMeetSettings; it
 * limits retries and triggers a reload after a reconnect.
 */
package com.norravia.trtc.mvp;

import android.view.View;

import com.norravia.trtc.R;
import com.norravia.trtc.http.WebSocketManager;
import com.norravia.trtc.http.bean.request.ReloadMeetingInfoRequest;
import com.norravia.trtc.http.bean.response.BaseWebSocketResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.mvp.present.RTCPresent;
import com.norravia.trtc.utils.AppGlobal;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.RTCLayoutManager;
import com.norravia.trtc.utils.SharedPreferencesUtils;
import com.norravia.trtc.utils.ToastUtils;

/**
 * Reads and writes the activity's package-visible fields directly, so renaming or hiding those
 * fields also changes this listener.
 */
class RTCActivityWebSocketListener implements WebSocketManager.OnWebSocketResponseListener {
    final RTCActivity rtcActivity;

    RTCActivityWebSocketListener(RTCActivity rtcActivity) {
        this.rtcActivity = rtcActivity;
    }

    @Override
    public void leaveMeet(BaseWebSocketResponse baseresponse) {
        rtcActivity.dismissLoading();
        // The user id from the body is passed on here, while socketFailure passes null when it
        // gives up.
        rtcActivity.leverMeeting(baseresponse.getBody().getUserId());
    }

    @Override
    public void logout(BaseWebSocketResponse baseresponse) {
        rtcActivity.dismissLoading();
        rtcActivity.showLogoutDialog();
    }

    @Override
    public void endMeet(BaseWebSocketResponse baseresponse) {
        rtcActivity.dismissLoading();
        rtcActivity.endMeeting(AppGlobal.getStringResource(R.string.string_text_meet_end));
    }

    /**
     * Dispatches one participator-settings message. Resetting connectionTime first means any such
     * message stops the retry count, and the next socketConnction will not be treated as a
     * reconnect.
     */
    @Override
    public void changeSeting(BaseWebSocketResponse response) {
        //收到响应，socket重连停止
        rtcActivity.connectionTime = 0;
        rtcActivity.dismissLoading();
        // A missing response or body is ignored once the loading indicator is gone.
        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getBody()))
            return;

        int target = response.getBody().getTarget();
        //target为0时不用做处理
        if (target == 0) {
            return;
        }
        // All fields are read into locals up front, so the lambdas below capture effectively final
        // values rather than re-reading the response.
        String userId = response.getBody().getUserId();
        String accepterId = response.getBody().getAccepterId();
        int state = response.getBody().getState();
        response.getBody().getCameraAuthority();
        response.getBody().getVoiceAuthority();
        int client = response.getBody().getClient();
        String lwp = response.getLwp();
        int approve = response.getBody().getApprove();
        response.getBody().getHost();
        int  code = response.getCode();
        switch (target) {
            // When the local user is the accepter, the meeting ends with the host-confirmed text;
            // every other user just refreshes through ajax(lwp).
            case 1:
                //本人为操作对象时结束会议
                if (accepterId.equals(rtcActivity.mBean.getUserID())) {
                    rtcActivity.endMeeting(AppGlobal.getStringResource(R.string.string_text_confirm_byHost));
                } else {
                    rtcActivity.ajax(lwp);
                }
                break;
            case 2: //摄像头
                //  本人摄像头开关
                if ("/call/changeState".equals(lwp) && userId.equals(rtcActivity.mBean.getUserID())) {
                    // Only a state change about the local user toggles its own camera, and the
                    // state is passed through unchanged.
                    rtcActivity.muteVideo(state);
                }
                //主持人收到与会者开启摄像头的申请
                if (!"/call/changeState".equals(lwp) && rtcActivity.mBean.getHost() == 1 && !accepterId.equals(rtcActivity.mBean.getUserID())) {
                    rtcActivity.runOnUiThread(() -> {
                        // getIndex returns -1 when the accepter is not in mUserOnList, and then no
                        // dialog is shown.
                        int index = rtcActivity.getIndex(accepterId);
                        if (-1 != index) {
                            MeetPeopleResponse data = (MeetPeopleResponse) rtcActivity.mUserOnList.get(index);
                            // A new dialog is built only when none exists or the last one is
                            // hidden. While one is open, further requests are dropped, not queued.
                            if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogCamera) || !RTCActivity.mWebsocketDialogCamera.isShowing()) {
                                RTCActivity.mWebsocketDialogCamera = new DialogUtils.Builder()
                                        .setButtons(2)
                                        .setCancelable(true)
                                        .setTitle("\"" + data.getNickName() + "\"\u7533\u8bf7\u5f00\u542f\u6444\u50cf\u5934")
                                        .setCancelText(AppGlobal.getStringResource(R.string.string_text_allow_no))
                                        .setCancelListener(view -> RTCActivity.mWebsocketDialogCamera.dismiss())
                                        .setConfirmText(AppGlobal.getStringResource(R.string.string_text_allow))
                                        .setComfirListener(view -> {
                                            // Allowing replies with target 4 for the requester.
                                            // The initiator id comes from mCreateMeetResponse when
                                            // it is set, otherwise from mJoinMeetResponse, so at
                                            // least one of them must be non-null.
                                            rtcActivity.changeParticipatorSettings(4, 1, 1, 0, accepterId, rtcActivity.mCreateMeetResponse == null ? rtcActivity.mJoinMeetResponse.getInitiatorId() : rtcActivity.mCreateMeetResponse.getInitiatorId(), true);
                                            RTCActivity.mWebsocketDialogCamera.dismiss();
                                        }).create(rtcActivity);
                                RTCActivity.mWebsocketDialogCamera.show();
                            }
                        }
                    });
                }
                // Every camera message ends with this refresh, whether or not a branch above
                // matched.
                rtcActivity.ajax(lwp);
                break;
            case 4: //摄像头授权
                // Only a state change addressed to the local user is acted on; everyone else only
                // gets the refresh below.
                if (accepterId.equals(rtcActivity.mBean.getUserID()) && "/call/changeState".equals(lwp)) {
                    if (state == 1) {//打开
                        if (approve == 1) {
                            rtcActivity.runOnUiThread(() -> {
                                // Reads the mute-audio button on the UI thread. An unselected
                                // button gives sendVideoRequest(1), a selected one
                                // sendVideoRequest(0).
                                int isOpen = !rtcActivity.mMuteAudio.isSelected() ? 1 : 0;
                                rtcActivity.sendVideoRequest(isOpen);
                            });
                        }
                    } else {//关闭
                        // Any state other than 1 closes the local camera and tells the user the
                        // host closed it.
                        rtcActivity.muteVideo(state);
                        ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(R.string.string_text_camera_close_host));
                    }
                }
                rtcActivity.ajax(lwp);
                break;
            case 5: //麦克风
                //  本人麦克风开关
                if ("/call/changeState".equals(lwp) && userId.equals(rtcActivity.mBean.getUserID())) {
                    // The toast text follows state: 1 picks the "opened" text, any other value the
                    // "closed" text.
                    ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(state == 1 ? R.string.string_text_microphone_open_self : R.string.string_text_microphone_close_self));
                    rtcActivity.muteAudio(state);
                    // The mute-all button in the people dialog tracks the new mic state.
                    rtcActivity.setMeetPeopleDialogCloseAllButtonStatus(state == 1);
                }
                //主持人处理与会者的申请
                if (!"/call/changeState".equals(lwp) && rtcActivity.mBean.getHost() == 1 && !accepterId.equals(rtcActivity.mBean.getUserID())) {
                    rtcActivity.runOnUiThread(() -> {
                        int index = rtcActivity.getIndex(accepterId);
                        if (-1 != index) {
                            MeetPeopleResponse data = (MeetPeopleResponse) rtcActivity.mUserOnList.get(index);
                            // Same single-dialog rule as the camera request: a request that
                            // arrives while this dialog is showing is dropped.
                            if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogMic) || !RTCActivity.mWebsocketDialogMic.isShowing()) {
                                RTCActivity.mWebsocketDialogMic = new DialogUtils.Builder()
                                        .setButtons(2)
                                        .setCancelable(true)
                                        .setTitle("\"" + data.getNickName() + "\"" + AppGlobal.getStringResource(R.string.string_dialog_apply_open_local_camera))
                                        .setCancelText(AppGlobal.getStringResource(R.string.string_text_allow_no))
                                        .setCancelListener(view -> RTCActivity.mWebsocketDialogMic.dismiss())
                                        .setConfirmText(AppGlobal.getStringResource(R.string.string_text_allow))
                                        .setComfirListener(view -> {
                                            // Allowing answers a mic request with target 7 for the
                                            // requester, using the same initiator-id choice as the
                                            // camera case.
                                            rtcActivity.changeParticipatorSettings(7, 1, 1, 0, accepterId, rtcActivity.mCreateMeetResponse == null ? rtcActivity.mJoinMeetResponse.getInitiatorId() : rtcActivity.mCreateMeetResponse.getInitiatorId(), true);
                                            RTCActivity.mWebsocketDialogMic.dismiss();
                                        })
                                        .create(rtcActivity);
                                RTCActivity.mWebsocketDialogMic.show();
                            }
                        }
                    });
                }
                // When the local user's voiceAuthority is not 1, the refresh is sent with 0. For
                // example, voiceAuthority 0 and state 1 gives ajaxAudio(accepterId, 0), while
                // voiceAuthority 1 passes state through.
                rtcActivity.ajaxAudio(accepterId, rtcActivity.mBean.getVoiceAuthority() != 1 ? 0 : state);
                break;
            case 7: //麦克风授权
                // All the mic-authority UI below applies only when the local user is the accepter.
                if (accepterId.equals(rtcActivity.mBean.getUserID())) {
                    if (lwp.equals("/call/changeState")) {
                        if (state == 1) {
                            //本人申请，主持人未批准
                            if (approve == 0) {
                                // state 1 with approve 0 offers the user a dialog; confirming
                                // calls changeParticipatorSettings with target 7 and 0 as the
                                // second argument.
                                rtcActivity.runOnUiThread(() -> {
                                    String string = AppGlobal.getStringResource(R.string.string_text_send_application_agree_open_mic);
                                    RTCActivity.mWebsocketDialogOpenMic = new DialogUtils.Builder()
                                            .setTitle(string)
                                            .setButtons(2)
                                            .setCancelable(true)
                                            .setCancelListener(view -> {
                                                RTCActivity.mWebsocketDialogOpenMic.dismiss();
                                            })
                                            .setComfirListener(view -> {
                                                rtcActivity.changeParticipatorSettings(7, 0, 1, 0, accepterId, rtcActivity.mCreateMeetResponse == null ? rtcActivity.mJoinMeetResponse.getInitiatorId() : rtcActivity.mCreateMeetResponse.getInitiatorId(), true);
                                                RTCActivity.mWebsocketDialogOpenMic.dismiss();

                                            })
                                            .create(rtcActivity);
                                    RTCActivity.mWebsocketDialogOpenMic.show();
                                });
                            } else { //申请批准
                                // Approval marks the local entry in mUserOnList with
                                // voiceAuthority 1 and opens the mic; the lookup needs the user to
                                // be in the list.
                                MeetPeopleResponse myData = (MeetPeopleResponse) rtcActivity.mUserOnList.get(rtcActivity.getIndex(accepterId));
                                myData.setVoiceAuthority(1);
                                rtcActivity.muteAudio(1);
                                rtcActivity.setMeetPeopleDialogCloseAllButtonStatus(true);
                            }
                        } else { //麦克风授权关闭
                            // Revocation sets voiceAuthority 0, mutes with the received state and
                            // tells the user the host closed the mic.
                            MeetPeopleResponse myData = (MeetPeopleResponse) rtcActivity.mUserOnList.get(rtcActivity.getIndex(accepterId));
                            myData.setVoiceAuthority(0);
                            rtcActivity.muteAudio(state);
                            ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(R.string.string_text_microphone_close_host));
                            rtcActivity.setMeetPeopleDialogCloseAllButtonStatus(false);
                        }
                    } else {
                        //state=0, approve=1为否决结果
                        if (state == 0 && approve == 1) {
                            // Outside a state change, only state 0 with approve 1 is shown as a
                            // refusal; other pairs show nothing.
                            ToastUtils.makeUiThread(rtcActivity,AppGlobal.getStringResource(R.string.string_text_application_refuse_host));
                            rtcActivity.setMeetPeopleDialogCloseAllButtonStatus(false);
                        }
                    }
                }
                // The refresh runs for every state-0 message and for approved state-1 ones. A
                // pending application (state 1, approve 0) skips it.
                if (state == 0) {
                    rtcActivity.ajaxAudio(accepterId, state);
                } else {
                    if (approve == 1) {
                        rtcActivity.ajaxAudio(accepterId, state);
                    }
                }
                break;
            // Every path through this case ends in ajax(lwp); the branches only add cleanup for
            // the host and for the user who is both sender and accepter.
            case 8: //回退主持人
                if (lwp.equals("/call/changeState")) {
                    //普通与会者无需处理主持人相关Dialog展示与隐藏
                    if (rtcActivity.mBean.getHost() == 1) {
                        ToastUtils.makeUiThread(rtcActivity,AppGlobal.getStringResource(R.string.string_meet_people_dialog_backanthor_sponsor));
                        rtcActivity.dismissDialog(rtcActivity.mMeetPeopleDialog);
                        rtcActivity.dismissDialog(rtcActivity.mMeetRoomMoreDialog);
                        rtcActivity.dismissDialog(RTCActivity.mWebsocketDialogRegisterRecord);
                        rtcActivity.mProposer = null;
                        rtcActivity.setRecordVideoStatus2Widget();
                        rtcActivity.ajax(lwp);
                    } else {
                        rtcActivity.ajax(lwp);
                    }
                    // When the local user is both userId and accepterId, it gets the success toast
                    // and the same proposer and record reset.
                    if (rtcActivity.mBean.getUserID().equals(userId)) {
                        if (rtcActivity.mBean.getUserID().equals(accepterId)) {
                            ToastUtils.makeUiThread(rtcActivity,AppGlobal.getStringResource(R.string.string_meet_people_dialog_backanthor_success));
                            rtcActivity.dismissDialog(rtcActivity.mMeetRoomMoreDialog);
                            rtcActivity.mProposer = null;
                            rtcActivity.setRecordVideoStatus2Widget();
                            rtcActivity.ajax(lwp);
                        } else {
                            rtcActivity.ajax(lwp);
                        }
                    } else {
                        rtcActivity.ajax(lwp);
                    }
                } else {
                    rtcActivity.ajax(lwp);
                }

                break;
            case 9: //更换主持人
                if (lwp.equals("/call/changeState")) {
                    // Only the accepter who is not yet host is asked to confirm; all other users
                    // just refresh.
                    if (rtcActivity.mBean.getUserID().equals(accepterId)) {
                        //进行申请的与会者需要进行更多Dialog展示操作
                        if (rtcActivity.mBean.getHost() != 1) {
                            rtcActivity.runOnUiThread(() -> {
                                // The title starts with the raw userId rather than a nickname.
                                String string = userId + AppGlobal.getStringResource(R.string.string_meet_people_dialog_changeanthor_agree);
                                RTCActivity.mWebsocketDialogSubmitCallBack = new DialogUtils.Builder()
                                        .setTitle(string)
                                        .setButtons(2)
                                        .setCancelable(true)
                                        .setCancelListener(view -> RTCActivity.mWebsocketDialogSubmitCallBack.dismiss())
                                        .setComfirListener(view -> {
                                            // Confirming sends target 9 with the local user's id
                                            // and the sender's userId.
                                            rtcActivity.changeParticipatorSettings(9, 0, 1, 0, rtcActivity.mBean.getUserID(), userId, true);
                                            RTCActivity.mWebsocketDialogSubmitCallBack.dismiss();
                                        })
                                        .create(rtcActivity);
                                RTCActivity.mWebsocketDialogSubmitCallBack.show();
                            });
                            rtcActivity.ajax(lwp);
                        } else {
                            rtcActivity.ajax(lwp);
                        }
                    } else {
                        rtcActivity.ajax(lwp);
                    }
                    if (rtcActivity.mBean.getUserID().equals(userId)) {
                        // The success toast needs three things: the local user is the sender, is
                        // host, and is also the accepter.
                        if (rtcActivity.mBean.getHost() == 1) {
                            if (rtcActivity.mBean.getUserID().equals(accepterId)) {
                                ToastUtils.makeUiThread(rtcActivity,AppGlobal.getStringResource(R.string.string_meet_people_dialog_changeanthor_success));
                                rtcActivity.mProposer = null;
                                rtcActivity.setRecordVideoStatus2Widget();
                                rtcActivity.ajax(lwp);
                            } else {
                                rtcActivity.ajax(lwp);
                            }
                        } else {
                            rtcActivity.ajax(lwp);
                        }
                    } else {
                        rtcActivity.ajax(lwp);
                    }
                } else {
                    rtcActivity.ajax(lwp);
                }

                break;
            case 10: //共享屏幕
                //表示共享启动未成功
                if(10500==code){
                    rtcActivity.stopScreenCaptureRelese();
                    rtcActivity.runOnUiThread(() -> {
                        rtcActivity.mShareWindowView.setVisibility(View.GONE);
                        rtcActivity.mMuteVideo.setSelected(rtcActivity.mBean.isOnCamera() == 1 ? true : false);
                        rtcActivity.mMuteVideo.setBackground(rtcActivity.getResources().getDrawable(R.drawable.rtc_mute_video));
                        ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(R.string.string_text_share_screen_wait));
                    });
                    //若本人摄像头处于开启状态，共享失败后继续开启本地预览
                    if (rtcActivity.mBean.isOnCamera() == 1) {
                        // The preview is restarted only if the camera was on, so a user with the
                        // camera off stays dark.
                        rtcActivity.startLoacPreView();
                    }
                    rtcActivity.shareing = false;
                    rtcActivity.hasShared = true;
                    // The people list is reloaded with the same arguments in every share branch.
                    rtcActivity.getMeetPeopleList(1, false);
                } else if (!rtcActivity.mBean.getUserID().equals(userId)) {
                    if (state == 1) {
                        //有与会者开启共享
                        rtcActivity.hasShared = true;
                        rtcActivity.mTRTCCloud.setRemoteViewFillMode(accepterId, 1);
                        rtcActivity.shareUserId = accepterId;
                        rtcActivity.getMeetPeopleList(1, false);
                        rtcActivity.mClient = client;
                        } else {
                        //有与会者停止共享
                        rtcActivity.hasShared = false;
                        rtcActivity.shareUserId = "";
                        rtcActivity.getMeetPeopleList(1, false);

                    }
                } else {
                    // For the local user, shareing follows the state together with shareUserId and
                    // hasShared; for example, state 0 clears all three.
                    if (state == 1) {
                        //本人开启共享
                        rtcActivity.shareing = true;
                        rtcActivity.shareUserId = accepterId;
                        rtcActivity.hasShared = true;

                    } else {
                        //本人停止共享
                        rtcActivity.shareing = false;
                        rtcActivity.shareUserId = "";
                        rtcActivity.hasShared = false;
                    }

                    rtcActivity.getMeetPeopleList(1, false);

                }
                // After any share branch, the share widget is redrawn and an open "more" dialog is
                // closed.
                rtcActivity.setShareStatus2Widget();
                if (!EmptyUtils.isEmpty(rtcActivity.mMeetRoomMoreDialog) && rtcActivity.mMeetRoomMoreDialog.isShowing()) {
                    rtcActivity.mMeetRoomMoreDialog.dismiss();
                }
                break;
            case 11:
                //全员静音
                if (lwp.equals("/call/changeState")) {
                    // Voice is stored on the join response when there is no create response,
                    // otherwise on the create response.
                    if (EmptyUtils.isEmpty(rtcActivity.mCreateMeetResponse)) {
                        rtcActivity.mJoinMeetResponse.setVoice(state);
                    } else {
                        rtcActivity.mCreateMeetResponse.setVoice(state);
                    }
                    //主持人：展示全员静音或全员并排成功
                    if (rtcActivity.mBean.getHost() == 1) {
                        // For the host, state 1 shows the mute-all-close text and any other state
                        // the open text.
                        String muteAll = state == 1 ? AppGlobal.getStringResource(R.string.string_text_mute_all_close) : AppGlobal.getStringResource(R.string.string_text_mute_all_open);
                        ToastUtils.makeUiThread(rtcActivity, muteAll);
                    } else {
                        //普通与会者全员静音且本人为静音状态不做处理，其它情况需处理属性、麦克风状态、UI显示
                        if (state == 1) {
                            // This return leaves the whole method, so the ajax(lwp) refresh below
                            // is skipped for an already-muted user.
                            if (rtcActivity.mBean.isOnAudio() == 1)
                                return;
                            rtcActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // mMuteDialog is created once through showMuteDialog and then
                                    // reused; the isShowing check keeps it from being shown twice.
                                    if (EmptyUtils.isEmpty(rtcActivity.mMuteDialog))
                                        rtcActivity.showMuteDialog();
                                    rtcActivity.muteAudio(1);
                                    rtcActivity.setMeetPeopleDialogCloseAllButtonStatus(true);
                                    if (!rtcActivity.mMuteDialog.isShowing())
                                        rtcActivity.mMuteDialog.show();

                                }
                            });
                        } else {
                            ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(R.string.string_text_mute_all_open_host));
                            rtcActivity.runOnUiThread(() -> {
                                // Resets the local user's mic icon in the layout with 0, 0 before
                                // the mic is unmuted.
                                RTCLayoutManager.get(rtcActivity).refreshMicStatusByUserId(rtcActivity.mBean.getUserID(), 0, 0);
                            });
                            rtcActivity.muteAudio(0);
                            rtcActivity.setMeetPeopleDialogCloseAllButtonStatus(false);

                        }
                    }
                    // Only state-change messages reach this refresh; other lwp values do nothing
                    // for mute-all.
                    rtcActivity.ajax(lwp);
                }
                break;
            case 12: //响应录制请求
                // Any code other than 10200 shows the server error text and ends handling, leaving
                // the record state as it was.
                if (code != 10200) {
                    ToastUtils.makeUiThread(rtcActivity, response.getErrorMsg());
                    return;
                }
                // recordVideo follows state, so state 1 sets it true; mProposer is cleared either
                // way.
                rtcActivity.recordVideo = state == 1;
                rtcActivity.mProposer = null;
                rtcActivity.setRecordVideoStatus2Widget();
                rtcActivity.runOnUiThread(() -> {
                    rtcActivity.dismissLoading();
                    rtcActivity.dissmissMeetMore();
                    if (rtcActivity.mBean.getHost() == 1) {
                        if (rtcActivity.recordVideo) {
                            //开始录制则关闭注册录制弹窗
                            rtcActivity.dismissDialog(RTCActivity.mWebsocketDialogRegisterRecord);
                        }
                    }
                    //共同：「开始录制」弹窗
                    if ((int) SharedPreferencesUtils.get(rtcActivity, "is_first_see_start_record", 0) == 0 && rtcActivity.recordVideo) {
                        // The dialog is built once and reused; later messages only show it again
                        // if it is hidden.
                        if (EmptyUtils.isEmpty(RTCActivity.mWebsocketDialogStartRecord)) {
                            RTCActivity.mWebsocketDialogStartRecord = new DialogUtils.Builder()
                                    .setTitle(AppGlobal.getStringResource(R.string.string_meet_record_host_open))
                                    .setContent(AppGlobal.getStringResource(R.string.string_text_dialog_content))
                                    .setButtons(2)
                                    .setCancelable(false)
                                    .setCancelText(AppGlobal.getStringResource(R.string.string_text_remind_no))
                                    .setCancelListener(view -> {
                                        SharedPreferencesUtils.put(rtcActivity, "is_first_see_start_record", 1);
                                        RTCActivity.mWebsocketDialogStartRecord.dismiss();
                                    })
                                    .setConfirmText(AppGlobal.getStringResource(R.string.string_text_dialog_sure))
                                    .setComfirListener(view -> RTCActivity.mWebsocketDialogStartRecord.dismiss())
                                    .create(rtcActivity);
                            RTCActivity.mWebsocketDialogStartRecord.show();
                        } else if (!RTCActivity.mWebsocketDialogStartRecord.isShowing()) {
                            RTCActivity.mWebsocketDialogStartRecord.show();
                        }
                    }
                    //录制发起方提示
                    if (lwp.equals("/call/changeState")) {
                        if (!rtcActivity.recordVideo) {
                            ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(R.string.string_meet_record_stop));
                        }
                    }
                });
                break;
            case 13: //接收注册录制请求，可以由主持人进行批准
                // Error codes end handling with the server's message, as in the record case.
                if (code != 10200) {
                    ToastUtils.makeUiThread(rtcActivity, response.getErrorMsg());
                    return;
                }
                int finalState = state;
                rtcActivity.runOnUiThread(() -> {
                    rtcActivity.dismissLoading();
                    // The host is shown the register dialog for userId, while other users get the
                    // result through approve, userId and state.
                    if (rtcActivity.mBean.getHost() == 1) { //主持人
                        rtcActivity.showRegisterRecordDialog(userId);

                    } else {
                        rtcActivity.setRegisterRecordResult(approve, userId, finalState);
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Handles meeting-wide settings. Target 1 is the lock and target 5 the forbid flag; other
     * targets only dismiss the loading indicator.
     */
    @Override
    public void changeMeetSettings(BaseWebSocketResponse response) {
        int target = response.getBody().getTarget();
        rtcActivity.dismissLoading();
        switch (target) {
            case 1:
                //收到响应，socket重连停止
                rtcActivity.connectionTime = 0;
                rtcActivity.runOnUiThread(() -> {
                    // The meeting-people button is selected exactly when the lock state is 1.
                    if (response.getBody().getState() == 1) {
                        rtcActivity.mBtnMeetPeople.setSelected(true);
                    } else
                        rtcActivity.mBtnMeetPeople.setSelected(false);
                });
                // Here the create response is used only when there is no join response, the
                // opposite check order from changeSeting's initiator lookup.
                if (rtcActivity.mJoinMeetResponse == null)
                    rtcActivity.mCreateMeetResponse.setLock(response.getBody().getState());
                else
                    rtcActivity.mJoinMeetResponse.setLock(response.getBody().getState());
                // Lock state 1 shows the "locked" text and any other value the "unlocked" text.
                String meetinLock = response.getBody().getState() == 1 ? AppGlobal.getStringResource(R.string.string_meet_close_now) : AppGlobal.getStringResource(R.string.string_meet_close_no);
                ToastUtils.makeUiThread(rtcActivity, meetinLock);
                break;
            case 5:
                // The forbid flag is stored with the same join-first rule as the lock.
                if (rtcActivity.mJoinMeetResponse == null)
                    rtcActivity.mCreateMeetResponse.setForbid(response.getBody().getState());
                else
                    rtcActivity.mJoinMeetResponse.setForbid(response.getBody().getState());
                break;
            default:
                break;

        }
    }

    /**
     * Call messages are accepted and ignored.
     */
    @Override
    public void callMessage(BaseWebSocketResponse response) {

    }

    /**
     * connectionTime above zero means at least one failure since the last reset, so the first
     * connect does nothing. A reconnect resets the counter, hides the reconnect loader and asks
     * the presenter to reload meeting info.
     */
    @Override
    public void socketConnction() {
        //断开后重连成功时重新加载会议信息(首次连接不进行处理)
        if (rtcActivity.connectionTime > 0) {
            rtcActivity.connectionTime = 0;
            rtcActivity.dismissSocketReConnectionLoading();
            // The meeting id comes from the create response when present, otherwise from the join
            // response.
            int meetingId = rtcActivity.mCreateMeetResponse == null ? rtcActivity.mJoinMeetResponse.getMeetingId() : rtcActivity.mCreateMeetResponse.getMeetingId();
            ((RTCPresent) rtcActivity.p).getContract().requestReloadMeetingInfo(new ReloadMeetingInfoRequest(meetingId));
        }
    }

    @Override
    public void socketFailure() {
        // A finishing activity neither shows the loader nor schedules a retry.
        if (rtcActivity.isFinishing()) {
            return;
        }
        rtcActivity.showSocketReConnectionLoading();
        //连接断开，进行重新连接
        RTCActivity.myHandler.postDelayed(() -> WebSocketManager.getInstance().buildWebSocket(), 3000);
        //限制自动连接次数
        rtcActivity.connectionTime += 1000;
        if (rtcActivity.connectionTime > 1000 * 40 + 100) {
            rtcActivity.dismissSocketReConnectionLoading();
            ToastUtils.makeUiThread(rtcActivity, AppGlobal.getStringResource(R.string.string_reconnection_fail_leave));
            rtcActivity.leverMeeting(null);
        }

    }
}
