/*
 * Relays meeting-detail traffic: a paged detail query and a change to recording authority. Both
 * requests go to m's contract, and their replies go to the view's contract. Both request methods
 * are wrapped so that an exception thrown during the call reaches the view as error code -1
 * instead of escaping. The response and error relays only check that the view is not reported
 * empty.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.MeetDetailRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.MeetDetailResponse;
import com.norravia.trtc.mvp.RTC_MeetDetailActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.MeetDetailContract;
import com.norravia.trtc.mvp.model.MeetDetailModel;
import com.norravia.trtc.utils.EmptyUtils;

/**
 * 会议详细信息
 */

public class MeetDetailPresent extends BasePresenter<RTC_MeetDetailActivity, MeetDetailModel, MeetDetailContract.Presenter<MeetDetailRequest, BaseListResponse<MeetDetailResponse>>> {

    @Override
    public MeetDetailContract.Presenter<MeetDetailRequest, BaseListResponse<MeetDetailResponse>> getContract() {
        return new MeetDetailContract.Presenter<MeetDetailRequest, BaseListResponse<MeetDetailResponse>>() {
            @Override
            public void requestMeetDetail(MeetDetailRequest request, int page) {
                // If m is reported empty, nothing is sent and no error is raised. Only a thrown
                // exception becomes the -1 error carrying e.toString().
                try {
                    if (!EmptyUtils.isEmpty(m)) {
                        m.getContract().getMeetDetail(request, page);
                    }
                } catch (Exception e) {
                    if (!EmptyUtils.isEmpty(getView())) {
                        getView().getContract().error(-1, e.toString());
                    }
                }
            }

            @Override
            public void requestMeetRecordAuthority(MeetDetailRequest request) {
                // Uses the same MeetDetailRequest type as the detail query and sends no page
                // number.
                try {
                    if (!EmptyUtils.isEmpty(m)) {
                        m.getContract().setMeetRecordAuthority(request);
                    }
                } catch (Exception e) {
                    if (!EmptyUtils.isEmpty(getView())) {
                        getView().getContract().error(-1, e.toString());
                    }
                }
            }

            @Override
            public void responseResult(BaseListResponse<MeetDetailResponse> response, int page) {
                if (!EmptyUtils.isEmpty(getView())) {
                    // The page number is returned untouched, so a reply for page 3 reaches the
                    // view as handlerResult(response, 3).
                    getView().getContract().handlerResult(response, page);
                }
            }

            @Override
            public void responseChangeRecordAutorityResult(BaseListResponse<MeetDetailResponse> response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    // Record-authority replies use their own view handler, distinct from the paged
                    // handlerResult.
                    getView().getContract().handlerChangeRecordAutorityResult(response);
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
    public MeetDetailModel getModel() {
        // Each call constructs a fresh MeetDetailModel tied to this presenter.
        return new MeetDetailModel(this);
    }
}
