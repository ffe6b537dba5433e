/*
 * Holds the endpoint strings that OCRService's Retrofit annotations use; each is a compile-time
 * constant, as annotation values must be, including the two built by concatenating base_host_app.
 */
package com.lansavio.ocr.api;

public interface HostUrl {
    /**
     * 用于获取access_token
     */
    String URL_GET_TOKEN = "https://aip.baidubce.com/oauth/2.0/token";

    /**
     * 根据frontBackType值不同，分别识别出身份证正反面的信息
     */
    String URL_OCR_ID_CARD = HostUrl.base_host_app + "faceRecognition/IDCardRecognition";

    /**
     * 识别银行卡信息
     */
    String URL_OCR_BANK_CARD = HostUrl.base_host_app + "faceRecognition/bankCardRecognition";

    /**
     * 识别港澳通行证正面信息
     */
    String URL_OCR_HM_AM_FRONT = "https://aip.baidubce.com/rest/2.0/ocr/v1/HK_Macau_exitentrypermit";

    /**
     * 识别中华人民共和国港澳台居住证正面信息
     */
    String URL_OCR_TW_FRONT = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";

    /**
     * 识别名片信息
     */
    String URL_OCR_BUSINESS_CARD = "https://aip.baidubce.com/rest/2.0/ocr/v1/business_card";


    /**
     * Relative prefix with no leading slash, so Retrofit resolves the ID-card and bank-card paths
     * against the client's base URL, while the absolute https constants bypass it.
     */
    String base_host_app = "api-app/";
}
