/*
 * Declares the Retrofit calls for OCR. ID-card and bank-card recognition go to relative paths and
 * come back as RxJava Observables decoded into BaseBean wrappers. The pass-card and token calls go
 * to absolute endpoints and return a raw ResponseBody that the caller must parse itself. A token
 * from getOCRToken has to be obtained first and passed as access_token to ocr_hk_am_front.
 */
package com.lansavio.ocr.api;

import com.lansavio.base.http.BaseBean;
import com.lansavio.ocr.bean.OCRBankCardBean;
import com.lansavio.ocr.bean.OCRIDCardBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OCRService {

    /**
     * 用于识别身份信息
     *
     * @param front  正反面类型
     * @param base64 图片的Base64编码
     * @return 身份证识别结果
     */
    @FormUrlEncoded
    @POST(HostUrl.URL_OCR_ID_CARD)
    Observable<BaseBean<OCRIDCardBean>> ocrForIDCard(@Field("frontBackType") int front, @Field("value") String base64);

    /**
     * 识别银行卡信息
     *
     * @param billModel 票据模型
     * @param base64    图片的Base64编码
     * @return 银行卡识别结果
     */
    @FormUrlEncoded
    @POST(HostUrl.URL_OCR_BANK_CARD)
    Observable<BaseBean<OCRBankCardBean>> ocrForBankCard(@Field("billModel") String billModel, @Field("imgBase64") String base64);

    /**
     * 识别港澳通行证正面信息
     *
     * @param access_token     获取OCR_token的返回值
     * @param base64           图片的Base64编码
     */
    @FormUrlEncoded
    @POST(HostUrl.URL_OCR_HM_AM_FRONT)
    Call<ResponseBody> ocr_hk_am_front(@Query("access_token") String access_token,
                                       @Field("image") String base64);


    /**
     * 用于获取OCR_token
     */
    @GET(HostUrl.URL_GET_TOKEN)
    Call<ResponseBody> getOCRToken(@Query("grant_type") String grant_type,
                                   @Query("client_id") String client_id,
                                   @Query("client_secret") String client_secret);

}
