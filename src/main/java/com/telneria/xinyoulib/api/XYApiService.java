/*
 * Declares the HTTP contract the library uses to reach its backend, one abstract method per
 * endpoint, grouped by banner comments into ticket/token, web upload and log, workbench, red
 * envelope and transfer, and IM areas such as messages, sessions, friends, address book, groups,
 * custom emoji, jielong, collection and group announcements. A Retrofit instance turns the
 * interface into a client, and each call builds its request from the method's annotations and
 * arguments. Most methods return a cold RxJava Single of BaseRes<T>, so nothing goes over the
 * network until it is subscribed, and each subscription sends a fresh request. Most POST methods
 * take a ready-made RequestBody, so the caller decides the exact JSON shape; only the jielong and
 * collect methods pass beans for the configured converter to serialize. The interface holds no
 * state, and its methods can be called in any order.
 */
package com.telneria.xinyoulib.api;

import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.bean.CollectAdd;
import com.telneria.xinyoulib.api.bean.CollectGetList;
import com.telneria.xinyoulib.api.bean.ImageInfo;
import com.telneria.xinyoulib.api.bean.JieLongAddRequestInfo;
import com.telneria.xinyoulib.api.bean.JieLongCreateRequestInfo;
import com.telneria.xinyoulib.chat.bean.XYHistoryMessage;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.common.bean.AnalysisUrl;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;
import com.telneria.xinyoulib.common.bean.AwardSendData;
import com.telneria.xinyoulib.common.bean.ClickToReceiveCoupon;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.ConversationInfo;
import com.telneria.xinyoulib.common.bean.CustomEmoji;
import com.telneria.xinyoulib.common.bean.Department;
import com.telneria.xinyoulib.common.bean.DirectReceiveCouponInfo;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementNoticeTips;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementRes;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.GroupMemberData;
import com.telneria.xinyoulib.common.bean.GroupMsgReadRes;
import com.telneria.xinyoulib.common.bean.GroupQuestionRes;
import com.telneria.xinyoulib.common.bean.HistoryChatMonthPackage;
import com.telneria.xinyoulib.common.bean.LoginJsonData;
import com.telneria.xinyoulib.common.bean.OssTempSts;
import com.telneria.xinyoulib.common.bean.QRCodeRespData;
import com.telneria.xinyoulib.common.bean.ReceivedEnvelopes;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.bean.RedSendData;
import com.telneria.xinyoulib.common.bean.ScanQrCodeGroupInfoRes;
import com.telneria.xinyoulib.common.bean.SearchContactRes;
import com.telneria.xinyoulib.common.bean.SearchGroup;
import com.telneria.xinyoulib.common.bean.SentEnvelopes;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.bean.StaffBean;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.bean.TokenRes;
import com.telneria.xinyoulib.common.bean.TransferResult;
import com.telneria.xinyoulib.common.bean.TransferSendData;
import com.telneria.xinyoulib.common.bean.UserAccountVerifyData;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.telneria.xinyoulib.common.bean.ViewDetail;
import com.telneria.xinyoulib.common.bean.ZtSysDepartmentEmployeesRes;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.platform.http.code.entity.User;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface XYApiService {

    /**
     * 以表单方式请求给定地址，流式返回响应体
     * @param url 请求地址
     * @param s 表单字段 url
     * @return 响应体
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @Streaming//大文件下载一定要加（可防止OOM）
    @POST("{url}")
    Single<ResponseBody> parseChatBack(@Path(value = "url", encoded = true) String url, @Field("url") String s);

    /**
     * Although this is a POST, the map is sent as query parameters with no body; Retrofit turns
     * each value into a string, and a null value in the map makes Retrofit throw before any
     * request is sent. The data is decoded into LoginJsonData inside BaseRes.
     */
    @Deprecated
    @POST("/im-control/notoken/userClientLoginV2")
    Single<BaseRes<LoginJsonData>> login(@QueryMap Map<String, Object> args);

    /**
     * Like login, the arguments travel as query parameters on a POST without a body, so a null map
     * value fails when the request is built. The result is the platform User entity wrapped in
     * BaseRes.
     */
    @Deprecated
    @POST("/im-control/getUserInfoByCompId")
    Single<BaseRes<User>> getUserInfo(@QueryMap Map<String, Object> args);

    // =================================== Token相关API接口 START =========================================
    /**
     * 拉取本地包对应的债坛TOKEN
     */
    @POST("/oauth2-zt/component/api_create_ticket_token")
    Single<BaseRes<TokenRes>> getTicket2Token(@Body RequestBody body);

    /**
     * 拉取本地包对应的债坛TICKET
     */
    @POST("/oauth2-zt/api_create_ticket_redirect_token")
    Single<BaseRes<TicketRes>> getTicket(@Body RequestBody body);
    // =================================== Token相关API接口 END =========================================

    // ===================================  WEB时会用到的相关API接口 START =========================================
    @GET("/file/upload/sts/token")
    Single<BaseRes<OssTempSts>> getSts();

    /**
     * 上报Web异常日志
     */
    @POST(value = "https://logs.example/reim-im/notoken/web/logs")
    Single<BaseRes<Object>> collectErrorLogs(@Body RequestBody body);

    // ===================================  WEB时会用到的相关API接口 END =========================================

    // ===================================  工作台相关API接口 START =========================================

    /**
     * 拉取工作台所有二维码链接
     */
    @GET("/workflow/getQRCodePageUrl")
    Single<BaseRes<QRCodeRespData>> getQRCodePageUrl(@Query("pid") String pid);

    // ===================================  工作台相关API接口 END =========================================

    // ===================================  红包相关API接口 START =========================================
    /**
     * Get envelope info
     */
    @GET("/telneria-red-envelope/busiRedEnvelopeRecord/clickRedEnvelope")
    Single<BaseRes<EnvelopeInfo>> getEnvelopeInfo(@Query("id") String redEnvelopeId, @Query("type") String type);

    /**
     * 拉取历史成员阅读列表
     */
    @POST("/reim-im/data/getMsgRead")
    Single<BaseRes<GroupMsgReadRes>> getGroupHistoryMsgRead(@Body RequestBody body);

    /**
     * 查看红包详情
     */
    @GET("/telneria-red-envelope/busiRedEnvelopeRecord/getRedEnvelopeRecordVO")
    Single<BaseRes<ViewDetail>> viewEnvelopeDetail(@Query("id") String redEnvelopeId);

    /**
     * 红包广发
     */
    @POST("/telneria-red-envelope/busiRedEnvelopeRecord/giftRedEnvelope")
    Single<BaseRes<RedSendData>> redSend(@Body RequestBody body);

    /**
     * 点领栈中优惠券领取实现
     */
    @GET("/telneria-red-envelope/marketCouponReceiveRecord/insertCouponReceiveRecord")
    Single<BaseRes<ClickToReceiveCoupon>> clickToReceiveCoupon(@Query("couponId") String couponId, @Query("ticket") String ticket);

    /**
     * The first Java argument is sent under the query key id, together with the ticket. The data
     * is decoded into the nested DirectReceiveCouponInfo.CouponInfo type, while
     * receiveCouponDirectly decodes the outer DirectReceiveCouponInfo; a change to either bean
     * affects only its own endpoint.
     */
    @GET("/telneria-red-envelope/marketCouponReceiveRecord/selectManageCouponById")
    Single<BaseRes<DirectReceiveCouponInfo.CouponInfo>> couponDetail(@Query("id") String redEnvelopeId, @Query("ticket") String ticket);

    /**
     * 马上抢红包
     */
    @GET("/telneria-red-envelope/busiRedEnvelopeRecord/receiveRedEnvelope")
    Single<BaseRes<SnatchResult>> openEnvelope(@QueryMap Map<String, String> map);


    /**
     * 查看转账详情
     */
    @GET("/telneria-red-envelope/transfer/getById")
    Single<BaseRes<TransferResult>> viewTransferDetail(@Query("id") String redEnvelopeId);

    /**
     * 转账
     */
    @POST("/telneria-red-envelope/transfer")
    Single<BaseRes<TransferSendData>> transferSend(@Body RequestBody body);


    /**
     * 打赏
     */
    @POST("/telneria-red-envelope/reportReward/reward")
    Single<BaseRes<AwardSendData>> rewardSend(@Body RequestBody body);



    /**
     * 获取我发送的红包记录
     */
    @GET("/telneria-red-envelope/busiRedEnvelopeRecord/mySendRedEnvelope")
    Single<BaseRes<SentEnvelopes>> getMySentEnvelopes(
            @Query("pageSize") String pageSize,
            @Query("staCreateTime") String staCreateTime,
            @Query("endCreateTime") String endCreateTime
    );

    /**
     * 获取我收到的红包记录
     */
    @GET("/telneria-red-envelope/busiRedEnvelopeRecord/myReceiveRedEnvelope")
    Single<BaseRes<ReceivedEnvelopes>> getReceivedEnvelopes(
            @Query("pageSize") String pageSize,
            @Query("staReceiveTime") String staReceiveTime,
            @Query("endReceiveTime") String endReceiveTime
    );

    /**
     * 查询多个用户的账户信息
     */
    @POST("/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserDataMany")
    Single<BaseRes<List<UserPitchAccountVerifyData>>> userPitchAccountVerify(@Body RequestBody body);

    /**
     * 查询单个用户的账户信息
     */
    @GET("/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserData")
    Single<UserAccountVerifyData> userAccountVerify(@Query("ids") String ids);


    /**
     * Get a direct coupon
     */
    @GET("/telneria-red-envelope/marketCouponReceiveRecord/probabilityAcquisitionMarketCouponById")
    Single<BaseRes<DirectReceiveCouponInfo>> receiveCouponDirectly(@Query("ticket") String ticket);

    // ===================================  红包相关API接口 END =========================================

    // ===================================  IM相关API接口 START =========================================
    // message
    /**
     * Get incremental offline messages
     */
    @POST("/reim-im/data/getByTime")
    Single<BaseRes<List<XYChatMessage>>> getIncrementalOfflineMessage(@Body RequestBody body);

    /**
     * Get history record messages
     */
    @POST("/reim-im/data/init")
    Single<BaseRes<XYHistoryMessage>> getHistoryRecordMessage();

    /**
     * This call goes to the im-control service rather than reim-im, with the caller's prebuilt
     * body. The data is a list of HistoryChatMonthPackage, one element per entry the server
     * returns.
     */
    @POST("/im-control/search-api/chatBack/getChatPackage")
    Single<BaseRes<List<HistoryChatMonthPackage>>> getHistoryChatPackage(@Body RequestBody body);

    /**
     * Get messages by message ids
     */
    @POST("/reim-im/message/getByMsids")
    Single<BaseRes<List<XYChatMessage>>> getMsgsByIds(@Body RequestBody body);

    /**
     * Get read single messages by message id list
     */
    @POST("/reim-im/message/getSingleReadByMsidList")
    Single<BaseRes<List<Long>>> getSingleReadByMsidList(@Body RequestBody body);

    /**
     * Get read work messages by message id list
     */
    @POST("/reim-im/message/getWorkReadByMsidList")
    Single<BaseRes<List<Long>>> getWorkReadByMsidList(@Body RequestBody body);

    /**
     * Notify IM badge
     */
    @POST("/telneria-push/api/setImBadge")
    Single<BaseRes<Object>> notifyImBadge(@Body RequestBody body);

    /**
     * Create group Session
     */
    @POST("/reim-im/group/create")
    Single<BaseRes<Object>> createGroupConversation(@Body RequestBody body);

    /**
     * Delete User Session
     */
    @POST("/reim-im/session/deleteUser")
    Single<BaseRes<Object>> deleteSession(@Body RequestBody body);

    /**
     * Delete work Session
     */
    @POST("/reim-im/session/delete/sys")
    Single<BaseRes<Object>> deleteWorkConversation(@Body RequestBody body);

    /**
     * Get a group of people information
     */
    @GET("/reim-im/group/getById")
    Single<BaseRes<GroupMemberData>> getGroupMember(@Query("id") String groupId);

    /**
     * Get group Session Information
     */
    @GET("/reim-im/group/getById")
    Single<BaseRes<ConversationInfo>> getC2GroupConversationInfo(@Query("id") String id);

    /**
     * pull group qrcode
     */
    @POST("/reim-im/member/qrcode")
    Single<BaseRes<String>> getGroupQrCodeInfo(@Body RequestBody body);

    /**
     * pull qrcode group info
     */
    @POST("/reim-im/member/scanQrcode")
    Single<BaseRes<ScanQrCodeGroupInfoRes>> getScanQrCodeGroupInfo(@Body RequestBody body);

    /**
     * Send Share info
     */
    @POST("/reim-im/message/shareMsg")
    Single<BaseRes<Object>> sendShare(@Body RequestBody body);


    /**
     * batch send message
     */
    @POST("/reim-im/message/batchSendMsg")
    Single<BaseRes<Object>> transpondSendMsg(@Body RequestBody body);

    /**
     * 转发信息
     */
    @POST("/reim-im/message/transpond")
    Single<BaseRes<Object>> sendTranspondMsg(@Body RequestBody body);


    /**
     * Fetch Like list info
     */
    @POST("/reim-im/message/getLikes")
    Single<BaseRes<Object>> fetchLikeList(@Body RequestBody body);

    /**
     * 删除消息
     */
    @POST("/reim-im/message/delete")
    Single<BaseRes<Object>> deleteMessage(@Body RequestBody body);


    // contact

    /**
     * 同公司内筛选是否同源公司
     */

    @POST("/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId")
    Single<BaseRes<Boolean>> allSameCompany(@Body RequestBody body);

    /**
     * This has the same path, body type and result type as allSameCompany, so the two methods send
     * byte-identical requests for the same body. Editing the path or result type of one leaves the
     * other unchanged.
     */
    @POST("/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId")
    Single<BaseRes<Boolean>> isExistByRootCompany(@Body RequestBody body);

    /**
     * get self company
     */
    @GET("/user/ztSysUserInfo/getCompEssentials_v2")
    Single<BaseRes<List<Enterprise>>> getCompEssentials();

    /**
     * 是否好友
     */
    @POST("/reim-im/friend/isFriend")
    Single<BaseRes<Contact>> isFriendship(@Body RequestBody body);

    /**
     * 按完整地址拉取图片信息
     */
    @GET
    Call<ImageInfo> getImageInfo(@Url String imgUrl);

    /**
     * Accept or Refuse friend confirmation
     */
    @POST("/reim-im/friend/relation")
    Single<BaseRes<Object>> acceptFriends(@Body RequestBody body);

    /**
     * Delete friend
     */
    @POST("/reim-im/friend/delete")
    Single<BaseRes<Object>> deleteFriends(@Body RequestBody body);

    /**
     * Deleting Multiple People's Friends
     */
    @POST("/reim-im/friend/deleteList")
    Single<BaseRes<Object>> deleteFriends4FriendList(@Body RequestBody body);

    /**
     * Initiate friend application
     */
    @POST("/reim-im/friend/add")
    Single<BaseRes<Object>> addFriends(@Body RequestBody body);

    /**
     * Send Group Apply
     */
    @POST("/reim-im/member/qrcode/applyGroup")
    Single<BaseRes<Object>> applyJoinGroup(@Body RequestBody body);

    /**
     * Obtaining group issues
     */
    @POST("/reim-im/group/getQuestion")
    Single<BaseRes<GroupQuestionRes>> getGroupQuestion(@Body RequestBody body);

    /**
     * addressbook - search staff
     */
    @GET("/user/es/staffSearch/imSearch_v2")
    Single<StaffBean> staffSearch(@QueryMap Map<String, Object> params);

    /**
     * get user company
     */
    @GET("/platform-user-center/ztSysUserInfo/getUserInfo")
    Single<BaseRes<User>>getUserCompany();
    /**
     * addessBook - companyInfo
     */
    @GET("/platform-user-center/ztSysUserInfo/getStaffCompInfoV2")
    Single<BaseRes<User>>getStaffCompInfo(@Query("userId") String userId);

    /**
     * addressbook - getnewFriend
     */
    @POST("/reim-im/friend/getNewFriend")
    Single<BaseRes<List<Contact>>> getNewFriendDatas(@Body RequestBody body);
    /**
     * addressbook - getMine
     */
    @POST("/reim-im/friend/getMyFriend")
    Single<BaseRes<List<FriendInfo>>> getFriend(@Body RequestBody body);
    /**
     * addressbook - getMine
     */
    @POST("/reim-im/friend/getMyFriend")
    Single<BaseRes<List<Contact>>> getMyFriendDatas(@Body RequestBody body);

    /**
     * addressBook - getemployee
     */
    @GET("/user/ztSysStaffInfo/pageNotInclude/v1_1")
    Single<BaseRes<ZtSysDepartmentEmployeesRes>> getZtSysDepartmentEmployees(
            @Query("compId") String compId,
            @Query("departmentId") String departmentId,
            @Query("pageSize") int pageSize,
            @Query("isNotLeft") int isNotLeft
    );

    /**
     * addressBook - getDepartment
     */
    @GET("/user/ztSysDepartmentInfo/getBy/v2")
    Single<BaseRes<List<Department>>> getZtSysDepartmentInfo(
            @Query("compId") String compId,
            @Query("parentId") String parentId
    );

    /**
     * addressbook - getGroup
     */
    @GET("/member/getGroupMemberListByStaffId")
    Single<BaseRes<List<GroupInfo>>> findAllGroupByUserId(@Query("staffId") String staffId);

    /**
     * addressbook - getPositionName
     */
    @GET("/user/ztSysStaffInfo/imSearchByPositionName")
    Single<BaseRes<SearchContactRes>> searchPositionNameByKeyword(
            @Query("keyword") String searchContent,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * addressbook - getcompName
     */
    @GET("/user/ztSysUserInfo/getCompEssentials")
    Single<BaseRes<List<Enterprise>>> searchEnterpriseByKeyword(@Query("compName") String searchContent);

    /**
     * addressbook - searhcMyGroup
     */
    @POST("/reim-im/group/search/session")
    Single<BaseRes<List<SearchGroup>>> searchMyGroupByKeyword(@Body RequestBody body);

    /**
     * addressbook - searchFriend
     */
    @POST("/reim-im/friend/search")
    Single<BaseRes<List<FriendInfo>>> searchFriendByName(@Body RequestBody body);

    /**
     * addressBook - agreeGroup
     */
    @POST("/reim-im/group/agreeOrRefuse")
    Single<BaseRes<Object>> agreeOrRefuseJoinGroup(@Body RequestBody body);

    /**
     * addessbook - searchStaffV2
     */
    @GET("/platform-user-center/es/staffSearch/imSearch_v2")
    Single<BaseRes<SearchContactRes>>searchStaffV2(@Query("keyword")String keyword,@Query("userId")String userId,@Query("similar")boolean similar);
    /**
     * addessbook - searchStaffV5
     */
    @GET("/platform-user-center/es/staffSearch/imSearch_v5")
    Single<BaseRes<SearchContactRes>>searchStaffV5(@Query("keyword")String keyword,@Query("userId")String userId,@Query("similar")boolean similar,@Query("companyOpenId")String companyOpenId);
    /**
     * pull group info
     */
    @GET("/reim-im/group/question")
    Single<BaseRes<ScanQrCodeGroupInfoRes>> getGroupInfoByGroupId(@Query("groupId") String groupId);

    /**
     * update group mode
     */
    @POST("/reim-im/group/updateJoinMode")
    Single<BaseRes<Object>> updateJoinGroupMode(@Body RequestBody body);

    /**
     * update group head
     */
    @POST("/reim-im/group/updateHead")
    Single<BaseRes<Object>> updateGroupHead(@Body RequestBody body);

    /**
     * exit group
     */
    @DELETE("/reim-im/member/removeMember")
    Single<BaseRes<Object>> exitOrDissolutionGroup(@Query("teamId") String teamId, @Query("staffId") String staffId);

    /**
     * 保存群成员
     */
    @POST("/reim-im/member/saveMember")
    Single<BaseRes<Object>> saveGroupMember(@Body RequestBody body);

    /**
     * 插入单条或多条图片
     */
    @POST("/clouddisk/storage/chatRecord/saveFile")
    Single<BaseRes<Object>> saveFile2Cloud(@Body RequestBody body);

    /**
     * get Conversation
     */
    @POST("/reim-im/data/getSession")
    Single<BaseRes<List<XYConversation>>> getConversation(@Body RequestBody body);


    /**
     * set conversation top
     */
    @POST("/reim-im/session/topSession/new")
    Single<BaseRes<XYConversation>> conversationSetTop(@Body RequestBody body);


    /**
     * do not disturb conversation
     */
    @POST("/reim-im/session/disturb/new")
    Single<BaseRes<XYConversation>> disturbConversation(@Body RequestBody body);

    /**
     * more-Synchronized conversation
     */
    @GET("/reim-im/session/latestUser")
    Single<BaseRes<List<RecentConversation>>> getRecenntConversations(@Query("uid") String staffId);


    /**
     * send share card
     */
    @POST("/reim-im/message/share")
    Single<BaseRes<Object>> shareQrCodeCard(@Body RequestBody body);

    /**
     * Posts the caller's body to the session signRead endpoint. The data is typed Object, so
     * callers can only check the BaseRes envelope and not a concrete payload.
     */
    @POST("/reim-im/session/signRead")
    Single<BaseRes<Object>> conversationAlreadyRead(@Body RequestBody body);

    /**
     * This hits the api/message/sendChat path, which is separate from sendShare (message/shareMsg)
     * and shareQrCodeCard (message/share). The three are not interchangeable even though each
     * takes a RequestBody and returns BaseRes<Object>.
     */
    @POST("/reim-im/api/message/sendChat")
    Single<BaseRes<Object>> sendShareMsg(@Body RequestBody body);

    /**
     * Looks users up in bulk through the platform-user-center service, and decodes the data as a
     * list of UserInfo. getNewUserNamesByIds and getUserAvatarByIds instead target a different
     * service path and return different shapes.
     */
    @POST("/platform-user-center/ztSysUserInfo/getNewUsernamesByIdsTwo")
    Single<BaseRes<List<UserInfo>>> getUserInfoByIds(@Body RequestBody body);

    /**
     * The response is decoded straight into GroupChatHeadsData with no BaseRes wrapper, so any
     * status fields must live on that bean itself. This path is the same one that
     * getUserAvatarByIds decodes in wrapped form.
     */
    @POST("/user/ztSysUserInfo/getNewUsernamesByIds")
    Single<GroupChatHeadsData> getNewUserNamesByIds(@Body RequestBody body);

    /**
     * This shares its path with getNewUserNamesByIds but expects a BaseRes holding a list of
     * GroupChatHeadsData.ChatHead. The same server reply is therefore read through two different
     * bean layouts, and a server-side change to that endpoint must be checked against both
     * methods.
     */
    @POST("/user/ztSysUserInfo/getNewUsernamesByIds")
    Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> getUserAvatarByIds(@Body RequestBody body);

    /**
     * Sends a body of phone numbers built by the caller and decodes the data as a list of the
     * platform User entity. That is the same type that getUserInfo and getUserCompany return.
     */
    @POST("/platform-user-center/ztSysUserInfo/findByPhoneNumbers")
    Single<BaseRes<List<User>>> getUserInfoByPhone(@Body RequestBody body);


    /**
     * get contacts by department ids
     */
    @POST("/user/ztSysStaffInfo/getListByDepartmentIds/v2")
    Single<BaseRes<List<Contact>>> getContactListByDepartmentIds(@Body RequestBody body);



    /**
     * Fetches a group's notice entries, decoded as a list of AuditGroupMember. The companion
     * clearGroupNoticeList empties this list on the server.
     */
    @POST("/reim-im/group/getGroupNotice")
    Single<BaseRes<List<AuditGroupMember>>> getGroupNoticeList(@Body RequestBody body);

    /**
     * Set notice to empty but keep the time
     */
    @POST("/reim-im/group/emptyGroupNotice")
    Single<BaseRes<Object>> clearGroupNoticeList(@Body RequestBody body);

    /**
     * The staff id goes as a query parameter on a GET, and the data is the list of CustomEmoji for
     * that staff member. The create, add, batchDelete and move calls that follow all use the same
     * emoji path family.
     */
    @GET("/im-control/emoji/getByUserId")
    Single<BaseRes<List<CustomEmoji>>> getCustomEmoji(@Query("staffId") String staffId);

    /**
     * Unlike addCustomEmoji, this returns the created CustomEmoji in the data field, so a caller
     * can read back the server's copy of the new entry.
     */
    @POST("/im-control/emoji/create")
    Single<BaseRes<CustomEmoji>> createCustomEmoji(@Body RequestBody body);

    /**
     * Posts the caller's body to the emoji add endpoint; the result carries only the BaseRes
     * envelope, because the data is typed Object.
     */
    @POST("/im-control/emoji/add")
    Single<BaseRes<Object>> addCustomEmoji(@Body RequestBody body);

    /**
     * The path names a batch delete, so the caller's body is what lists the emojis to remove in
     * one request. Only the envelope can be checked.
     */
    @POST("/im-control/emoji/batchDelete")
    Single<BaseRes<Object>> deleteCustomEmoji(@Body RequestBody body);

    /**
     * Posts a reorder request for custom emojis; the new position is whatever the caller's body
     * carries, and the data is typed Object.
     */
    @POST("/im-control/emoji/move")
    Single<BaseRes<Object>> moveCustomEmoji(@Body RequestBody body);

    /**
     * The jielong id is sent as a string query parameter. The data decodes into the chat-side
     * XYJieLongMessage bean, not into one of the request beans used by createJielongMessage and
     * addJielongMessage.
     */
    @GET("/im-control/jielong/get")
    Single<BaseRes<XYJieLongMessage>> getJieLongById(@Query("id") String id);

    /**
     * The link to analyse is passed as a query value. Retrofit percent-encodes it, so characters
     * such as ? and & inside the link stay within this one parameter instead of splitting the
     * outer query.
     */
    @GET("/im-control/analysis/url")
    Single<BaseRes<AnalysisUrl>> analysisUrl(@Query("url") String url);

    /**
     * The body is a JieLongCreateRequestInfo bean rather than a RequestBody, so the converter
     * registered on the Retrofit instance serializes it, and a renamed field changes the JSON
     * sent.
     */
    @POST("/im-control/jielong/create")
    Single<BaseRes<Object>> createJielongMessage(@Body JieLongCreateRequestInfo param);

    /**
     * As with createJielongMessage, the JieLongAddRequestInfo bean is serialized by the configured
     * converter, and the data is typed Object, so only the envelope is meaningful.
     */
    @POST("/im-control/jielong/add")
    Single<BaseRes<Object>> addJielongMessage(@Body JieLongAddRequestInfo param);

    /**
     * The message to save is sent as a CollectAdd bean, which the configured converter serializes
     * into the request body.
     */
    @POST("/reim-im/enshrine/save")
    Single<BaseRes<Object>> addMsg2Collect(@Body CollectAdd param);

    /**
     * The search criteria go as a CollectGetList bean, but the result data is typed Object. No
     * concrete bean shapes the list, so callers must inspect whatever structure the converter
     * produces.
     */
    @POST("/reim-im/enshrine/search")
    Single<BaseRes<Object>> getCollectList(@Body CollectGetList param);


    /**
     * Looks up, by group id, the announcement tip to show, and decodes it into
     * GroupAnnouncementNoticeTips. The sign, clearSign, getById and read calls below form the rest
     * of this announcement set.
     */
    @GET("/im-control/group/affiche/getShowNotice")
    Single<BaseRes<GroupAnnouncementNoticeTips>> getShowGroupNoticeTips(@Query("groupId") String groupId);

    /**
     * Posts the caller's body to submit a signature on a group announcement. clearSignAnnouncement
     * undoes this through a separate endpoint.
     */
    @POST("/im-control/group/affiche/submit/sign")
    Single<BaseRes<Object>> signGroupAnnouncement(@Body RequestBody param);

    /**
     * Clears announcement signatures for whatever the caller's body identifies, and returns only
     * the BaseRes envelope.
     */
    @POST("/im-control/group/affiche/clearSign")
    Single<BaseRes<Object>> clearSignAnnouncement(@Body RequestBody body);

    /**
     * Unlike most ids in this interface, the announcement id is an int, so Retrofit writes it as a
     * decimal number in the query string.
     */
    @GET("/im-control/group/affiche/getById")
    Single<BaseRes<GroupAnnouncementRes>> getGroupAnnouncement(@Query("id") int id);

    /**
     * Posts the caller's body to mark an announcement as read, and the data is typed Object.
     */
    @POST("/im-control/group/affiche/read")
    Single<BaseRes<Object>> readGroupAnnouncement(@Body RequestBody body);

    /**
     * Lists groups for a staff id through the latestGroup path, decoded as GroupInfo.
     * findAllGroupByUserId returns the same element type from a different endpoint.
     */
    @GET("/reim-im/group/latestGroup")
    Single<BaseRes<List<GroupInfo>>> getGroups(@Query("staffId") String staffId);

}
