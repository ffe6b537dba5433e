/*
 * Declares the Retrofit HTTP interface for the meeting client, where each method maps one backend
 * endpoint and returns an RxJava Observable that sends its request only when subscribed. Requests
 * carry a @Body object serialized by the configured converter, @Query values appended to the URL,
 * or nothing, as in requestGetUserInfo. Every path starts with "/", so Retrofit resolves it from
 * the root of the base URL's host and drops any path the base URL has. Most replies come wrapped
 * in BaseResponse for one object or BaseListResponse for a list. requestMeetingConfirm and
 * requestExistPassword are parsed straight into their own types, and requestCommitShareList uses a
 * raw BaseResponse.
 */
package com.norravia.trtc.http.api;

import com.norravia.trtc.http.bean.request.ChangeSettingRequest;
import com.norravia.trtc.http.bean.request.CreateMeetRequest;
import com.norravia.trtc.http.bean.request.DeleteVideoRequest;
import com.norravia.trtc.http.bean.request.InviteParticipatoRequest;
import com.norravia.trtc.http.bean.request.JoinMeetRequest;
import com.norravia.trtc.http.bean.request.MeetDetailRequest;
import com.norravia.trtc.http.bean.request.MeetVideoRequest;
import com.norravia.trtc.http.bean.request.Ticket2TokenRequest;
import com.norravia.trtc.http.bean.response.BaseListResponse;
import com.norravia.trtc.http.bean.response.BaseResponse;
import com.norravia.trtc.http.bean.response.ChangeSettingResponse;
import com.norravia.trtc.http.bean.response.CreateMeetResponse;
import com.norravia.trtc.http.bean.response.DeleteVideoResponse;
import com.norravia.trtc.http.bean.response.ExistPasswordResponse;
import com.norravia.trtc.http.bean.response.InviteParticipatoResponse;
import com.norravia.trtc.http.bean.response.JoinMeetResponse;
import com.norravia.trtc.http.bean.response.MainResponse;
import com.norravia.trtc.http.bean.response.MeetDetailResponse;
import com.norravia.trtc.http.bean.response.MeetPeopleResponse;
import com.norravia.trtc.http.bean.response.MeetVideoResponse;
import com.norravia.trtc.http.bean.response.MeetingConfirmResponse;
import com.norravia.trtc.http.bean.response.ReloadMeetingInfoResponse;
import com.norravia.trtc.http.bean.response.ShareCallBackResponseAndRequest;
import com.norravia.trtc.http.bean.response.Ticket2TokenResponse;
import com.norravia.trtc.http.bean.response.Token2UserInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods share types. requestCreateCall posts the same CreateMeetRequest and gets the
 * same CreateMeetResponse as requestCreateMeet. requestJoinMeet, requestJoinMeetWithUrl and
 * requestJoinCall all take JoinMeetRequest and return JoinMeetResponse, while requestSwitchDevice
 * posts a JoinMeetResponse as its body. requestMeetPeople2MeetingDetail and requestMeetPeople send
 * the same meetingId, state and userId query names but differ in path and element type. Query
 * meetingId values are longs, whereas requestExistPassword sends its String argument as meetingNo.
 * requestCreateToken repeats the declaration found in ZTApi.
 */
public interface MeetApi {
    /** 通过ticket换取访问后端接口的token
     */
    @POST("/oauth2-zt/component/api_create_ticket_token")
    Observable<BaseResponse<Ticket2TokenResponse>> requestCreateToken(
            @Body Ticket2TokenRequest body);

    /** 修改会议设置
     */
    @POST("/im-call/call/meeting/changeMeetingSettings")
    Observable<BaseResponse<ChangeSettingResponse>> requestChangeSetting(
            @Body ChangeSettingRequest body);

    /** 查询会议视频记录
     */
    @POST("/im-call/call/videoReplay/getByRoomNo")
    Observable<BaseListResponse<MeetVideoResponse>> requestMeetVideo(@Body MeetVideoRequest body);

