/*
 * Relays create-meeting traffic in both directions. requestCreateMeet forwards a CreateMeetRequest
 * to createMeet on m's contract. responseResult and onError pass a server reply, or an error code
 * and message, to the view's contract. Each relay first checks its target with EmptyUtils.isEmpty
 * and does nothing when that target is reported empty.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.CreateMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.mvp.CreateMeetActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.CreateMeetContract;
import com.norravia.trtc.mvp.model.CreateMeetModel;
import com.norravia.trtc.utils.EmptyUtils;

/**
 * 创建会议
 */
public class CreateMeetPresent extends BasePresenter<CreateMeetActivity, CreateMeetModel, CreateMeetContract.Presenter<CreateMeetRequest, BaseResponse<CreateMeetResponse>>> {

    @Override
    public CreateMeetContract.Presenter<CreateMeetRequest, BaseResponse<CreateMeetResponse>> getContract() {
        // A new anonymous contract object is built on every call. Its methods read m and getView()
        // when they run, not when the object is created.
        return new CreateMeetContract.Presenter<CreateMeetRequest, BaseResponse<CreateMeetResponse>>() {
            @Override
            public void requestCreateMeet(CreateMeetRequest request) {
                // If m is reported empty, the request is dropped and the view gets neither a
                // result nor an error.
                if (!EmptyUtils.isEmpty(m)) {
                    m.getContract().createMeet(request);
                }
            }

            @Override
            public void responseResult(BaseResponse<CreateMeetResponse> response) {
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

        };
    }

    @Override
    public CreateMeetModel getModel() {
        // Each call builds a fresh CreateMeetModel bound to this presenter.
        return new CreateMeetModel(this);
    }
}
