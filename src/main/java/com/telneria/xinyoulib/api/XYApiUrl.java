/*
 * Holds the relative paths of the backend HTTP endpoints as String constants, with no state and no
 * methods. The first segment of each path picks the service: /reim-im and /im-control for chat,
 * groups, sessions, friends, emoji and group notices; /platform-user-center and /user for staff
 * and company lookups; /telneria-red-envelope for red envelopes, transfers, coupons and rewards;
 * and /oauth2-zt for tickets and tokens. Each value is a compile-time constant, so its text is
 * copied into every class that reads it, and those classes must be recompiled after a value
 * changes.
 */
package com.telneria.xinyoulib.api;

/**
 * IM 相关接口的相对路径常量
 */
public class XYApiUrl {

    /**
     * 分页获取通讯录人员
     */
     static final String ZT_SYSSTAFFINFO_GET = "/user/ztSysStaffInfo/pageNotInclude/v1_1";

    /**
     * 根据司内标识判断通讯录人员是否存在
     */
     static final String IS_EXIST_BY_ROOT_COMPANY = "/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId";

    /**
     * Constants with no modifier are package-private, so only classes in com.telneria.xinyoulib.api
     * can read them; PARSE_CHAT_BACK is the only public path here. Every path starts with "/", so
     * it resolves against the host root of the base URL, and any path part on the base URL is
     * dropped.
     */
    static final String ZT_SYSDEPARTMENTINFO_GET = "/user/ztSysDepartmentInfo/getBy/v2";

    /**
     * Path to getNewUsernamesByIds under the /user service. GET_USER_INFO further down names
     * getNewUsernamesByIdsTwo under /platform-user-center, which is a different prefix and a
     * different endpoint. Two pairs elsewhere share one string under two names:
     * IS_EXIST_BY_ROOT_COMPANY with IM_SAME_COMPANY, and RED_GET_GROUP_MEMBER with
     * IM_GROUP_MEMBER_GET. Editing one name of a pair leaves its twin on the old path.
     */
    static final String RED_GET_GROUP_CHATHEAD = "/user/ztSysUserInfo/getNewUsernamesByIds";

    /**
     * Path to getCompEssentials under /user/ztSysUserInfo. GET_USER_COMP and XY_GET_STAFF_COMPINFO
     * reach a ztSysUserInfo segment under /platform-user-center instead, so the same segment name
     * appears under two service prefixes.
     */
    static final String GET_COMPESSENTIALS = "/user/ztSysUserInfo/getCompEssentials";

    /**
     * The _v2 form of the path above is a separate string, so a caller switches versions only by
     * reading the other constant.
     */
    static final String ZT_COMPESSENTIALS_V2_GET = "/user/ztSysUserInfo/getCompEssentials_v2";

    /**
     * Staff search v2 under /platform-user-center/es; IM_SEARCH_INNER_COMPANY further down uses
     * imSearch_v5 under the same prefix.
     */
    static final String ZT_IM_SEARCH_V2_GET = "/platform-user-center/es/staffSearch/imSearch_v2";
    /**
     * Same tail as the line above, /es/staffSearch/imSearch_v2, but under /user.
     * ZT_IM_SEARCH_V2_GET and STAFF_SEARCH therefore reach two different services, so pick the
     * constant by its prefix, not by the search name.
     */
    static final String STAFF_SEARCH = "/user/es/staffSearch/imSearch_v2";

    /**
     * First of two ticket paths under /oauth2-zt, ending in api_create_ticket_redirect_token.
     */
    static final String XY_GET_TICKET = "/oauth2-zt/api_create_ticket_redirect_token";

    static final String XY_TICKET_TOKEN = "/oauth2-zt/component/api_create_ticket_token";

    /**
     * 获取用户公司信息
     */
    static final String GET_USER_COMP = "/platform-user-center/ztSysUserInfo/getUserInfo";

    /**
     * 获取群公告提示
     */
     static final String GET_SHOW_GROUP_NOTICE_TIPS = "/im-control/group/affiche/getShowNotice";
    /**
     * 签字确认公告
     *
     */
    static final String GROUP_ANNOUNCEMENT_SIGN = "/im-control/group/affiche/submit/sign";

    /**
     * 群内读取公告
     *
     */
    static final String READ_GROUP_ANNOUNCEMENT_POST = "/im-control/group/affiche/read";

    /**
     * 根据公告id获取公告内容
     *
     */
    static final String GROUP_ANNOUNCEMENT_GET = "/im-control/group/affiche/getById";

    /**
     * 置空群公告
     *
     */
    static final String EMPTY_GROUP_NOTICE_POST = "/reim-im/group/emptyGroupNotice";

    /**
     * 清除签字未读的公告提示
     *
     */
    static final String CLEAR_SIGN_ANNOUNCEMENT_POST = "/im-control/group/affiche/clearSign";

