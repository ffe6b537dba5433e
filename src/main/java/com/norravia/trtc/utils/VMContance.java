/*
 * Constants and a few mutable global flags shared across the RTC SDK. It covers environment
 * identifiers, intent keys, UI sizes, call-state codes and meeting-control target codes. IS_DEBUG
 * gates the debug logging in ToastUtils. IS_DEBUG and isShowFloatWindow are non-final statics, so
 * any code can change them at runtime.
 */
package com.norravia.trtc.utils;

/**
 * VM请求的常量池
 */

public class VMContance {

    public static final String HJ_HEAD = "/im-call";
    /**
     * This is non-final and defaults to true, so debug logging in ToastUtils is on unless
     * something sets this to false.
     */
    public static boolean IS_DEBUG = true;


    /* 正式*/
    public static final int IM_RELEASE = 4;
    /* 测试*/
    public static final int IM_TEST = 2;
    /* DEV*/
    public static final int IM_DEV = 1;
    /* DEMO*/
    public static final int IM_DEMO = 5;
    /* beta*/
    public static final int IM_BETA = 3;
    /* sdk版本渠道号*/
    public static final String SDK_VERSION_NAME = "rtc_sdk_1.2.0";



    public static final int REQ_PERMISSION_CODE = 0x1000;
    public static final String INTENT_OBJ = "obj";
    public static final String INTENT_CALL = "call";
    public static final int IMG_RADIUS = 24;
    public static final float TXVIDEO_RADIUS = 36;
    /**
     * Built from SDK_VERSION_NAME by appending ">>>", giving "rtc_sdk_1.2.0>>>".
     */
    public static String LOG_TAG = SDK_VERSION_NAME +">>>";

    public  final static int LIST_MEET_PEOPLE_0=0;  //会议中的用户
    public  final static int LIST_MEET_PEOPLE_1=1;  //会议中的申请用户
    public  final static int LIST_MEET_TYPE_0=0;     //会议中的成员
    public  final static int LIST_MEET_TYPE_1=1;     //会议中的按成员搜
    /**
     * These two strings go with the screen-share feature: one prefix for share-related user IDs,
     * and one label saying that screen sharing is in progress.
     */
    public static final String SHARE_USERID_START = "share_";
    public static final String SHARE_USERID_END_TEXT = "正在共享屏幕";


    public static boolean isShowFloatWindow=false;

    /**
     * The call states run from 1 (created) to 6 (dropped), with 5 meaning released.
     */
    public static final int CALL_STATE_1=1;  //创建状态
    public static final int CALL_STATE_2=2;  //进房状态
    public static final int CALL_STATE_3=3;  //通话中状态
    public static final int CALL_STATE_4=4;  //退出拨号中
    public static final int CALL_STATE_5=5;  //释放
    public static final int CALL_STATE_6=6;  //掉线


    /**
     * Target codes repeat across the meeting and user groups, so 1 means both lock and kick and 5
     * means both recording and microphone; the value alone does not identify the action.
     */
    public static final int TARGET_MEETING_LOCK_1=1;    //会议锁定
    public static final int TARGET_MEETING_RECORD_5=5;    //会议录制

    public static final int TARGET_USER_CAMERA_2=2;    //用户摄像头
    public static final int TARGET_USER_MIC_5=5;     //用户麦克风
    public static final int TARGET_AUTHOR_CAMERA_4=4;    //authorcomeradevice
    public static final int TARGET_REMOVE_1=1;    //踢出会议

    public static final int TARGET_AUTHOR_MIC_7=7;    //authormicrophone
    public static final int TARGET_BACK_AUTHOR_8=8;     //归还netCallSdkAuthor
    public static final int TARGET_REMOVE_AUTHOR_9=9;     //移除授权
    public static final int TARGET_USER_SHARE_10=10;     //共享
    public static final int TARGET_ALL_CLOASE_MIC_11=11;     //全体静音

    public static final int TARGET_MEETING_RECORD_12=12;  //开启录音
    public static final int TARGET_MEETING_RECORD_13=13;  //录像
    /**
     * These values mark whether a share was started from the app (1) or from a PC (2).
     */
    public static final int SHARE_BY_APP=1;  //通过app
    public static final int SHARE_BY_PC=2;  //pc


}
