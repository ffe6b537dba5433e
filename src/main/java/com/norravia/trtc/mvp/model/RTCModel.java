/*
 * Sends five meeting requests through NetworkManager's meet API and reports each reply on
 * p.getContract(), with the request on the io scheduler and the callbacks on the Android main
 * thread. An accepted code per NetworkManager.isOk goes to the matching response method, a
 * rejected one goes to onError with the server's code and message, and a stream failure goes to
 * onError with -2 and the throwable's text. Next to the shared invite, change-setting and
 * share-list calls, meetPeople also carries an isJustRefreshTab flag back to its callback, and
 * reloadMeetingInfo fetches a meeting by its id alone. The contract keeps no fields, and every
 * delivery is skipped while EmptyUtils.isEmpty(p) is true.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.InviteParticipatoRequest;
import com.norravia.trtc.http.bean.request.MeetPeopleRequest;
import com.norravia.trtc.http.bean.request.ReloadMeetingInfoRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.ReloadMeetingInfoResponse;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.RTCContract;
import com.norravia.trtc.mvp.present.RTCPresent;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * BaseModel receives the RTCPresent given to the constructor; every observer below looks up p at
 * reply time, so a reply arriving after p has become empty is simply dropped.
 */
public class RTCModel extends BaseModel<RTCPresent, RTCContract.Model> {

    public RTCModel(RTCPresent present) {
        super(present);
    }

    /**
     * Each call yields a fresh anonymous contract holding only captured method arguments, so
     * callers can fetch it once or on every use with the same effect.
     */
    @Override
    public RTCContract.Model getContract() {
        return new RTCContract.Model() {
            @Override
            public void invite(InviteParticipatoRequest InviteParticipatoRequest) {
                // The request object is sent as is; the io scheduler does the network work and the
                // reply is observed on the main thread.
                NetworkManager.getInstance().getMeetApi().requestInviteParticipato(InviteParticipatoRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<InviteParticipatoResponse>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse<InviteParticipatoResponse> inviteParticipatoResponseBaseResponse) {
                                // Without braces the else pairs with the isOk test: an empty p
                                // ends the callback silently, otherwise a rejected code is
                                // reported through onError with the server's message.
                                if (!EmptyUtils.isEmpty(p))
                                    if (NetworkManager.isOk(inviteParticipatoResponseBaseResponse.getCode())) {
                                        p.getContract().responseInviteParticipato(inviteParticipatoResponseBaseResponse);
                                    } else {
                                        p.getContract().onError(inviteParticipatoResponseBaseResponse.getCode(), inviteParticipatoResponseBaseResponse.getMessage());
                                    }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // With no server reply there is no server code, so -2 marks a
                                // stream failure and throwable.toString() supplies class name plus
                                // message.
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void meetPeople(MeetPeopleRequest meetPeopleRequest, int type, boolean isJustRefreshTab) {
                // Only meeting id, state and user id are read from the request and passed as
                // separate arguments; type and isJustRefreshTab stay on the device.
                NetworkManager.getInstance().getMeetApi().requestMeetPeople(meetPeopleRequest.getMeetingId(), meetPeopleRequest.getState(), meetPeopleRequest.getUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseListResponse<MeetPeopleResponse>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseListResponse<MeetPeopleResponse> meetPeopleResponseBaseReponse) {
                                if (!EmptyUtils.isEmpty(p))
                                    if (NetworkManager.isOk(meetPeopleResponseBaseReponse.getCode())) {
                                        // Both extra parameters are captured by the observer and
                                        // returned as received, so a call with type 1 and
                                        // isJustRefreshTab true gets 1 and true back alongside the
                                        // list.
                                        p.getContract().responseMeetPeople(meetPeopleResponseBaseReponse, type, isJustRefreshTab);
                                    } else {
                                        // A list reply with a rejected code reaches onError in the
                                        // same way as a single-object reply, using its code and
                                        // message.
                                        p.getContract().onError(meetPeopleResponseBaseReponse.getCode(), meetPeopleResponseBaseReponse.getMessage());
                                    }

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

            @Override
            public void changeSetting(ChangeSettingRequest changeSettingRequest, int target, int status) {
                // target and status are not sent; they are captured and echoed back only when the
                // reply code is accepted.
                NetworkManager.getInstance().getMeetApi().requestChangeSetting(changeSettingRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<ChangeSettingResponse>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse<ChangeSettingResponse> changeSettingResponseBaseReponse) {
                                if (!EmptyUtils.isEmpty(p))
                                    if (NetworkManager.isOk(changeSettingResponseBaseReponse.getCode())) {
                                        p.getContract().responseChangeSetting(changeSettingResponseBaseReponse, target, status);
                                    } else {
                                        p.getContract().onError(changeSettingResponseBaseReponse.getCode(), changeSettingResponseBaseReponse.getMessage());
                                    }
                                // Outside the p check, so the reply is logged even when no
                                // callback is made.
                                LogUtils.d(changeSettingResponseBaseReponse.toString());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                                // Runs for every failure, independent of whether p is present.
                                LogUtils.d(throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void commitSharList(ShareCallBackResponseAndRequest shareCallBackResponseAndRequest) {
                // Raw BaseResponse: only code and message are inspected, and the response is
                // forwarded whole on success.
                NetworkManager.getInstance().getMeetApi().requestCommitShareList(shareCallBackResponseAndRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                if (!EmptyUtils.isEmpty(p))
                                    if (NetworkManager.isOk(baseResponse.getCode())) {
                                        p.getContract().responseCommitShareList(baseResponse);
                                    } else {
                                        p.getContract().onError(baseResponse.getCode(), baseResponse.getMessage());
                                    }
                                // Logs regardless of p, after the success or error callback has
                                // already run.
                                LogUtils.d(baseResponse.toString());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                                // Logged after onError has been delivered, so logging never delays
                                // the callback.
                                LogUtils.d(throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void reloadMeetingInfo(ReloadMeetingInfoRequest reloadMeetingInfoRequest) {
                // Only the meeting id leaves the request object; no other field of
                // ReloadMeetingInfoRequest is read here.
                NetworkManager.getInstance().getMeetApi().requestReloadMeetingInfo(reloadMeetingInfoRequest.getMeetingId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<ReloadMeetingInfoResponse>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse<ReloadMeetingInfoResponse> reloadMeetingInfoResponseBaseResponse) {
                                if (!EmptyUtils.isEmpty(p))
                                    if (NetworkManager.isOk(reloadMeetingInfoResponseBaseResponse.getCode())) {
                                        // The full typed response is forwarded, leaving extraction
                                        // of the ReloadMeetingInfoResponse data to the receiver.
                                        p.getContract().responseReloadMeetingInfo(reloadMeetingInfoResponseBaseResponse);
                                    } else {
                                        // A rejected reload code surfaces through the same onError
                                        // as the other methods, so the receiver cannot tell from
                                        // the callback alone which request failed.
                                        p.getContract().onError(reloadMeetingInfoResponseBaseResponse.getCode(), reloadMeetingInfoResponseBaseResponse.getMessage());
                                    }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // The same -2 code and toString text as the other methods; unlike
                                // changeSetting and commitSharList, this failure is not logged.
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        };

    }
}
