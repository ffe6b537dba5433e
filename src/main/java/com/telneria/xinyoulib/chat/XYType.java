package com.telneria.xinyoulib.chat;

/**
 * 用于消息外层枚举
 */

public interface XYType {

    //授权登陆
    public final static int XY_AUTH_TYPE = 1;
    //系统公告
    public final static int XY_ANNOUNCEMENT_TYPE = 3;
    //系统功能
    public final static int XY_FUNCTION_TYPE = 4;
    //心跳消息
    public final static int XY_HEARTBEAT_TYPE = 5;
    //分享消息
    public final static int XY_SHARE_TYPE = 7;
    //工作消息
    public final static int XY_WORK_TYPE = 8;
    //红包消息
    public final static int XY_RED_PACKET_TYPE = 9;
    //聊天消息
    public final static int XY_CHAT_MESSAGE_TYPE = 10;
    //面对面收付款
    public final static int XY_FACE_TO_FACE_TYPE = 11;
    //接口数据
    public final static int XY_INTERFACE_TYPE = 12;
    //音视频通话通知
    public final static int XY_CALL_NOTICE_TYPE = 13;
    //音视频通话时长
    public final static int XY_CALL_TIME_NOTICE_TYPE = 14;
}
