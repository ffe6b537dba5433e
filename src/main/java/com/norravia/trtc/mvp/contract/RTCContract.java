package com.norravia.trtc.mvp.contract;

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

/**
 * Describe: 会议中转界面界面的基础接口层
 * Model层 负责处理数据相关的业务以及接口对接
 * View层 负责实际页面的数据显示
 * Presenter层 主要负责衔接沟通Model层与View层
 */
public interface RTCContract {

    /**
     * Model层 负责对接请求参数 实际的接口请求地址
     */
    interface Model {

        /**
         * 查询会议用户列表
         *
         * @param request    请求实体
         *             {@link MeetPeopleRequest}
         * @param page 页码
         */

        void meetPeople(MeetPeopleRequest request, int page,boolean isShowLoading);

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

        /**
         * 刷新参会人员缓存
         * @param request
         */
        void reloadMeetingInfo(ReloadMeetingInfoRequest request);
    }

    /**
     * View层 负责数据处理结果的显示
     */
    interface View {

        /**
         * 返回接口处理的结果
         *
         * @param response response替换后的实体这里是{@link RTCContract.View}
         * @see RTCContract
         */
        void handlerMeetPeopleResult(BaseListResponse<MeetPeopleResponse> response, int page,boolean isShowLoading);

        /**
         * Carries the same id and state parameters as changeSetting. Unlike RTCCallContract, the
         * people-list methods here also pass isShowLoading through the request, the response and
         * the view.
         */
        void handlerChangeSettingResult(BaseResponse<ChangeSettingResponse> response,int id, int state);

        void handlerInviteParticipatoResult(BaseResponse<InviteParticipatoResponse> response);

        /**
         * Raw BaseResponse, so no payload type is declared.
         */
        void handlerCommitSharList(BaseResponse response);

        /**
         * 缓存结果回显刷新列表
         * @param response
         */
        void handlerReloadMeetingInfo(BaseResponse<ReloadMeetingInfoResponse> response);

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
        void requestMeetPeople(MeetPeopleRequest request, int page,boolean isShowLoading);

        /**
         * 接收会议人员列表数据
         *
         * @param response    返回结果
         * @param page 页码
         */
        void responseMeetPeople(BaseListResponse<MeetPeopleResponse> response, int page,boolean isShowLoading);

        /**
         * 请求会议人员状态修改接口
         *
         * @param request
         */
        void requestChangeSetting(ChangeSettingRequest request, int id, int state);

        /**
         * 接收会议人员状态修改结果
         *
         * @param response
         */
        void responseChangeSetting(BaseResponse<ChangeSettingResponse> response,int id, int state);

        void requestInviteParticipato(InviteParticipatoRequest request);

        void responseInviteParticipato(BaseResponse<InviteParticipatoResponse> response);

        /**
         * The parameter named response is the data to upload, of the same type
         * Model.commitSharList takes.
         */
        void requestCommitShareList(ShareCallBackResponseAndRequest response);

        void responseCommitShareList(BaseResponse response);

        /**
         * Request side of reloadMeetingInfo, which refreshes the participant cache.
         */
        void requestReloadMeetingInfo(ReloadMeetingInfoRequest request);

        /**
         * Receives a ReloadMeetingInfoResponse, matching View.handlerReloadMeetingInfo.
         */
        void responseReloadMeetingInfo(BaseResponse<ReloadMeetingInfoResponse> response);
        /**
         * 错误提示
         *
         * @param msg 提示字符串
         */
        void onError(int code, String msg);
    }
}