    /** 移除会议视频
     */
    @POST("/im-call/call/videoReplay/deleteByMeetingNo")
    Observable<BaseResponse<DeleteVideoResponse>> requestDeleteVideo(@Body DeleteVideoRequest body);

    /** 获取我的基本信息
     */
    @GET("/user/ztSysUserInfo/getUserInfo")
    Observable<BaseResponse<Token2UserInfoResponse>> requestGetUserInfo();

    /** 变更录制视频的授权状态
     */
    @POST("/im-call/call/videoReplay/setAuthorization")
    Observable<BaseListResponse<MeetDetailResponse>> requestChangeMeetRecordAuthority(@Body MeetDetailRequest liveReplayAuthorizationReq);

    /** 创建会议
     */
    @POST("/im-call/call/meeting/create")
    Observable<BaseResponse<CreateMeetResponse>> requestCreateMeet(@Body CreateMeetRequest body);

    /** 加入会议
     */
    @POST("/im-call/call/meeting/joinMeeting")
    Observable<BaseResponse<JoinMeetResponse>> requestJoinMeet(@Body JoinMeetRequest body);

    /** 通过链接加入会议
     */
    @POST("/im-call/call/meeting/joinMeetingWithUrl")
    Observable<BaseResponse<JoinMeetResponse>> requestJoinMeetWithUrl(@Body JoinMeetRequest body);

    /** 获取会议列表
     */
    @GET("/im-call/call/meeting/listMeeting")
    Observable<BaseListResponse<MainResponse>> requestListMeeting(@Query("userId") String userId
            , @Query("state") int state);

    /** 查询参会人
     */
    @GET("/im-call/call/participator/listParticipatorByMeetingId")
    Observable<BaseListResponse<MeetDetailResponse>> requestMeetPeople2MeetingDetail(@Query("meetingId") long meetingId
            ,@Query("state") int state, @Query("userId") String userId);

    /** 发起呼叫
     */
    @POST("/im-call/call/meeting/meetingCall")
    Observable<BaseResponse<CreateMeetResponse>> requestCreateCall(@Body CreateMeetRequest body);

    /** 应答呼叫
     */
    @POST("/im-call/call/meeting/meetingReply")
    Observable<BaseResponse<JoinMeetResponse>> requestJoinCall(@Body JoinMeetRequest body);

    /** 按状态查询参会人
     */
    @GET("/im-call/call/participator/listByMeetingIdAndStatus")
    Observable<BaseListResponse<MeetPeopleResponse>> requestMeetPeople(@Query("meetingId") long meetingId
            ,@Query("state") int state, @Query("userId") String userId);

    /** 加入会议验证
     */
    @GET("/im-call/call/meeting/meetingConfirm")
    Observable<MeetingConfirmResponse> requestMeetingConfirm(@Query("meetingId") long meetingId
            , @Query("userId") String userId);

    /** 是否需要会议密码
     */
    @GET("/im-call/call/meeting/existPassword")
    Observable<ExistPasswordResponse> requestExistPassword(@Query("meetingNo") String userId);

    /** 重新加载会议详细信息
     */
    @GET("/im-call/call/meeting/getMeetingById")
    Observable<BaseResponse<ReloadMeetingInfoResponse>> requestReloadMeetingInfo(@Query("meetingId") long meetingId);

    /** 切换设备加入会议
     */
    @POST("/im-call/call/meeting/switchDeviceJoinMeeting")
    Observable<BaseResponse<JoinMeetResponse>> requestSwitchDevice(@Body JoinMeetResponse joinMeetResponse);

    /** 添加参与者
     */
    @POST("/im-call/call/participator/inviteParticipato")
    Observable<BaseResponse<InviteParticipatoResponse>> requestInviteParticipato(@Body InviteParticipatoRequest body);

    /** 确认要分享到的会议列表
     */
    @POST("/im-call/call/participator/inviteParticipator")
    Observable<BaseResponse> requestCommitShareList(@Body ShareCallBackResponseAndRequest requestAndRequest);



}
