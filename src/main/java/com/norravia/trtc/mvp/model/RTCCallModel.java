/*
 * Sends four meeting requests (invite, participant list, setting change and share-list commit)
 * through NetworkManager's meet API and turns each reply into a call on p.getContract(). Every
 * method builds an RxJava chain that runs the request on the io scheduler and delivers the
 * observer callbacks on the Android main thread. A reply whose code NetworkManager.isOk accepts
 * goes to the matching response method, and any other code or any stream error goes to onError
 * with a code and a message. Nothing is forwarded while EmptyUtils.isEmpty(p) is true, and the
 * returned contract keeps no fields, so its methods can be called in any order.
 */
package com.norravia.trtc.mvp.model;

import com.norravia.trtc.http.NetworkManager;
import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.InviteParticipatoRequest;
import com.norravia.trtc.http.bean.request.MeetPeopleRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;
import com.norravia.trtc.mvp.base.BaseModel;
import com.norravia.trtc.mvp.contract.RTCCallContract;
import com.norravia.trtc.mvp.present.RTCCallPresent;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The constructor's RTCCallPresent goes straight to BaseModel; the callbacks below reach their
 * receiver only through the inherited field p, checked again on every reply rather than once at
 * call time.
 */
public class RTCCallModel extends BaseModel<RTCCallPresent, RTCCallContract.Model> {

    public RTCCallModel(RTCCallPresent present) {
        super(present);
    }

    /**
     * Builds a new anonymous contract on every call; its methods keep nothing between calls and
     * only capture their own arguments, so contracts from separate calls behave the same.
     */
    @Override
    public RTCCallContract.Model getContract() {
        return new RTCCallContract.Model() {
            @Override
            public void invite(InviteParticipatoRequest InviteParticipatoRequest) {
                // The request object goes to the API whole; subscribeOn puts the network work on
                // the io pool and observeOn brings onNext and onError back to the main thread, so
                // the contract callbacks run where views can be touched.
                NetworkManager.getInstance().getMeetApi().requestInviteParticipato(InviteParticipatoRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<InviteParticipatoResponse>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse<InviteParticipatoResponse> inviteParticipatoResponseBaseResponse) {
                                // The else binds to the inner isOk check, not to the p check: with
                                // p empty the reply is dropped without any call, and with p
                                // present a rejected code goes to onError together with the
                                // server's own message.
                                if (!EmptyUtils.isEmpty(p))
                                    if (NetworkManager.isOk(inviteParticipatoResponseBaseResponse.getCode())) {
                                        p.getContract().responseInviteParticipato(inviteParticipatoResponseBaseResponse);
                                    } else {
                                        p.getContract().onError(inviteParticipatoResponseBaseResponse.getCode(), inviteParticipatoResponseBaseResponse.getMessage());
                                    }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failed stream has no server code, so the fixed value -2 is
                                // sent with throwable.toString(), which holds the class name as
                                // well as the message: an IOException with message "x" arrives as
                                // "java.io.IOException: x".
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void meetPeople(MeetPeopleRequest meetPeopleRequest, int type) {
                // Unlike invite, the request object is unpacked: meeting id, state and user id go
                // to the API as three separate arguments in that order, and type is never sent.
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
                                        // type is handed back exactly as meetPeople received it;
                                        // the anonymous observer captures the effectively final
                                        // parameter, because it never travelled with the request.
                                        p.getContract().responseMeetPeople(meetPeopleResponseBaseReponse, type);
                                    } else {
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
                // target and status are not part of the sent request; like type in meetPeople,
                // they are captured by the observer and returned unchanged with an accepted reply.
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
                                // Runs after the branch and outside the p check, so the reply is
                                // logged even when p is empty and nothing else is done with it.
                                LogUtils.d(changeSettingResponseBaseReponse.toString());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                                // Also outside the unbraced if, so every failure is logged whether
                                // or not p is present.
                                LogUtils.d(throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void commitSharList(ShareCallBackResponseAndRequest shareCallBackResponseAndRequest) {
                // The observer uses the raw BaseResponse type, so the reply's data stays untyped
                // here and only its code and message are read.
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
                                        // The whole response, not its data, is passed on, so the
                                        // receiver unwraps anything it needs.
                                        p.getContract().responseCommitShareList(baseResponse);
                                    } else {
                                        p.getContract().onError(baseResponse.getCode(), baseResponse.getMessage());
                                    }
                                LogUtils.d(baseResponse.toString());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Same -2 convention as the other methods, so callers of onError
                                // see one code for every stream failure across this contract.
                                if (!EmptyUtils.isEmpty(p))
                                    p.getContract().onError(-2, throwable.toString());
                                LogUtils.d(throwable.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }


        };

    }
}
