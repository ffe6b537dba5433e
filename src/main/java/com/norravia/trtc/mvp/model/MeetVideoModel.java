/*
 * Loads a meeting's video list and deletes videos through NetworkManager's meet API, passing the
 * results to p's contract. Each method sends its request object as it is, runs the call on the
 * RxJava IO scheduler and receives callbacks on the Android main thread. Ok codes go to the
 * matching response method, other codes go to onError with the server message, and stream failures
 * go to onError with -1. The two requests are independent of each other.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.DeleteVideoRequest;
import com.norravia.trtc.http.bean.request.MeetVideoRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.DeleteVideoResponse;
import com.norravia.trtc.http.bean.response.MeetVideoResponse;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.MeetVideoContract;
import com.norravia.trtc.mvp.present.MeetVideoPresent;
import com.norravia.trtc.utils.EmptyUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MeetVideoModel extends BaseModel<MeetVideoPresent, MeetVideoContract.Model<MeetVideoRequest>> {

    private Observable<BaseListResponse<MeetVideoResponse>> baseListResponseObservable = null;
    public MeetVideoModel(MeetVideoPresent meetVideoPresent) {
        super(meetVideoPresent);
    }

    @Override
    public MeetVideoContract.Model<MeetVideoRequest> getContract() {
        // A new anonymous instance is built on each getContract call, and it has no fields of its
        // own.
        return new MeetVideoContract.Model<MeetVideoRequest>() {
            @Override
            public void meetVideo(MeetVideoRequest request) {
                // The list request takes the whole MeetVideoRequest, and its result is a list
                // response that is checked by code below.
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestMeetVideo(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseListResponse<MeetVideoResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseListResponse<MeetVideoResponse> response) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(response.getCode())) {
                                        // The full list response, not just its data, is handed on
                                        // when the code passes NetworkManager.isOk.
                                        p.getContract().responseMeetVideoResult(response);
                                    } else {
                                        p.getContract().onError(response.getCode(), response.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    // e.toString() includes the exception class name, so the error
                                    // text is present even when getMessage() is null.
                                    p.getContract().onError(-1, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void videoDelete(DeleteVideoRequest request) {
                // Deletion is read as a single-object BaseResponse, not the list response used by
                // meetVideo.
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestDeleteVideo(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<DeleteVideoResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<DeleteVideoResponse> deleteVideoResponse) {
                                // This needs a presenter. A non-ok code is reported through
                                // onError with the server's own message.
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(deleteVideoResponse.getCode())) {
                                        // The whole BaseResponse is forwarded, so the receiver
                                        // reads getData() itself.
                                        p.getContract().responseDeleteVideoResult(deleteVideoResponse);
                                    } else {
                                        p.getContract().onError(deleteVideoResponse.getCode(), deleteVideoResponse.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures raised by the stream reach the presenter as -1 with
                                // e.toString().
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

}
