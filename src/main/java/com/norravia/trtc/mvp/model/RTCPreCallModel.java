/*
 * Sends a join-meeting request and reports the outcome through p.getContract(): responseResult for
 * a code NetworkManager.isOk accepts, onError otherwise. The request runs on the io scheduler,
 * callbacks arrive on the Android main thread, and each observer stage writes a LogUtils entry.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.RTCPreCallContract;
import com.norravia.trtc.mvp.present.RTCPreCallPresent;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RTCPreCallModel extends BaseModel<RTCPreCallPresent, RTCPreCallContract.Model<JoinMeetRequest>> {

    public RTCPreCallModel(RTCPreCallPresent present) {
        super(present);

    }

    @Override
    public RTCPreCallContract.Model<JoinMeetRequest> getContract() {
        return new RTCPreCallContract.Model<JoinMeetRequest>() {
            @Override
            public void joinCall(JoinMeetRequest joinMeetRequest) throws Exception {
                // The whole JoinMeetRequest is sent; observeOn places every callback below on the
                // main thread.
                NetworkManager.getInstance().getMeetApi().requestJoinCall(joinMeetRequest).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new
                                Observer<BaseResponse<JoinMeetResponse>>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        LogUtils.d("onSubscribe:");

                                    }

                                    @Override
                                    public void onNext(BaseResponse<JoinMeetResponse> joinMeetResponse) {
                                        // Braces here keep the log and all three branches inside
                                        // the p check, so nothing is logged or delivered while p
                                        // is empty.
                                        if (!EmptyUtils.isEmpty(p)) {
                                            LogUtils.d("onNext:" + joinMeetResponse.toString());
                                            if (NetworkManager.isOk(joinMeetResponse.getCode())) {
                                                p.getContract().responseResult(joinMeetResponse);
                                            } else if (joinMeetResponse.getCode() == 20004) {
                                                // For code 20004 alone, the message slot carries the
                                                // reply's data serialized to JSON by
                                                // StrUtils.bean2Json instead of the server message,
                                                // so onError's receiver gets the payload for that
                                                // code.
                                                p.getContract().onError(joinMeetResponse.getCode(), StrUtils.bean2Json(joinMeetResponse.getData()));
                                            } else {
                                                p.getContract().onError(joinMeetResponse.getCode(), joinMeetResponse.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Stream failures use -1 here, not the -2 of the other
                                        // models, and getMessage rather than toString, so the text
                                        // may be null when the throwable has no message.
                                        LogUtils.d("onError:" + throwable.getMessage());
                                        if (!EmptyUtils.isEmpty(p))
                                            p.getContract().onError(-1, throwable.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogUtils.d("onComplete");
                                    }
                                });

            }
        };
    }
}
