/*
 * Relays the pre-call screen's join. requestJoinCall forwards a JoinMeetRequest to joinCall on m's
 * contract. responseResult and onError pass the reply, or an error code and message, to the view's
 * contract. An exception thrown during the join becomes error -1 carrying e.toString(). When m is
 * reported empty, nothing is sent and nothing is reported.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.RTCPreCallActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.RTCPreCallContract;
import com.norravia.trtc.mvp.model.RTCPreCallModel;
import com.norravia.trtc.utils.EmptyUtils;

public class RTCPreCallPresent extends BasePresenter<RTCPreCallActivity, RTCPreCallModel, RTCPreCallContract.Presenter<JoinMeetRequest, BaseResponse<JoinMeetResponse>>> {

    @Override
    public RTCPreCallContract.Presenter<JoinMeetRequest, BaseResponse<JoinMeetResponse>> getContract() {
        return new RTCPreCallContract.Presenter<JoinMeetRequest, BaseResponse<JoinMeetResponse>>() {
            @Override
            public void requestJoinCall(JoinMeetRequest request) {
                try {
                    if (!EmptyUtils.isEmpty(m)) {
                        m.getContract().joinCall(request);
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
                    // The reply is passed through unchecked; inspecting its contents is left to
                    // the view's handlerResult.
                    getView().getContract().handlerResult(response);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().error(code, message);
                }
            }
        };
    }

    @Override
    public RTCPreCallModel getModel() {
        // Every call creates a new RTCPreCallModel tied to this presenter.
        return new RTCPreCallModel(this);
    }
}