    /**
     * 查看群公告
     *
     */
    static final String GROUP_NOTICE_POST = "/reim-im/group/getGroupNotice";

    /* Im远程服务 */
    /**
     * 获取群列表
     *
     */
    static final String GET_GROUP_LIST = "/reim-im/group/latestGroup";

    /**
     * 根据群Id获取群信息
     *
     */
    static final String GET_GROUP_INFO_BY_GROUP_ID = "/reim-im/group/question";

    /**
     * 根据userIds获取userInfos
     *
     */
    static final String GET_USER_INFO = "/platform-user-center/ztSysUserInfo/getNewUsernamesByIdsTwo";

    /**
     * 根据手机号查询Staff详情
     *
     */
    static final String GET_USER_INFO_BY_PHONE = "/platform-user-center/ztSysUserInfo/findByPhoneNumbers";

    /**
     * 设置IM角标信息
     *
     */
    static final String IM_SET_IM_BADGE_POST = "/telneria-push/api/setImBadge";

    /**
     * 获取用户所在企业及身份
     *
     */
    static final String XY_GET_STAFF_COMPINFO = "/platform-user-center/ztSysUserInfo/getStaffCompInfoV2";

    /**
     * 获取会话数据
     *
     */
    static final String XY_GETSESSION = "/reim-im/data/getSession";

    /**
     * 获取好友列表
     *
     */
    static final String GET_FRIEND_LIST = "/reim-im/friend/getMyFriend";

    /**
     * 获取群成员列表
     *
     */
    static final String RED_GET_GROUP_MEMBER = "/reim-im/group/getById";

    /**
     * 批量校验用户账户信息
     *
     */
    static final String RED_MANY_USER_ACCOUNT_VERIFY = "/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserDataMany";


    /**
     * 普通红包发送
     *
     */
    static final String RED_SEND = "/telneria-red-envelope/busiRedEnvelopeRecord/giftRedEnvelope";

    /**
     * 领取红包
     *
     */
    static final String IM_OPRN_ENVELOPES = "/telneria-red-envelope/busiRedEnvelopeRecord/receiveRedEnvelope";

    /**
     * 点击红包获取红包信息
     *
     */
    static final String IM_GET_ENVELOPE_INFO = "/telneria-red-envelope/busiRedEnvelopeRecord/clickRedEnvelope";

    /**
     * 获取红包详情
     *
     */
    static final String IM_ENVELOPE_DETAIL = "/telneria-red-envelope/busiRedEnvelopeRecord/getRedEnvelopeRecordVO";

    /**
     * 查看收到的红包
     *
     */
    static final String IM_GET_RECEIVED_ENVELOPES = "/telneria-red-envelope/busiRedEnvelopeRecord/myReceiveRedEnvelope";

    /**
     * 查看发出的红包
     *
     */
    static final String IM_MY_SENT_ENVELOPES = "/telneria-red-envelope/busiRedEnvelopeRecord/mySendRedEnvelope";


    /**
     * 红包领取卡券和详情页面点击卡券
     *
     */
    static final String IM_ENVELOPE_RECEIVE_COUPON_CLICK = "/telneria-red-envelope/marketCouponReceiveRecord/insertCouponReceiveRecord";

    /**
     * 红包领取卡券
     *
     */
    static final String IM_ENVELOPE_RECEIVE_COUPON_DIRECT = "/telneria-red-envelope/marketCouponReceiveRecord/probabilityAcquisitionMarketCouponById";

    /**
     * 查询卡券详情
     *
     */
    static final String IM_ENVELOPE_COUPON_DETAIL = "/telneria-red-envelope/marketCouponReceiveRecord/selectManageCouponById";

    /**
     * 获取转账详情
     *
     */
    static final String IM_GET_TRANSFER_DETAIL = "/telneria-red-envelope/transfer/getById";


    /**
     * 校验用户账户信息
     *
     */
    static final String RED_USER_ACCOUNT_VERIFY = "/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserData";

    /**
     * 发送转账
     *
     */
    static final String TRANSFER_SEND = "/telneria-red-envelope/transfer";

    /**
     * 获取聊天记录包
     *
     */
    static final String IM_CHAT_PACKAGE_POST = "/im-control/search-api/chatBack/getChatPackage";

    /**
     * 解析聊天记录
     *
     */
    public static final String PARSE_CHAT_BACK = "/im-control/search-api/chatBack/parse";

    /**
     * IM 单聊消息已读状态
     *
     */
    static final String IM_SINGLE_READ_POST = "/reim-im/message/getSingleReadByMsidList";


