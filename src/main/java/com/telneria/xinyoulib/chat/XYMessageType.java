/*
 * Lists integer codes for message kinds: chat content, red packets, group membership events, read
 * receipts and recalls, calls, and work notifications. Codes form numeric families instead of one
 * sequence. Chat content runs from 101 to 109 and then continues 1010 to 1020, so 1010 follows
 * 109, and 1017 is not assigned. Group events use 32 to 39 and then 310 to 313, and red packets
 * use 91 to 94 plus 7101 and 7102. Voice call codes have five digits, such as 13102, while the
 * matching video codes have three, such as 132. Checked one by one, no two constants share a
 * value.
 */
package com.telneria.xinyoulib.chat;

/**
 * 用于消息类型枚举
 */

public interface XYMessageType {
    //文本
    public final static int TextMessageType = 101;
    //图片
    public final static int ImageMessageType = 102;
    //文件
    public final static int FileMessageType = 103;
    //合并消息
    public final static int MergeMessageType = 104;
    //视频
    public final static int VideoMessageType = 105;
    //音乐
    public final static int MusicMessageType = 106;
    //富文本
    public final static int ReplyMessageType = 107;
    //语音
    public final static int VoiceMessageType = 108;
    //表情
    public final static int EmojiMessageType = 109;
    //名片
    public final static int CardMessageType = 1010;
    //位置
    public final static int LocationMessageType = 1011;
    //非好友
    public final static int NotFriendMessageType = 1012;
    //添加好友
    public final static int AddFriendMessageType = 1013;
    //群公告
    public final static int GroupAdvertMessageType = 1014;
    //群邀请好友
    public final static int GroupInvitateMessageType = 1015;
    //点赞
    public final static int LikeMessageType = 1016;
    //接龙
    public final static int JieLongMessageType = 1018;
    //转发
    public final static int TransferMessageType = 1019;
    //我的二维码
    public final static int CustomMeMeMessageType = 1020;

    //普通红包
    public final static int NormalRedPacketMessageType = 91;
    //专属红包
    public final static int ExclusiveRedPacketMessageType = 92;
    //红包被领取
    public final static int DrawRedPacketMessageType = 93;
    //领取完成，退回
    public final static int DrawEndRedPacketMessageType = 94;
    //福利红包
    public final static int FuliRedPacketMessageType = 7101;

    //vip专享超高优惠券
    public final static int MallCouponMessageType = 7102;


    //群成员踢出信息
    public final static int KictOutGroupMessageType = 32;
    //主动退出信息
    public final static int QuitGroupMessageType = 33;
    //群解散通知
    public final static int DissolveGroupMessageType = 34;
    //新成员加入
    public final static int InGroupMessageType = 35;
    //群修改名称
    public final static int UpdateGroupNameMessageType = 36;
    //添加群管理员
    public final static int AddAdminMessageType = 37;
    //删除群管理员
    public final static int DelAdminMessageType = 38;
    //转让群主
    public final static int TransferGroupMessageType = 39;

    //群成员单个已读
    public final static int MessageSingleReadType = 48;
    //消息撤回
    public final static int WithdrawMessageType = 44;
    //连续登录被踢出
    public final static int BannedMessageType = 310;
    //连续登录被踢出解除
    public final static int UnBannedMessageType = 311;
    //群头像更新
    public final static int UpdateGroupHeadMessageType = 312;
    //群成员被踢出
    public final static int BatchKictOutGroupMessageType = 313;


    //语音视频取消
    public final static int VoiceCancelMessageType = 13104;
    //语音视频未接听
    public final static int VoiceUncallMessageType = 13103;
    //语音视频忙线中
    public final static int VoiceBusyMessageType = 13102;
    //语音视频通话时长
    public final static int VoiceCallTimeMessageType = 14101;
    //语音视频拒接
    public final static int VoiceRefuseMessageType = 14102;
    //视频取消
    public final static int VideoCancelMessageType = 134;
    //视频未接听
    public final static int VideoUncallMessageType = 133;
    //视频忙线中
    public final static int VideoBusyMessageType = 132;
    //视频通话时长
    public final static int VideoCallTimeMessageType = 141;
    //视频拒接
    public final static int VideoRefuseMessageType = 142;



    //审批
    public final static int ApproveMessageType = 71;
    //日报
    public final static int DailyMessageType = 72;
    //更新评论
    public final static int UpdateCommentMessageType = 73;
    //oa
    public final static int OAMessageType = 74;
    //支付
    public final static int PayMessageType = 75;
    //交易消息
    public final static int TradeMessageType = 76;
    //商城
    public final static int MallMessageType = 77;
    //节日
    public final static int FeteMessageType = 78;
    //寻宝
    public final static int WalletMessageType = 79;
    //群公告
    public final static int GroupNoticeMessageType = 710;
    //用车
    public final static int UseCarMessageType = 711;
    //公司服务
    public final static int CompanyServeMessageType = 712;
    //旅途
    public final static int JourneyMessageType = 713;
    //孵化器
    public final static int HatchMessageType = 714;
    //公告
    public final static int NoticeMessageType = 715;
    //白条
    public final static int BaiTiaoMessageType = 719;
    //授信
    public final static int CreditMessageType = 720;
    /**
     * Part of the work family: 71 to 79, followed by 710 onward. 721 sits between 720 and 722,
     * although the list is not in numeric order, because 716 to 718 are declared last.
     */
    public final static int RewardMessageType = 721;
    // 跟工作无关的分享
    public final static int OutShareMessageType = 722;
    // 视频会议
    public final static int VideoconferencingMessageType = 723;
    // 快递
    public final static int ExpressMessageType = 724;
    // 邮件
    public final static int EmailMessageType = 725;
    // 官框
    public final static int OfficialSealMessageType = 726;
    /**
     * 727 to 729, 731 and 732 are not assigned anywhere in this interface, so 730 is followed
     * directly by 733.
     */
    public final static int ZhiGouMessageType = 730;
    // 人力云
    public final static int HrmMessageType = 733;
    // 信宝销
    public final static int XinBaoXiaoMessageType = 734;
    // 授权让渡
    public final static int GrantMessageType = 716;
    /**
     * Interface fields are implicitly public static final. As compile-time constants, their values
     * are inlined into calling code, so changing any code here means recompiling every class that
     * uses it.
     */
    public final static int SettlementMessageType = 717;
    /**
     * 718 completes the 716 to 718 run declared out of order; together with the codes above, the
     * work family is contiguous from 710 to 726.
     */
    public final static int NewFriendMessageType = 718;

}
