package com.obrenex.slSdk.constant;

/**
 * sl基础的常量
 */
public class SLConst {
    /**
     * sl的app_id
     */
    public static String APP_ID;
    /**
     * 签名方法 MD5
     */
    public static final String SIGN_METHOD_MD5 = "md5";
    /**
     * 签名方法 hmac
     */
    public static final String SIGN_METHOD_HMAC = "hmac";
    /**
     * 接口参数之 slToken
     */
    public static final String PARAMS_SLTOKEN = "slToken";
    /**
     * 接口参数 渠道来源
     */
    public static final String PARAMS_SLCHANNEL = "slChannel";

    // 调用系统拍照返回码
    public static final int REQUEST_CAMERA = 0x0111;
    // 选取相册照片返回码
    public static final int REQUEST_CHOOSE_PICTURE = 0x0112;
    // html5 调用系统拍照返回码
    public static final int REQUEST_CHOOSE_PICTURE_INPUT = 0x0113;
    // html5 调用系统选取视频返回码
    public static final int REQUEST_CHOOSE_VIDEO = 0x0114;
    // html5 调用系统选取视频返回码
    public static final int REQUEST_CHOOSE_VIDEO_INPUT = 0x0115;
    /**
     * 调启二维码返回码的状态码
     */
    public static final int REQUEST_QR = 0x0121;

    /**
     * 调启新二维码返回码的状态码
     */
    public static final int REQUEST_NEW_QR = 0x0122;

    /**
     * 调启通信联系人返回的状态码
     */
    public static final int REQUEST_CONTACTS = 0x0131;
    /**
     * 获取ticket
     */
    public static final int REQUEST_GET_TICKET = 0x0132;
    /**
     * GPS 地理位置确认
     */
    public static final int REQUEST_LOCALTION_GPS = 0x0133;

}
