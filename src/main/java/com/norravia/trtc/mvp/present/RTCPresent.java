/*
 * Presenter for the RTC screen that passes requests down through m and passes results back up to
 * the view. getContract builds an RTCContract.Presenter whose request methods call paramError when
 * EmptyUtils finds the request or m empty. Otherwise they hand the request, with any type, onView
 * or isCloseCurrentPeople values, unchanged to m.getContract(). Its response methods and onError
 * work the other way: they drop the result silently when getView() is empty, and otherwise forward
 * it to the matching handler on the view's contract. Both directions only relay, and this class
 * keeps no state of its own.
 */
package com.norravia.trtc.mvp.present;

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
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.mvp.base.BasePresenter;
import com.norravia.trtc.mvp.contract.RTCContract;
import com.norravia.trtc.mvp.model.RTCModel;
import com.norravia.trtc.utils.EmptyUtils;

public class RTCPresent extends BasePresenter<RTCActivity, RTCModel, RTCContract.Presenter>
{

    @Override
    public RTCContract.Presenter getContract()
    {
        // Each call returns a new anonymous instance. It reads m and getView() at the moment a
        // method runs, not when the contract was built, so it always sees their current values.
        return new RTCContract.Presenter()
        {
            @Override
            public void requestInviteParticipato(InviteParticipatoRequest request)
            {
                // The m check guards the m.getContract() call below. A failed check goes through
                // paramError, which in turn does nothing if the view is empty.
                if(EmptyUtils.isEmpty(request) || EmptyUtils.isEmpty(m))
                {
                    paramError();
                    return;
                }

                m.getContract().invite(request);
            }

            @Override
            public void requestMeetPeople(MeetPeopleRequest request, int type , boolean isCloseCurrentPeople)
            {
                if(EmptyUtils.isEmpty(request) || EmptyUtils.isEmpty(m))
                {
                    paramError();
                    return;
                }

                // type and isCloseCurrentPeople are not read here, only passed on.
                // responseMeetPeople takes the same pair, so the view handler can receive them.
                m.getContract().meetPeople(request,type , isCloseCurrentPeople);
            }

            @Override
            public void requestChangeSetting(ChangeSettingRequest request, int type, int onView)
            {
                if(EmptyUtils.isEmpty(request) || EmptyUtils.isEmpty(m))
                {
                    paramError();
                    return;
                }

                m.getContract().changeSetting(request,type,onView);
            }

            @Override
            public void requestCommitShareList(ShareCallBackResponseAndRequest request)
            {
                if(EmptyUtils.isEmpty(request) || EmptyUtils.isEmpty(m))
                {
                    paramError();
                    return;
                }

                m.getContract().commitSharList(request);
            }

            @Override
            public void requestReloadMeetingInfo(ReloadMeetingInfoRequest request)
            {
                if(EmptyUtils.isEmpty(request) || EmptyUtils.isEmpty(m))
                {
                    paramError();
                    return;
                }

                m.getContract().reloadMeetingInfo(request);
            }

            @Override
            public void responseInviteParticipato(BaseResponse<InviteParticipatoResponse> response)
            {
                // A result that arrives once the view is empty is discarded, and no handler runs
                // for it.
                if(EmptyUtils.isEmpty(getView())) return;

                getView().getContract().handlerInviteParticipatoResult(response);
            }

            @Override
            public void responseMeetPeople(BaseListResponse<MeetPeopleResponse> response, int type, boolean isCloseCurrentPeople)
            {
                if(EmptyUtils.isEmpty(getView())) return;

                getView().getContract().handlerMeetPeopleResult(response,type,isCloseCurrentPeople);
            }

            @Override
            public void responseChangeSetting(BaseResponse<ChangeSettingResponse> response, int type, int onView)
            {
                if(EmptyUtils.isEmpty(getView())) return;

                getView().getContract().handlerChangeSettingResult(response,type,onView);
            }

            @Override
            public void responseCommitShareList(BaseResponse response)
            {
                if(EmptyUtils.isEmpty(getView())) return;

                getView().getContract().handlerCommitSharList(response);
            }

            @Override
            public void responseReloadMeetingInfo(BaseResponse<ReloadMeetingInfoResponse> response)
            {
                if(EmptyUtils.isEmpty(getView())) return;

                getView().getContract().handlerReloadMeetingInfo(response);
            }

            // Errors reach the same view error method that paramError uses; paramError always
            // passes code -1.
            @Override
            public void onError(int errorCode, String errorMessage)
            {
                if(EmptyUtils.isEmpty(getView())) return;

                getView().getContract().error(errorCode,errorMessage);
            }
        };
    }

    @Override
    public RTCModel getModel()
    {
        // A new RTCModel is built on every call, with this presenter as its constructor argument.
        return new RTCModel(this);
    }


    //参数为空
    public void paramError()
    {
        if(EmptyUtils.isEmpty(getView())) return;

        // Reports a fixed code of -1 with a message saying the parameter was empty.
        getView().getContract().error(-1,"参数为空");
    }

}
