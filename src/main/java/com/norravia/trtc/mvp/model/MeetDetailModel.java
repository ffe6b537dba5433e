/*
 * Fetches a meeting's detail list and changes its record authority, forwarding each result to p's
 * contract. Both methods reject a null request with error -1 before any network call, run the
 * request on the RxJava IO scheduler and deliver callbacks on the Android main thread. Ok codes
 * reach responseResult or responseChangeRecordAutorityResult, other codes reach onError with the
 * server message, and stream failures report -1 with e.toString().
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.MeetDetailRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.MeetDetailResponse;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.MeetDetailContract;
import com.norravia.trtc.mvp.present.MeetDetailPresent;
import com.norravia.trtc.utils.EmptyUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MeetDetailModel extends BaseModel<MeetDetailPresent, MeetDetailContract.Model<MeetDetailRequest>> {

    public MeetDetailModel(MeetDetailPresent p) {
        super(p);
    }

    @Override
    public MeetDetailContract.Model<MeetDetailRequest> getContract() {
        return new MeetDetailContract.Model<MeetDetailRequest>() {
            @Override
            public void getMeetDetail(MeetDetailRequest request, int option) {
                // The fixed-message error and early return happen only when p is non-empty by
                // EmptyUtils and the request is null.
                if (!EmptyUtils.isEmpty(p) && request == null) {
                    p.getContract().onError(-1, "请求参数错误");
                    return;
                }
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestMeetPeople2MeetingDetail(request.getMeetingId(), request.getState(), request.getUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseListResponse<MeetDetailResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseListResponse<MeetDetailResponse> baseListResponse) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(baseListResponse.getCode())) {
                                        // option is handed back unchanged with the list, so a call
                                        // to getMeetDetail(req, 1) ends in responseResult(list,
                                        // 1).
                                        p.getContract().responseResult(baseListResponse, option);
                                    } else {
                                        p.getContract().onError(baseListResponse.getCode(), baseListResponse.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    // e.toString() includes the exception class name, so the text
                                    // is present even when getMessage() is null.
                                    p.getContract().onError(-1, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void setMeetRecordAuthority(MeetDetailRequest request) {
                if (!EmptyUtils.isEmpty(p) && request == null) {
                    p.getContract().onError(-1, "请求参数错误");
                    return;
                }
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestChangeMeetRecordAuthority(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseListResponse<MeetDetailResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseListResponse<MeetDetailResponse> baseListResponse) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(baseListResponse.getCode())) {
                                        // On success the full list response is forwarded; on
                                        // failure only the code and message go on.
                                        p.getContract().responseChangeRecordAutorityResult(baseListResponse);
                                    } else {
                                        p.getContract().onError(baseListResponse.getCode(), baseListResponse.getMessage());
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

}