    /**
     * IM 群聊消息已读状态
     *
     */
    static final String IM_GROUP_READ_POST = "/reim-im/data/getMsgRead";
    /**
     * IM 工作消息已读状态
     *
     */
    static final String IM_WORK_READ_POST = "/reim-im/message/getWorkReadByMsidList";

    /**
     * Friend search under /reim-im/friend, the prefix shared by GET_FRIEND_LIST and the add,
     * delete, deleteList, relation, getNewFriend and isFriend paths declared further down.
     */
    static final String SEARCH_FRIEND_BY_NAME = "/reim-im/friend/search";

    /**
     * 批量转发接口
     *
     */
    static final String MESSAGE_TRANSPOND_SEND = "/reim-im/message/batchSendMsg";

    /**
     * IM 创建群聊
     *
     */
    static final String IM_SAVE_GROUP_POST = "/reim-im/group/create";

    /**
     * IM 删除消息
     *
     */
    static final String DELETE_MESSAGE_POST = "/reim-im/message/delete";
    /**
     * IM 会话已读
     *
     */
    static final String IM_CONVERSATION_READ_POST = "/reim-im/session/signRead";
    /**
     * IM 转发
     *
     */
    static final String TRANSPOND_MSG = "/reim-im/message/transpond";

    /**
     * IM 分享消息
     *
     */
    static final String SEND_SHARE = "/reim-im/message/shareMsg";

    /**
     * IM 生成群二维码
     *
     */
    static final String IM_GROUP_QRCODE_INFO_POST = "/reim-im/member/qrcode";


    /**
     * IM 群成员保存
     *
     */
    static final String IM_GROUP_SAVE_MEMBER_POST = "/reim-im/member/saveMember";

    /**
     * IM 根据群id查询群资料
     *
     */
    static final String IM_GROUP_MEMBER_GET = "/reim-im/group/getById";

    /**
     * IM 修改群头像
     *
     */
    static final String IM_UPDATE_HEAD_POST = "/reim-im/group/updateHead";

    /**
     * IM 修改入群方式
     *
     */
    static final String IM_UPDATE_JOIN_GROUP_MODE_POST = "/reim-im/group/updateJoinMode";

    /**
     * IM 获取群问题
     *
     */
    static final String IM_GET_GROUP_QUESTION_POST = "/reim-im/group/getQuestion";


    /**
     * IM 扫码申请入群
     *
     */
    static final String IM_APPLY_GROUP_POST = "/reim-im/member/qrcode/applyGroup";

    /**
     * IM 扫描群二维码
     *
     */
    static final String IM_GET_SCAN_GROUP_QRCODE_POST = "/reim-im/member/scanQrcode";

    /**
     * 群二维码分享
     *
     */
    static final String SHARE_GROUP_QR_CODE_POST = "/reim-im/message/share";
    /**
     * 同意或拒绝入群申请
     *
     */
    static final String AGREE_OR_REFUSE_POST = "/reim-im/group/agreeOrRefuse";

    /**
     * 移除群成员
     *
     */
    static final String IM_REMOVE_MEMBER_DELETE = "/reim-im/member/removeMember";
    /**
     * IM 删除会话
     *
     */
    static final String DELETE_SESSION_POST = "/reim-im/session/deleteUser";

    /**
     * IM 删除系统会话
     *
     */
    static final String DELETE_WORK_CONVERSATION = "/reim-im/session/delete/sys";
    /**
     * IM 搜索会话
     *
     */
    static final String IM_SEARCH_SESSION_POST = "/reim-im/group/search/session";

    /**
     * IM 按职位名称搜索人员
     *
     */
    static final String IM_SEARCH_BY_POSITION_NAME_GET = "/user/ztSysStaffInfo/imSearchByPositionName";

    /**
     * IM 添加好友
     *
     */
    static final String IM_ADD_FRIENDS_POST = "/reim-im/friend/add";

    /**
     * IM 删除好友
     *
     */
    static final String IM_DELETE_FRIENDS = "/reim-im/friend/delete";

    /**
     * IM 通过验证好友
     *
     */
    static final String IM_ACCEPT_FRIENDS_POST = "/reim-im/friend/relation";

    /**
     * IM 获取新的好友
     *
     */
    static final String IM_GETNEWFRIEND = "/reim-im/friend/getNewFriend";

    /**
     * IM 是否为好友
     *
     */
    static final String XY_IS_FRIENDSHIP = "/reim-im/friend/isFriend";

    /**
     * IM 搜索公司内人员
     *
     */
    static final String IM_SEARCH_INNER_COMPANY = "/platform-user-center/es/staffSearch/imSearch_v5";

