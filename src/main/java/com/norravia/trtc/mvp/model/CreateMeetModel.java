/*
 * Sends a create-meeting request through NetworkManager's meet API and hands the outcome to p's
 * contract. getContract builds the Model, whose createMeet runs the request on the RxJava IO
 * scheduler and delivers callbacks on the Android main thread. Each response is sorted by code
 * into a success call, a data-carrying error for code 20004, or a message-carrying error, and
 * stream failures become code -1.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.CreateMeetRequest;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.CreateMeetContract;
import com.norravia.trtc.mvp.present.CreateMeetPresent;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateMeetModel extends BaseModel<CreateMeetPresent, CreateMeetContract.Model<CreateMeetRequest>> {


    public CreateMeetModel(CreateMeetPresent p) {
        super(p);
    }


    @Override
    public CreateMeetContract.Model<CreateMeetRequest> getContract() {
        // A new anonymous instance is returned on every call and it holds no fields, so each
        // createMeet call issues one independent request.
        return new CreateMeetContract.Model<CreateMeetRequest>() {

            @Override
            public void createMeet(CreateMeetRequest request) {
                // subscribeOn moves the network call to the IO scheduler and observeOn hands every
                // callback below to the main thread, so the contract methods run on the UI thread.
                NetworkManager.getInstance()
                        .getMeetApi()
                        .requestCreateMeet(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<CreateMeetResponse>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<CreateMeetResponse> createMeetResponseBaseResponse) {
                                LogUtils.d("onNext:" + createMeetResponseBaseResponse.toString());
                                // When p is empty by EmptyUtils the response is only logged and
                                // nothing else happens.
                                if(!EmptyUtils.isEmpty(p)) {
                                    if (NetworkManager.isOk(createMeetResponseBaseResponse.getCode())) {
                                        p.getContract().responseResult(createMeetResponseBaseResponse);
                                    } else if(20004 == createMeetResponseBaseResponse.getCode()) {
                                        p.getContract().onError(createMeetResponseBaseResponse.getCode(), StrUtils.bean2Json(createMeetResponseBaseResponse.getData()));
                                    }else {
                                        p.getContract().onError(createMeetResponseBaseResponse.getCode(),
                                                createMeetResponseBaseResponse.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(!EmptyUtils.isEmpty(p)) {
                                    // Transport and parsing failures use code -1 to keep them
                                    // apart from server codes; e.getMessage() can be null for
                                    // exceptions built without a message.
                                    p.getContract().onError(-1, e.getMessage());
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
