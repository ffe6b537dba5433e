/*
 * Integer codes from 1001 to 1022 that name the business action the SDK is asked to run, such as
 * sharing, location, photo and video selection, web pages, JSON storage, tickets and payment. All
 * are public static final int compile-time constants, so Java copies their values into the code
 * that uses them, and changing a value here needs those callers to be recompiled. Callers compare
 * an incoming code against these fields, for example as switch case labels.
 */
package com.obrenex.slSdk.constant;

/**
 * 具体执行的业务
 */
public class SLBusinessType {
    /**
     * 友盟分享
     */
    public static final int SLBUSINESSTYPE_UM_SHARE = 1001;
    /**
     * 条形码分享
     */
    public static final int SLBUSINESSTYPE_SHARE_CODE = 1002;
    /**
     * 获取坐标位置
     */
    public static final int SLBUSINESSTYPE_SINGLE_LOCATION = 1003;
    /**
     * 图片预览
     */
    public static final int SLBUSINESSTYPE_IMAGE_PREVIEW = 1004;

    /**
     * 选取相片、上传
     */
    public static final int SLBUSINESSTYPE_SELECT_PHOTO = 1005;
    /**
     * 打开二维码
     */
    public static final int SLBUSINESSTYPE_OPEN_QRCODE = 1006;
    /**
     * 保存图片
     */
    public static final int SLBUSINESSTYPE_SAVE_PHOTO = 1007;
    /**
     * 获取联系人
     */
    public static final int SLBUSINESSTYPE_GET_CONTANCTS = 1008;
    /**
     * 打开web
     */
    public static final int SLBUSINESSTYPE_OPEN_WEB = 1009;
    /**
     * 打开自定义web
     */
    public static final int SLBUSINESSTYPE_OPEN_CUSTOMIZE_WEB = 1010;
    /**
     * 打开支付键盘
     */
    public static final int SLBUSINESSTYPE_OPEN_PAY_PWD_KEYBOARD = 1011;
    /**
     * 手动返回二维码
     */
    public static final int SLBUSINESSTYPE_MANUAL_QRCODE = 1011;
    /**
     * 选取视频
     */
    public static final int SLBUSINESSTYPE_SELECT_VIDEO = 1011;

    /**
     * 保存json数据
     */
    public static final int SLBUSINESSTYPE_SAVE_JSON_DATA = 1012;
    /**
     * 获取json数据
     */
    public static final int SLBUSINESSTYPE_GET_JSON_DATA = 1013;

    /**
     * 清理web cookie
     */
    public static final int SLBUSINESSTYPE_CLEAR_WEB_COOKIE = 1014;

    /**
     * 获取ticket
     */
    public static final int SLBUSINESSTYPE_GET_TICKET = 1015;

    /**
     * 获取ticket成功
     */
    public static final int SLBUSINESSTYPE_GET_TICKET_SUCCESS = 1016;

    /**
     * sl 支付
     */
    public static final int SLBUSINESSTYPE_BND_PAY= 1017;

    /**
     * 打开支付键盘
     */
    public static final int SLBUSINESSTYPE_PAY_KEYBOARD = 1018;

    /**
     * IM 分享
     */
    public static final int SLBUSINESSTYPE_SHARE_IM= 1019;

    /**
     * 打开二维码2
     */
    public static final int SLBUSINESSTYPE_OPEN_NEW_QRCODE = 1020;

    /**
     * Business code for the pay-result case, numbered 1021, right after the second QR-code entry
     * (1020) and before the jump to the app's detail page (1022).
     */
    public static final int SLBUSINESSTYPE_FL_PAY_RESULT = 1021;

    /**
     * 当前界面跳转到当前应用的详情页面
     */
    public static final int SLBUSINESSTYPE_TO_DETAIL_ACTIVITY = 1022;
}