    /**
     * IM 获取点赞列表
     *
     */
    static final String IM_FETCH_LIKE_LIST = "/reim-im/message/getLikes";
    /**
     * IM 批量删除好友
     *
     */
    static final String IM_DELETE_FRIENDS_LIST_POST = "/reim-im/friend/deleteList";
    /**
     * 消息免打扰
     *
     */
    static final String IM_DISTURB_SESSION_POST = "/reim-im/session/disturb/new";
    /**
     * 收藏消息
     *
     */
    static final String IM_ADD_TO_COLLECT = "/reim-im/enshrine/save";
    /**
     * 收藏消息拉取
     *
     */
    static final String IM_FETCH_COLLECT_LIST = "/reim-im/enshrine/search";

    /**
     * 会话置顶
     *
     */
    static final String IM_TOP_SESSION_USER = "/reim-im/session/topSession/new";
    /**
     * 同步云盘保存消息
     * 用于把聊天界面消息保存到云盘
     *
     */
    static final String SAVE_FILE_TO_CLOUD = "/clouddisk/storage/chatRecord/saveFile";
    /**
     * IM 最近会话
     *
     */
    static final String GET_RECENT_CONVERSATIONS = "/reim-im/session/latestUser";

    /**
     * IM 获取群成员集合
     *
     */
    static final String IM_GET_ALL_GROUP_LIST = "/member/getGroupMemberListByStaffId";

    /**
     * IM 打赏
     *
     */
    static final String REWARD_SEND = "/telneria-red-envelope/reportReward/reward";


    /**
     * 发送聊天信息
     * send msg
     *
     */
    static final String SEND_SHARE_MSG ="/reim-im/api/message/sendChat";

    /**
     * 获取二维码页面地址
     *
     */
    static final String GET_QRCODE_PAGE_URL = "/workflow/getQRCodePageUrl";

    /**
     * im根据司内标识获取当前司内标识所属通讯录人数
     *
     */
    static final String IM_SAME_COMPANY = "/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId";

    /**
     * 根据部门id获取人员列表
     *
     */
    static final String CONTACT_LIST_BY_DEPARTMENT_IDS_POST = "/user/ztSysStaffInfo/getListByDepartmentIds/v2";

    /**
     * 增量拉取历史消息
     *
     */
    static final String XY_INCREMENTAL_HISTORY_MSG_POST = "/reim-im/data/getByTime";

    /**
     * IM聊天表情库/获取自定义表情
     *
     */
    static final String GET_CUSTOM_EMOJI = "/im-control/emoji/getByUserId";
    /**
     * IM聊天表情库/添加表情
     *
     */
    static final String CREATE_CUSTOM_EMOJI = "/im-control/emoji/create";
    /**
     * IM聊天表情库/移动自定义表情
     *
     */
    static final String MOVE_CUSTOM_EMOJI = "/im-control/emoji/move";
    /**
     * IM聊天表情库/添加自定义表情
     *
     */
    static final String ADD_CUSTOM_EMOJI = "/im-control/emoji/add";
    /**
     * IM聊天表情库/删除自定义表情
     *
     */
    static final String DELETE_CUSTOM_EMOJI = "/im-control/emoji/batchDelete";
    /**
     * 分析url的原标题
     *
     */
    static final String ANALYSIS_URL = "/im-control/analysis/url";
    /**
     * IM 根据消息id获取消息
     *
     */
    static final String GET_MSGS_BY_MSGIDS = "/reim-im/message/getByMsids";
    /**
     * 获取指定聊天指定时间的消息
     *
     */
    @Deprecated
    static final String XY_HISTORY_RECORD_MESSAGE = "/reim-im/data/init";

    /**
     * IM 新建接龙
     *
     */
    static final String IM_CREATE_JIELONG = "/im-control/jielong/create";
    /**
     * IM 接龙添加或编辑
     *
     */
    static final String IM_ADD_JIELONG = "/im-control/jielong/add";
    /**
     * IM 获取或刷新接龙
     *
     */
    static final String IM_GET_JIELONG = "/im-control/jielong/get";

    /**
     * OSS sts接口
     *
     */
    static final String XY_OSS_STS = "/file/upload/sts/token";

    /**
     * 以下为废弃API
     *
     */

    /**
     * XQCC - 获取用户信息
     *
     */
    @Deprecated
    static final String XQCC_GET_USER_INFO = "/user/jcmh/app/ztAppSysUserInfoController/getUserInfo";
    /**
     * XQCC - 登录并刷新
     *
     */
    @Deprecated
    static final String XQCC_LOGIN_URL = "/oauth2-zt/notoken/jcmh/oauth/login";
    /**
     * XY - 登录并刷新
     *
     */
    @Deprecated
    static final String XY_USER_CLIENT_LOGIN_V2 = "/im-control/notoken/userClientLoginV2";
    /**
     * XY - 刷新第三方获取信息
     *
     */
    @Deprecated
    static final String XY_GET_USER_INFO_BY_COMP_ID = "/im-control/getUserInfoByCompId";
}
