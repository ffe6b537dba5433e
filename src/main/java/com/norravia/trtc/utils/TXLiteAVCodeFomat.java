/*
 * Turns TXLiteAV/TRTC error codes into readable Chinese messages. formatCode is the only public
 * entry. It looks up the message text with format and then appends the numeric code with
 * formatWithCode. A code with no case still produces output that holds just the code.
 */
package com.norravia.trtc.utils;

/**
 * TXLiteAV 错误码格式化
 */
public class TXLiteAVCodeFomat {


    public static String formatCode(int code) {
        // For example, -1302 gives "打开麦克风失败: 错误码[-1302]", and an unlisted code such as 42 gives ":
        // 错误码[42]".
        return formatWithCode(format(code), code);
    }

    private static String formatWithCode(String format, int code) {
        // The message text becomes part of the format pattern itself, and the code fills the %s
        // placeholder.
        return String.format(format + ": 错误码[%s]", code);
    }

    private static String format(int code) {
        // This stays empty for any code not listed in the switch.
        String str = "";
        switch (code) {
            case -100013:
                str = "服务不可用。请检查：套餐包剩余分钟数是否大于0，腾讯云账号是否欠费";
                break;
            //打开麦克风失败
            case -1302:
                str = "打开麦克风失败";
                break;
            //打开摄像头失败
            case -1301:
                str = "打开摄像头失败";
                break;
            case -1323:
                str = "停止扬声器失败";
                break;
            case -1322:
                str = "扬声器设置参数失败";
                break;
            case -1321:
                str = "打开扬声器失败";
                break;
            case -1320:
                str = "停止麦克风失败";
                break;
            case -1319:
                str = "麦克风正在被占用中";
                break;
            case -1318:
                str = "麦克风设置参数失败";
                break;
            case -1317:
                str = "麦克风设备未授权";
                break;
            case -1316:
                str = "摄像头正在被占用中，可尝试打开其他摄像头";
                break;
            case -1315:
                str = "摄像头参数设置出错（参数不支持或其它）";
                break;
            case -1314:
                str = "摄像头设备未授权";
                break;
            /*请求进房超时*/
            case -3308:
                str = "请求进房超时，请检查网络";
                break;
            //进房失败
            case -3301:
                str = "进房失败";
                break;
            //请求退房超时
            case -3325:
                str = "请求退房超时";
                break;
            /*进房参数不正确*/
            case -3320:
                str = "进房参数 userSig 不正确";
                break;
            case -3319:
                str = "进房参数 userID 不正确";
                break;
            case -3318:
                str = "进房参数 roomId 错误";
                break;
            case -3317:
                str = "进房参数 sdkAppId 错误";
                break;
            case -3316:
                str = "进房参数为空，请检查 enterRoom:appScene: 接口调用是否传入有效的 param";
                break;
            default:
                break;
        }
        return str;
    }


}
