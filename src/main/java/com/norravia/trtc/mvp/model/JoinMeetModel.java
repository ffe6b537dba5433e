/*
 * Holds the join-meeting network calls and forwards their results to p's contract. getContract
 * returns an anonymous Model with three independent requests: joining a meeting, the
 * exist-password request for a meeting number, and switching devices. Each request runs on the
 * RxJava IO scheduler with callbacks on the Android main thread, and a failure of any stream
 * reaches onError with code -1. Join and switch responses are sorted by code, while the password
 * response is forwarded as received.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.ExistPasswordRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ExistPasswordResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.JoinMeetContract;
import com.norravia.trtc.mvp.present.JoinMeetPresent;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JoinMeetModel extends BaseModel<JoinMeetPresent, JoinMeetContract.Model<JoinMeetRequest>> {

    public JoinMeetModel(JoinMeetPresent p) {
        super(p);
    }

    @Override
    public JoinMeetContract.Model<JoinMeetRequest> getContract() {
        return new JoinMeetContract.Model<JoinMeetRequest>() {
            @Override
            public void joinMeet(JoinMeetRequest request) throws Exception {
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestJoinMeet(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<JoinMeetResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                LogUtils.d("onSubscribe:");
                            }

                            @Override
                            public void onNext(BaseResponse<JoinMeetResponse> joinMeetResponseBaseResponse) {
                                LogUtils.d("onNext:" + joinMeetResponseBaseResponse.toString());
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(joinMeetResponseBaseResponse.getCode())) {
                                        p.getContract().responseResult(joinMeetResponseBaseResponse);
                                    }else if(joinMeetResponseBaseResponse.getCode() == 20004 || joinMeetResponseBaseResponse.getCode() == 20003){
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(), StrUtils.bean2Json(joinMeetResponseBaseResponse.getData()));
                                    } else {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(),
                                                joinMeetResponseBaseResponse.getMessage());

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Logs first, then reports -1 with e.getMessage(), which can be
                                // null for exceptions created without a message.
                                LogUtils.d("onError:" + e.getMessage());
                                if(!EmptyUtils.isEmpty(p)) {
                                    p.getContract().onError(-1, e.getMessage());
                                }
                            }


                            @Override
                            public void onComplete() {
                                LogUtils.d("onComplete");
                            }
                        });
            }

            @Override
            public void existPassword(ExistPasswordRequest existPasswordRequest) {
                // Only the meeting number is read from the request object; no other field of
                // ExistPasswordRequest is sent.
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestExistPassword(existPasswordRequest.getMeetingNo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ExistPasswordResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                LogUtils.d("onSubscribe:");
                            }

                            @Override
                            public void onNext(ExistPasswordResponse existPasswordResponse) {
                                LogUtils.d("onNext:" + existPasswordResponse.toString());
                                if (!EmptyUtils.isEmpty(p)) {
                                    p.getContract().responseExistPasswrodResult(existPasswordResponse);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.d("onError:" + e.getMessage());
                                if(!EmptyUtils.isEmpty(p)) {
                                    p.getContract().onError(-1, e.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {
                                LogUtils.d("onComplete");
                            }
                        });
            }

            @Override
            public void switchDevice(JoinMeetResponse joinMeetResponse) {
                // The JoinMeetResponse itself is sent as the request; on success only the
                // unwrapped getData() is passed on, unlike joinMeet, which forwards the whole
                // BaseResponse.
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestSwitchDevice(joinMeetResponse)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<JoinMeetResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<JoinMeetResponse> joinMeetResponseBaseResponse) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(joinMeetResponseBaseResponse.getCode())) {
                                        p.getContract().responseSwitchDevice(joinMeetResponseBaseResponse.getData());
                                    } else {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(),
                                                joinMeetResponseBaseResponse.getMessage());

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    // Uses e.toString(), which includes the exception class name,
                                    // unlike the e.getMessage() used by the other two requests in
                                    // this class.
                                    p.getContract().onError(-1, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        };
    }
}
