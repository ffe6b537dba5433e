/*
 * Maps server response codes and meeting status numbers to display text, with a fallback text for
 * any value not listed.
 */
package com.norravia.trtc.utils;

/**
 * code 转换
 */

public class ResponseCodeFomat {

    /**
     * @param code
     * @return 当前code的文本描述
     */
    public static String formatCode(int code) {
        switch (code) {
            case RES_CODE_10200:
                return "成功";
            case RES_CODE_10500:
                return "失败";
            case RES_CODE_20001:
                return "没有权限";
            case RES_CODE_20003:
                return "操作失败";
            case RES_CODE_20006:
                return "当前存在正在进行的会议";
            case RES_CODE_20009:
                return "参数为空";
            // Unlisted codes get the unknown-error text, including RES_CODE_20004, which has no
            // case here.
            default:
                return "未知错误";
        }
    }

    /**
     * @param meetStatus
     * @return 当前会议状态的描述
     */
    public static String formatMeetStatus(int meetStatus) {
        switch (meetStatus) {
            case MEET_STATUS_1:
                return "待开始";
            case MEET_STATUS_2:
                return "会议中";
            case MEET_STATUS_3:
                return "已结束";
            default:
                // Statuses other than 1, 2 and 3 fall here.
                return "未知";
        }
    }

    /**
     * The case labels above can refer to these fields because each is a compile-time constant int.
     */
    public static final int RES_CODE_10200 = 10200;
    public static final int RES_CODE_10500 = 10500;
    public static final int RES_CODE_20001 = 20001;
    public static final int RES_CODE_20003 = 20003;
    public static final int RES_CODE_20004 = 20004;
    public static final int RES_CODE_20006 = 20006;
    public static final int RES_CODE_20009 = 20009;


    //1-待开始 2-会议中  3-已结束
    public static final int MEET_STATUS_1 = 1;
    public static final int MEET_STATUS_2 = 2;
    public static final int MEET_STATUS_3 = 3;
}
