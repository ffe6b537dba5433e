/*
 * Relays meeting-video traffic: listing videos and deleting one. requestMeetVideo and
 * requestDeleteVideo forward to meetVideo and videoDelete on m's contract. The list reply, the
 * delete reply and any error go to handlerResult, handlerDelete and error on the view's contract.
 * No call here has exception handling, and a relay whose target EmptyUtils.isEmpty reports empty
 * does nothing.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.DeleteVideoRequest;
import com.norravia.trtc.http.bean.request.MeetVideoRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.DeleteVideoResponse;
import com.norravia.trtc.http.bean.response.MeetVideoResponse;
import com.norravia.trtc.mvp.RTC_MeetVideoActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.MeetVideoContract;
import com.norravia.trtc.mvp.model.MeetVideoModel;
import com.norravia.trtc.utils.EmptyUtils;

/**
 * 会议录像
 */
public class MeetVideoPresent extends BasePresenter<RTC_MeetVideoActivity, MeetVideoModel, MeetVideoContract.Presenter<MeetVideoRequest, BaseListResponse<MeetVideoResponse>>> {
    @Override
    public MeetVideoContract.Presenter<MeetVideoRequest, BaseListResponse<MeetVideoResponse>> getContract() {
        return new MeetVideoContract.Presenter<MeetVideoRequest, BaseListResponse<MeetVideoResponse>>() {
            @Override
            public void requestMeetVideo(MeetVideoRequest request) {
                // No page number is passed; the request object alone carries whatever selects the
                // videos.
                if (!EmptyUtils.isEmpty(m)) {
                    m.getContract().meetVideo(request);
                }
            }

            @Override
            public void responseMeetVideoResult(BaseListResponse<MeetVideoResponse> response) {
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
            public void requestDeleteVideo(DeleteVideoRequest request) {
                if (!EmptyUtils.isEmpty(m)) {
                    // When m is reported empty, the delete is skipped and the view hears nothing
                    // back.
                    m.getContract().videoDelete(request);
                }
            }

            // Delete replies are a single BaseResponse while list replies are a BaseListResponse,
            // so each reaches its own view handler.
            @Override
            public void responseDeleteVideoResult(BaseResponse<DeleteVideoResponse> response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerDelete(response);
                }
            }


        };
    }

    @Override
    public MeetVideoModel getModel() {
        // Each call constructs a fresh MeetVideoModel tied to this presenter.
        return new MeetVideoModel(this);
    }


}
