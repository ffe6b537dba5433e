package com.lansavio.base.constant;

/**
 * Settings the host hands to the library (FLH5Config.init copies them here).
 */
public class Constant {
    public static String base_key_ocr_ak = "";
    public static String base_key_ocr_sk = "";
    public static int BASE_REQUEST_CODE_BANKCARD;
    public static int BASE_REQUEST_CODE_ID_CARD;
}
