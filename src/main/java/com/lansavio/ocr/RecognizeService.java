/*
 * Runs three Baidu OCR SDK recognitions: identity card, bank card and passport. Each one builds
 * the SDK's params around the image file, starts the request on the SDK instance for the context,
 * and reports through ServiceListener. No error is passed on: on failure the listener gets the
 * same path with null. Identity card and bank card results reach the listener as the SDK's own
 * result objects. The passport reply's JSON is parsed into BaseResponseResult, and only its
 * words_result is handed on.
 */
package com.lansavio.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.ocr.bean.BaseResponseResult;
import com.lansavio.ocr.bean.PassportResult;
import com.lansavio.ocr.util.DefaultTargetType;

import java.io.File;

/**
 * Recognition through the Baidu OCR SDK, the fallback when the backend cannot read a card. The
 * listener gets the image path with the result, or with null when nothing was recognised.
 */
public class RecognizeService {

    /**
     * All three methods take the raw type, so T is not checked. The listener must cast to
     * IDCardResult, BankCardResult or PassportResult, matching the method it was passed to.
     */
    public interface ServiceListener<T> {
        void onResult(String filePath, T result);
    }

    public static void recognizeIDCard(Context ctx, String idCardSide, String filePath, final ServiceListener listener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        OCR.getInstance(ctx).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                listener.onResult(filePath, result);
            }

            @Override
            public void onError(OCRError error) {
                // The OCRError is dropped, so null is the only failure signal and the listener
                // cannot tell a network error from an unreadable card.
                listener.onResult(filePath, null);
            }
        });
    }

    public static void recBankCard(Context ctx, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResult(filePath, result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(filePath, null);
            }
        });
    }

    public static void recPassport(Context ctx, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizePassport(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // The passport call answers the generic OcrResponseResult, so the raw JSON is
                // parsed here. The anonymous subclass keeps BaseResponseResult<PassportResult> in
                // its class signature, and getType() hands that type to the parser.
                BaseResponseResult<PassportResult> bcr = JsonUtils.getInstance().parseObject(result.getJsonRes(),
                        new DefaultTargetType<BaseResponseResult<PassportResult>>() {
                        }.getType());
                // A parse that yields null is reported as null, like an error. error_code is not
                // checked, so a reply with an error code and no words_result also reaches the
                // listener as null.
                listener.onResult(filePath, bcr == null ? null : bcr.getWords_result());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(filePath, null);
            }
        });
    }
}
