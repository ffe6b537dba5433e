/*
 * Relays the main screen's traffic: paged meeting lists, joining by request, joining by URL and
 * switching device. Requests go to methods on m's contract, and replies go to handlers on the
 * view's contract. Page numbers are carried through unchanged on both legs of the list call. Each
 * relay is skipped when EmptyUtils.isEmpty reports its target empty.
 */
package com.norravia.trtc.mvp.present;

import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.request.MainRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.mvp.RTC_MainActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.MainContract;
import com.norravia.trtc.mvp.model.MainModel;
import com.norravia.trtc.utils.EmptyUtils;

public class MainPresent extends BasePresenter<RTC_MainActivity, MainModel, MainContract.Presenter<MainRequest, BaseListResponse<MainResponse>>> {

    @Override
    public MainContract.Presenter<MainRequest, BaseListResponse<MainResponse>> getContract() {
        return new MainContract.Presenter<MainRequest, BaseListResponse<MainResponse>>() {
            @Override
            public void requestJoinMeet(JoinMeetRequest request) {
                // Unlike requestListMeet, this call has no exception guard, so a failure thrown by
                // joinMeet reaches the caller.
                if (!EmptyUtils.isEmpty(m)) {
                    m.getContract().joinMeet(request);
                }
            }

            @Override
            public void responseJoinMeetResult(BaseResponse<JoinMeetResponse> response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    // Join replies use the one-argument handlerResult overload. List pages arrive
                    // through the two-argument overload below.
                    getView().getContract().handlerResult(response);
                }
            }

            @Override
            public void requestListMeet(MainRequest request, int page) {
                // An exception thrown while listMeet runs becomes error -1 carrying e.toString().
                // If m is reported empty, nothing is sent and no error is raised.
                try {
                    if (!EmptyUtils.isEmpty(m)) {
                        m.getContract().listMeet(request, page);
                    }
                } catch (Exception e) {
                    if (!EmptyUtils.isEmpty(getView())) {
                        getView().getContract().error(-1, e.toString());
                    }
                }
            }

            @Override
            public void responseResult(BaseListResponse<MainResponse> response, int page) {
                if (!EmptyUtils.isEmpty(getView())) {
                    // The page is passed back as received. For example, a reply for page 2 reaches
                    // the view as handlerResult(response, 2).
                    getView().getContract().handlerResult(response, page);
                }
            }

            @Override
            public void requestJoinMeetWithUrl(JoinMeetRequest request) {
                if (!EmptyUtils.isEmpty(m)) {
                    // URL joins use their own call, and their replies have a separate view
                    // handler, handlerJoinMeetWithUrlResult.
                    m.getContract().joinMeetWithUrl(request);
                }
            }

            @Override
            public void responseJoinmeetWithUrl(BaseResponse<JoinMeetResponse> response) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().handlerJoinMeetWithUrlResult(response);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!EmptyUtils.isEmpty(getView())) {
                    getView().getContract().error(code, message);
                }
            }

            @Override
            public void requestSwitchDevice(JoinMeetResponse response) {
                if (!EmptyUtils.isEmpty(m)) {
                    // Forwards the join response itself, unchanged.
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
    public MainModel getModel() {
        // Each call constructs a fresh MainModel tied to this presenter.
        return new MainModel(this);
    }
}
