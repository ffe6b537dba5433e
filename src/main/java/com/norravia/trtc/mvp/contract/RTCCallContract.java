package com.norravia.trtc.mvp.contract;

import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.InviteParticipatoRequest;
import com.norravia.trtc.http.bean.request.MeetPeopleRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;

/**
 * Describe: 会议中转界面界面的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface RTCCallContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     */
    interface Model {

        /**
         * 查询会议用户列表
         *
         * @param t    请求实体
         *             {@link MeetPeopleRequest}
         * @param page 页码
         */

        void meetPeople(MeetPeopleRequest t, int page);

        /**
         * 会议用户状态修改
         *
         * @param request 请求主体
         *                {@link ChangeSettingRequest}
         */
        void changeSetting(ChangeSettingRequest request, int id, int state);

        /**
         * 邀请人员信息
         * @param request
         */
        void invite(InviteParticipatoRequest request);

        /**
         * 通话记录状态上报
         * @param request
         */
        void commitSharList(ShareCallBackResponseAndRequest request);

    }

    /**
     * View层 负责数据处理结果的显示
     */
    interface View {

        /**
         * 返回接口处理的结果
         *
         * @param response response替换后的实体这里是{@link RTCCallContract.View}
         * @see RTCCallContract
         */
        void handlerMeetPeopleResult(BaseListResponse<MeetPeopleResponse> response, int page);

        /**
         * Carries the same id and state parameters as changeSetting, so the result can be tied to
         * the change that was requested.
         */
        void handlerChangeSettingResult(BaseResponse<ChangeSettingResponse> response,int id, int state);

        /**
         * Typed to InviteParticipatoResponse, the counterpart of invite's
         * InviteParticipatoRequest.
         */
        void handlerInviteParticipatoResult(BaseResponse<InviteParticipatoResponse> response);

        /**
         * Raw BaseResponse, so no payload type is declared for the upload result.
         */
        void handlerCommitSharList(BaseResponse response);

        /**
         * 错误提示
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        void error(int errorCode, String msg);
    }

    /**
     * Presenter层 衔接Model层与View层
     */
    interface Presenter {

        /**
         * 获取会议人员列表接口
         *
         * @param request 体
         *                {@link MeetPeopleRequest}
         * @param page    页码
         */
        void requestMeetPeople(MeetPeopleRequest request, int page);

        /**
         * 接收会议人员列表数据
         *
         * @param o    返回结果
         * @param page 页码
         */
        void responseMeetPeople(BaseListResponse<MeetPeopleResponse> o, int page);

        /**
         * 请求会议人员状态修改接口
         *
         * @param request
         */
        void requestChangeSetting(ChangeSettingRequest request, int id, int state);

        /**
         * 接收会议人员状态修改结果
         *
         * @param o
         */
        void responseChangeSetting(BaseResponse<ChangeSettingResponse> o,int id, int state);

        /**
         * This interface has no type parameters; every request and response type is fixed.
         */
        void requestInviteParticipato(InviteParticipatoRequest request);

        void responseInviteParticipato(BaseResponse<InviteParticipatoResponse> response);

        /**
         * The parameter named response is the outgoing data, of the same
         * ShareCallBackResponseAndRequest type that Model.commitSharList sends.
         */
        void requestCommitShareList(ShareCallBackResponseAndRequest response);

        /**
         * Raw BaseResponse, the same as View.handlerCommitSharList.
         */
        void responseCommitShareList(BaseResponse response);

        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
