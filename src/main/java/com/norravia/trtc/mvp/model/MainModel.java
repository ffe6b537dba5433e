/*
 * Issues the main screen's meeting-list, join, join-with-URL and device-switch requests and
 * forwards the results to p's contract. Listing happens in two steps: listMeet builds the list
 * Observable and stores it in a field, then requestListMeets subscribes to it and passes an option
 * value through unchanged to responseResult. The other three requests are self-contained chains
 * that use the IO scheduler for work and the Android main thread for callbacks. Codes that fail
 * the ok check become contract errors, some codes send the response data in place of the message,
 * and stream failures report -1.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.request.MainRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.MainContract;
import com.norravia.trtc.mvp.present.MainPresent;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.StrUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BaseModel<MainPresent, MainContract.Model<MainRequest>> {

    /**
     * Shared between listMeet and requestListMeets; it is null until listMeet runs, and each
     * listMeet call replaces it with an Observable for the latest user id and state.
     */
    private Observable<BaseListResponse<MainResponse>> baseListResponseObservable = null;

    public MainModel(MainPresent p) {
        super(p);
    }

    @Override
    public MainContract.Model<MainRequest> getContract() {
        return new MainContract.Model<MainRequest>() {
            @Override
            public void listMeet(MainRequest mainRequest, int option) {
                // A null request is reported as error -1 with a fixed message, and the method
                // returns before any network call; this check runs only when p is non-empty by
                // EmptyUtils.
                if (!EmptyUtils.isEmpty(p) && mainRequest == null) {
                    p.getContract().onError(-1, "请求参数错误");
                    return;
                }
                // Only the user id and state of the request are passed; the resulting Observable
                // is kept in the field so requestListMeets can subscribe to it.
                baseListResponseObservable = NetworkManager.getInstance()
                        .getMeetApi()
                        .requestListMeeting(mainRequest.getUserId(), mainRequest.getState());
                // The request is started only when the API returned an Observable; a null result
                // ends the call with no callback at all.
                if (baseListResponseObservable != null) {
                    requestListMeets(option);
                }
            }

            @Override
            public void joinMeet(JoinMeetRequest request) {
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestJoinMeet(request)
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
                                        p.getContract().responseJoinMeetResult(joinMeetResponseBaseResponse);
                                    } else if (joinMeetResponseBaseResponse.getCode() == 20003) {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(), StrUtils.bean2Json(joinMeetResponseBaseResponse.getData()));
                                    } else {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(),
                                                joinMeetResponseBaseResponse.getMessage());

                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    // Join and device-switch failures use e.toString(), while list
                                    // failures in requestListMeets use e.getMessage().
                                    p.getContract().onError(-1, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void joinMeetWithUrl(JoinMeetRequest request) {
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestJoinMeetWithUrl(request)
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
                                        p.getContract().responseJoinmeetWithUrl(joinMeetResponseBaseResponse);
                                    } else if (joinMeetResponseBaseResponse.getCode() == 20003) {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(),
                                                StrUtils.bean2Json(joinMeetResponseBaseResponse.getData()));
                                    } else if(joinMeetResponseBaseResponse.getCode() == 20004) {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(), StrUtils.bean2Json(joinMeetResponseBaseResponse.getData()));
                                    } else if(joinMeetResponseBaseResponse.getCode() == 20009) {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(), StrUtils.bean2Json(joinMeetResponseBaseResponse.getData()));
                                    } else {
                                        p.getContract().onError(joinMeetResponseBaseResponse.getCode(),
                                                joinMeetResponseBaseResponse.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    p.getContract().onError(-1, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

            @Override
            public void switchDevice(JoinMeetResponse joinMeetResponse) {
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
                                        // On success only the unwrapped data reaches
                                        // responseSwitchDevice, not the whole BaseResponse.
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

    /**
     * Subscribes to whatever baseListResponseObservable holds, so it must run only after listMeet
     * has assigned the field; calling it again subscribes again to the same stored Observable,
     * possibly with a different option.
     */
    public void requestListMeets(int option) {
        baseListResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListResponse<MainResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("onSubscribe:");
                    }

                    @Override
                    public void onNext(BaseListResponse<MainResponse> baseListResponse) {
                        LogUtils.d("onNext:" + baseListResponse.toString());
                        if(!EmptyUtils.isEmpty(p)) {
                            if (NetworkManager.isOk(baseListResponse.getCode())) {
                                // option decides nothing here and is handed back with the list;
                                // for example, listMeet(req, 2) ends in responseResult(list, 2).
                                p.getContract().responseResult(baseListResponse, option);
                            } else {
                                p.getContract().onError(baseListResponse.getCode(), baseListResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError:" + e.getMessage());
                        if(!EmptyUtils.isEmpty(p)) {
                            // -1 marks a stream failure, with e.getMessage() as the text, which
                            // can be null.
                            p.getContract().onError(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete");
                    }
                });
    }
}
