/*
 * Relays in-call traffic: inviting participants, paging the participant list, changing a setting
 * and committing a share list. Each request method checks both the request and m with
 * EmptyUtils.isEmpty. If either is reported empty, it reports error -1 with a fixed
 * parameter-empty message through paramError, rather than dropping the call silently. Replies and
 * errors go to matching handlers on the view's contract, and page, type and value are passed along
 * unchanged.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.InviteParticipatoRequest;
import com.norravia.trtc.http.bean.request.MeetPeopleRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;
import com.norravia.trtc.mvp.RTCCallActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.RTCCallContract;
import com.norravia.trtc.mvp.model.RTCCallModel;
import com.norravia.trtc.utils.EmptyUtils;

public class RTCCallPresent extends BasePresenter<RTCCallActivity, RTCCallModel, RTCCallContract.Presenter> {

    @Override
    public RTCCallContract.Presenter getContract() {
        return new RTCCallContract.Presenter() {
            @Override
            public void requestInviteParticipato(InviteParticipatoRequest request) {
                // The request is checked before m, and the same error is reported in both cases,
                // so the message does not say which one was empty.
                if (!EmptyUtils.isEmpty(request) && !EmptyUtils.isEmpty(m)) {
                    m.getContract().invite(request);
                } else {
                    paramError();
                }
            }

            @Override
            public void requestMeetPeople(MeetPeopleRequest request, int page) {
                if (!EmptyUtils.isEmpty(request) && !EmptyUtils.isEmpty(m)) {
                    // The page is forwarded as given, and responseMeetPeople hands its own page to
                    // handlerMeetPeopleResult in the same way.
                    m.getContract().meetPeople(request, page);
                } else {
                    paramError();
                }
            }

            @Override
            public void requestChangeSetting(ChangeSettingRequest request, int type, int value) {
                if (!EmptyUtils.isEmpty(request) && !EmptyUtils.isEmpty(m)) {
                    // type and value are forwarded untouched. responseChangeSetting likewise
                    // passes its own type and value to the view, so (response, 1, 0) arrives as
                    // handlerChangeSettingResult(response, 1, 0).
                    m.getContract().changeSetting(request, type, value);
                } else {
                    paramError();
                }
            }

            @Override
            public void requestCommitShareList(ShareCallBackResponseAndRequest request) {
                if (!EmptyUtils.isEmpty(request) && !EmptyUtils.isEmpty(m)) {
                    // The model call is commitSharList and the view handler is
                    // handlerCommitSharList. Any change to the contracts must keep these names
                    // matching.
                    m.getContract().commitSharList(request);
                } else {
                    paramError();
                }
            }

            @Override
            public void responseInviteParticipato(BaseResponse<InviteParticipatoResponse> response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerInviteParticipatoResult(response);
                }
            }

            @Override
            public void responseMeetPeople(BaseListResponse<MeetPeopleResponse> response, int page) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerMeetPeopleResult(response, page);
                }
            }

            @Override
            public void responseChangeSetting(BaseResponse<ChangeSettingResponse> response, int type, int value) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerChangeSettingResult(response, type, value);
                }
            }

            // Takes a raw BaseResponse, so the compiler does not check the payload type here.
            @Override
            public void responseCommitShareList(BaseResponse response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerCommitSharList(response);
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
    public RTCCallModel getModel() {
        // Each call constructs a fresh RTCCallModel tied to this presenter.
        return new RTCCallModel(this);
    }

    /**
     * Shared by all four request relays in this class. When the view is reported empty, the error
     * is dropped as well.
     */
    public void paramError() {
        if (!EmptyUtils.isEmpty(getView())) getView().getContract().error(-1, "参数为空");
    }
}
