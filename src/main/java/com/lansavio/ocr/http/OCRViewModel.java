/*
 * Runs OCR requests for travel permits, business cards, ID cards and bank cards, and hands the
 * parsed results to callbacks. The three permit and card methods share a token held in a volatile
 * field: each fills it through the blocking getToken on first use, then base64-encodes the image
 * file, URL-encodes it as an image form field, posts it with HttpUtil and unwraps
 * BaseResponseResult. An empty reply or a nonzero error code becomes an ApiException. That work
 * runs inside Observable.fromCallable, composed with LocalTransformer for the given display. The
 * two Fuli methods instead call OCRService through NetworkTransformer and map the reply into SDK
 * result objects for an OCRManager.ResultListener.
 */
package com.lansavio.ocr.http;

import android.text.TextUtils;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.utils.ImageUtil;
import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.LocalTransformer;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.base.utils.L;
import com.lansavio.ocr.OCRManager;
import com.lansavio.ocr.api.OCRService;
import com.lansavio.ocr.bean.BaseResponseResult;
import com.lansavio.ocr.bean.BusinessCardResponseResult;
import com.lansavio.ocr.bean.OCRBankCardBean;
import com.lansavio.ocr.bean.OCRIDCardBean;
import com.lansavio.ocr.bean.PassCardResponseResult;
import com.lansavio.ocr.util.Base64Util;
import com.lansavio.ocr.util.DefaultTargetType;
import com.lansavio.ocr.util.OCRUtil;

import io.reactivex.Observable;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The key pair given at construction feeds only the private blocking getToken; the public getToken
 * takes its own pair instead.
 */
public class OCRViewModel extends BaseViewModel<OCRBaseDisplay> {
    private String ak;
    private String sk;
    /**
     * Set lazily by the request methods and never cleared in this class; volatile so that a token
     * written on one worker thread is seen by later requests on other threads.
     */
    private volatile String access_token;

    public OCRViewModel(String ak, String sk) {
        this.ak = ak;
        this.sk = sk;
    }

