/*
 * Relays the join screen's traffic across three request/reply pairs: joining, checking for a
 * meeting password, and switching device. Each request method forwards its argument to the
 * matching call on m's contract. Each response method hands its argument to a handler on the
 * view's contract, and onError passes code and message straight through. A forward is skipped when
 * EmptyUtils.isEmpty reports its target empty, and the caller then gets no reply.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.ExistPasswordRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ExistPasswordResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.JoinMeetActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.JoinMeetContract;
import com.norravia.trtc.mvp.model.JoinMeetModel;
import com.norravia.trtc.utils.EmptyUtils;

/**
 * 加入会议
 */
public class JoinMeetPresent extends BasePresenter<JoinMeetActivity, JoinMeetModel, JoinMeetContract.Presenter<JoinMeetRequest, BaseResponse<JoinMeetResponse>>> {

    @Override
    public JoinMeetContract.Presenter<JoinMeetRequest, BaseResponse<JoinMeetResponse>> getContract() {
        return new JoinMeetContract.Presenter<JoinMeetRequest, BaseResponse<JoinMeetResponse>>() {
            @Override
            public void requestJoinMeet(JoinMeetRequest request) {
                // Only the join call is guarded. An exception thrown while joinMeet runs becomes
                // error code -1 with e.toString() as the message, so the view sees a failure
                // rather than the exception. The password and device requests let exceptions
                // propagate.
                try {
                    if (!EmptyUtils.isEmpty(m)) {
                        m.getContract().joinMeet(request);
                    }
                } catch (Exception e) {
                    if (!EmptyUtils.isEmpty(getView())) {
                        getView().getContract().error(-1, e.toString());
                    }
                }
            }

            @Override
            public void responseResult(BaseResponse<JoinMeetResponse> response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerResult(response);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().error(code, message);
                }
            }

            @Override
            public void requestExistPassword(ExistPasswordRequest request) {
                // When m is reported empty, the password check is silently skipped and no error
                // reaches the view.
                if (!EmptyUtils.isEmpty(m)) {
                    m.getContract().existPassword(request);
                }
            }

            @Override
            public void responseExistPasswrodResult(ExistPasswordResponse response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerExistPasswordResult(response);
                }
            }

            @Override
            public void requestSwitchDevice(JoinMeetResponse response) {
                if (!EmptyUtils.isEmpty(m)) {
                    m.getContract().switchDevice(response);
                }
            }

            @Override
            public void responseSwitchDevice(JoinMeetResponse response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerSwitchDeviceResult(response);
                }
            }

        };
    }

    @Override
    public JoinMeetModel getModel() {
        // Builds a new JoinMeetModel bound to this presenter on each call.
        return new JoinMeetModel(this);
    }
}
