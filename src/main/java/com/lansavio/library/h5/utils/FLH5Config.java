/*
 * Settings are written as public static fields, and init copies them into the inherited Constant
 * fields and the logger flag. Changes made after init do not reach those copies.
 */
package com.lansavio.library.h5.utils;

import com.lansavio.base.constant.Constant;
import com.lansavio.base.utils.L;

/**
 * <p>描述: FLH5Config<br>
 */
public class FLH5Config extends Constant {

    //-----------------重要参数暴露，可配置化----------------
    /** 日志开关 */
    public static boolean LOG_OPEN = false;
    /** OCR 密钥，init 时赋值给基础常量 */
    public static String key_ocr_ak = "";
    public static String key_ocr_sk = "";
    @Deprecated
    public static int REQUEST_CODE_BANKCARD = 0x1001;
    @Deprecated
    public static int REQUEST_CODE_ID_CARD = 0x1002;

    public static void init(boolean isDebug) {
        base_key_ocr_ak = key_ocr_ak;
        base_key_ocr_sk = key_ocr_sk;
        BASE_REQUEST_CODE_BANKCARD = REQUEST_CODE_BANKCARD;
        BASE_REQUEST_CODE_ID_CARD = REQUEST_CODE_ID_CARD;
        L.isDebug = LOG_OPEN;
    }

    /**
     * 当前SDK版本号
     */
    public static String getSDK_VERSION(){
        // Returned with its leading "V"; WebUtils appends it to the user agent unchanged.
        return "V1.2.3.1";
    }
}