    /**
     * 获取Token
     */
    public void getToken(IBaseDisplay mIBaseDisplay,String ak, String sk,RxCallback<String> rxCallback) {
        // Uses the ak/sk arguments rather than the fields and does not store the result in
        // access_token, so the token reaches only rxCallback; the blocking execute() sits inside
        // fromCallable, so the thread it runs on follows how LocalTransformer schedules the
        // stream.
        Observable.fromCallable(() -> {
            Response<ResponseBody> response = RetrofitClient.getAPIService(OCRService.class).getOCRToken("client_credentials",ak, sk).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                return JsonUtils.getInstance().getString(result, "access_token");
            } else {
                // A non-2xx status becomes an ApiException carrying the HTTP code and message,
                // which reaches the subscriber as an error.
                throw new ApiException(response.code(), response.message());
            }
        }).compose(new LocalTransformer(mIBaseDisplay))
                .subscribe(rxCallback);
    }

    /**
     * 同步获取Token
     */
    private String getToken() throws Exception {
        // Called only from inside the request callables, so its blocking network call runs within
        // the same stream as the OCR post.
        Response<ResponseBody> response = RetrofitClient.getAPIService(OCRService.class).getOCRToken("client_credentials",ak, sk).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            return JsonUtils.getInstance().getString(result, "access_token");
        } else {
            throw new ApiException(response.code(), response.message());
        }
    }

    /**
     * 港澳通行证OCR接口
     */
    public void requestOCRForHK_AM(IBaseDisplay mIBaseDisplay, String path, RxCallback<PassCardResponseResult> rxCallback) {
        Observable.fromCallable(() -> {
            // An exception from getToken ends this request here, before any image is read.
            if (CheckEmptyUtil.isEmpty(access_token)) {
                access_token = getToken();
            }

            File file = new File(path);
            // The temp file is named from the current time in milliseconds under the app cache
            // directory.
            File tempFile = new File(mIBaseDisplay.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()));
            // Resizes into the temp file within 1280 by 1280 before encoding; the Taiwan and
            // business card methods skip this step and send the file's bytes unchanged.
            ImageUtil.resize(file.getAbsolutePath(), tempFile.getAbsolutePath(), 1280, 1280, 20);
            String imageBase64 = Base64Util.encode(OCRUtil.readFileByBytes(tempFile.getAbsolutePath()));
            // The temp copy is needed only until its bytes are encoded, so it is removed before
            // the network call.
            tempFile.delete();
            // Base64 output can contain '+', '/' and '=', which have meaning in a form body, so it
            // is URL-encoded before being sent as the image field.
            String params = "image=" + URLEncoder.encode(imageBase64, "UTF-8");
            String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/HK_Macau_exitentrypermit", access_token, params);
            L.e("获取结果：result= " + result);

            // An empty reply fails with code -1000; otherwise the JSON is parsed into the generic
            // envelope, and the empty {} subclass lets getType carry the nested generic type.
            if (!CheckEmptyUtil.isEmpty(result)) {
                BaseResponseResult<PassCardResponseResult> bcr = JsonUtils.getInstance().parseObject(result, new DefaultTargetType<BaseResponseResult<PassCardResponseResult>>() {
                }.getType());

                // Only error_code 0 yields words_result; any other code is rethrown with the
                // server's message, so the callback sees server errors and HTTP errors through the
                // same ApiException path.
                if (bcr.getError_code() == 0) {
                    return bcr.getWords_result();
                } else {
                    throw new ApiException(bcr.getError_code(), bcr.getError_msg());
                }
            } else {
                throw new ApiException(-1000, "结果获取失败!");
            }
        }).compose(new LocalTransformer(mIBaseDisplay))
                .subscribe(rxCallback);
    }

    /**
     * 台湾通行证OCR接口
     */
    public void requestOCRForTW(IBaseDisplay mIBaseDisplay, String path, RxCallback<PassCardResponseResult> rxCallback) {
        Observable.fromCallable(() -> {
            if (CheckEmptyUtil.isEmpty(access_token)) {
                access_token = getToken();
            }

            // Unlike the HK/Macau call, the file at path is encoded as-is, with no resize step and
            // no temp file.
            String imageBase64 = Base64Util.encode(OCRUtil.readFileByBytes(path));
            String params = "image=" + URLEncoder.encode(imageBase64, "UTF-8");
            // Posts to the Taiwan permit endpoint; the reply is read into the same
            // PassCardResponseResult shape as the HK/Macau call.
            String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/taiwan_exitentrypermit", access_token, params);
            L.e("获取结果：result= " + result);

            if (!CheckEmptyUtil.isEmpty(result)) {
                BaseResponseResult<PassCardResponseResult> bcr = JsonUtils.getInstance().parseObject(result, new DefaultTargetType<BaseResponseResult<PassCardResponseResult>>() {
                }.getType());

                // Same unwrapping as the HK/Macau call: 0 returns the words, anything else becomes
                // ApiException.
                if (bcr.getError_code() == 0) {
                    return bcr.getWords_result();
                } else {
                    throw new ApiException(bcr.getError_code(), bcr.getError_msg());
                }
            } else {
                throw new ApiException(-1000, "结果获取失败!");
            }
        }).compose(new LocalTransformer(mIBaseDisplay))
                .subscribe(rxCallback);
    }

    /**
     * 名片OCR接口
     */
    public void requestOCRForCard(IBaseDisplay mIBaseDisplay, String path, RxCallback<BusinessCardResponseResult> rxCallback) {
        Observable.fromCallable(() -> {
            if (CheckEmptyUtil.isEmpty(access_token)) {
                access_token = getToken();
            }

            // The file is encoded unresized, and the reply unwraps into BusinessCardResponseResult
            // instead of the permit type.
            String imageBase64 = Base64Util.encode(OCRUtil.readFileByBytes(path));
            String params = "image=" + URLEncoder.encode(imageBase64, "UTF-8");
            String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/business_card", access_token, params);
            L.e("获取结果：result= " + result);

            if (!CheckEmptyUtil.isEmpty(result)) {
                BaseResponseResult<BusinessCardResponseResult> bcr = JsonUtils.getInstance().parseObject(result, new DefaultTargetType<BaseResponseResult<BusinessCardResponseResult>>() {
                }.getType());

                // Nonzero codes surface with the server's message, and an empty reply still maps
                // to -1000.
                if (bcr.getError_code() == 0) {
                    return bcr.getWords_result();
                } else {
                    throw new ApiException(bcr.getError_code(), bcr.getError_msg());
                }
            } else {
                throw new ApiException(-1000, "结果获取失败!");
            }
        }).compose(new LocalTransformer(mIBaseDisplay))
                .subscribe(rxCallback);
    }

    /**
     * Takes an image that is already base64-encoded, wraps it in a data-URI prefix inside a JSON
     * body, and passes 0 when isFront is true and 1 otherwise.
     */
    public void requestOCRForIDCardWithFuli(boolean isFront, String strImgBase64,
                                            final OCRManager.ResultListener<IDCardResult> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("billModel", "id_card");
        params.put("imgBase64", "data:image/jpeg;base64," + strImgBase64);

        // The transformer is bound to this view model rather than to a display, unlike the
        // fromCallable methods above.
        RetrofitClient.getAPIService(OCRService.class).ocrForIDCard(isFront ? 0 : 1, JsonUtils.getInstance().toJSON(params))
                .compose(new NetworkTransformer<OCRIDCardBean>(this) {
                })
                .subscribe(new RxCallback<OCRIDCardBean>() {
                    @Override
                    public void onSuccess(OCRIDCardBean result) {
                        // A null body and missing required fields all route through
                        // onApiException, so the listener receives (null, null) for them rather
                        // than a partial result.
                        if (result == null) {
                            onApiException(new ApiException(-1, ""));
                            return;
                        }
                        IDCardResult mIDCardResult = new IDCardResult();
                        if (isFront) {
                            // The front side requires both identity number and name; the address
                            // is copied even when it is empty.
                            if (CheckEmptyUtil.isEmpty(result.getIdentityNumber()) || CheckEmptyUtil.isEmpty(result.getName())) {
                                onApiException(new ApiException(-1, ""));
                                return;
                            }

                            Word name = new Word();
                            name.setWords(result.getName());
                            mIDCardResult.setName(name);

                            Word idNumber = new Word();
                            idNumber.setWords(result.getIdentityNumber());
                            mIDCardResult.setIdNumber(idNumber);

                            Word address = new Word();
                            address.setWords(result.getAddress());
                            mIDCardResult.setAddress(address);

                        } else {
                            // Any exception in this block is caught and ignored, so fields set
                            // before it stay on the result and the listener is still called.
                            try {
                                // The back side requires a validity period, which is split on '-':
                                // a value "X-Y" gives signDate X and expiryDate Y.
                                if (CheckEmptyUtil.isEmpty(result.getPeriodOfValidity())) {
                                    onApiException(new ApiException(-1, ""));
                                    return;
                                }
                                Word authority = new Word();
                                authority.setWords(result.getIssuingAuthority());
                                mIDCardResult.setIssueAuthority(authority);

                                String time = result.getPeriodOfValidity();
                                String signDate = time.split("-")[0];
                                String expiryDate = time.split("-")[1];

                                Word signDateWord = new Word();
                                signDateWord.setWords(signDate);
                                mIDCardResult.setSignDate(signDateWord);

                                Word expiryDateWord = new Word();
                                expiryDateWord.setWords(expiryDate);
                                mIDCardResult.setExpiryDate(expiryDateWord);
                            } catch (Exception e) {
                            }
                        }
                        // Success passes an empty string as the first argument, while failures
                        // pass null for both.
                        if (listener != null) {
                            listener.onResult("", mIDCardResult);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // Runs the base RxCallback handling first, then notifies the listener; the
                        // validation failures in onSuccess call this method directly and take the
                        // same path.
                        super.onApiException(e);
                        if (listener != null) {
                            listener.onResult(null, null);
                        }
                    }
                });
    }

    /**
     * Sends the type literal and the data-URI image as two separate arguments rather than as a
     * JSON map.
     */
    public void requestOCRForBankCardWithFuli(String strImgBase64,
                                              final OCRManager.ResultListener<BankCardResult> listener) {

        RetrofitClient.getAPIService(OCRService.class).ocrForBankCard("bank_card", "data:image/jpeg;base64," + strImgBase64)
                .compose(new NetworkTransformer<OCRBankCardBean>(this) {
                })
                .subscribe(new RxCallback<OCRBankCardBean>() {
                    @Override
                    public void onSuccess(OCRBankCardBean result) {
                        // A missing card number counts as failure; the bank name is copied even
                        // when empty.
                        if (result == null || CheckEmptyUtil.isEmpty(result.getBankNumber())) {
                            onApiException(new ApiException(-1, ""));
                            return;
                        }
                        BankCardResult mBankCardResult = new BankCardResult();
                        mBankCardResult.setBankCardNumber(result.getBankNumber());
                        mBankCardResult.setBankName(result.getBankName());
                        // A bank type equal to the literal "信用卡" maps to card type 2, and anything
                        // else, null included, maps to 1, because TextUtils.equals returns false
                        // for null compared with that literal.
                        mBankCardResult.setBankCardType(TextUtils.equals(result.getBankType(), "信用卡") ? 2 : 1);
                        if (listener != null) {
                            listener.onResult("", mBankCardResult);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // As in the ID card flow, the base handling runs first and the listener
                        // then receives (null, null).
                        super.onApiException(e);
                        if (listener != null) {
                            listener.onResult(null, null);
                        }
                    }
                });
    }

}
