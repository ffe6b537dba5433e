// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. The
// token is issued locally once ak and sk are given (Baidu's auth server is not reached); recognition reads the
// image with tesseract where it is installed (stubs.ocr.Tesseract), and fails with error 216630 when no field
// is found.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONObject;

import stubs.ocr.Tesseract;

public class OCR {
    private static OCR instance;
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
            listener.onError(new OCRError(110, "Access token invalid or no longer valid"));
            return;
        }
        token = new AccessToken("local." + Integer.toHexString((ak + ":" + sk).hashCode()));
        listener.onResult(token);
    }

    private boolean noToken(OnResultListener<?> listener) {
        if (token != null) return false;
        listener.onError(new OCRError(110, "Access token invalid or no longer valid"));
        return true;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        if (noToken(listener)) return;
        String text = Tesseract.read(params.getImageFile());
        IDCardResult result = new IDCardResult();
        if (IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide())) {
            result.setName(word(Tesseract.find(text, "姓名(\\S+)")));
            result.setIdNumber(word(Tesseract.idNumber(text)));
            result.setAddress(word(Tesseract.find(text, "住址(\\S+)")));
            if (result.getIdNumber() == null) result = null;
        } else {
            result.setIssueAuthority(word(Tesseract.find(text, "签发机关(\\S+)")));
            result.setSignDate(word(Tesseract.find(text, "(\\d{4}\\.?\\d{2}\\.?\\d{2})-")));
            result.setExpiryDate(word(Tesseract.find(text, "-(\\d{4}\\.?\\d{2}\\.?\\d{2}|长期)")));
            if (result.getExpiryDate() == null) result = null;
        }
        if (result == null) listener.onError(new OCRError(216630, "recognize error"));
        else listener.onResult(result);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        if (noToken(listener)) return;
        String number = Tesseract.bankNumber(Tesseract.read(params.getImageFile()));
        if (number == null) {
            listener.onError(new OCRError(216630, "recognize error"));
            return;
        }
        BankCardResult result = new BankCardResult();
        result.setBankCardNumber(number);
        // The card type is always 1 (debit) and no bank name is set, whatever the card; the Baidu
        // service reports the real type and the issuing bank.
        result.setBankCardType(1);
        listener.onResult(result);
    }

    /** Passport: the number (a letter and 8 digits) and the name line, as {"words_result":{...}}. */
    public void recognizePassport(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        if (noToken(listener)) return;
        String text = Tesseract.read(params.getImageFile());
        String number = Tesseract.find(text, "([A-Z]\\d{8})");
        if (number == null) {
            listener.onError(new OCRError(216630, "recognize error"));
            return;
        }
        try {
            // Only the passport number and name are put in words_result; the Baidu passport
            // service also returns other printed fields such as dates and nationality.
            JSONObject words = new JSONObject().put("护照号码", new JSONObject().put("words", number));
            String name = Tesseract.find(text, "姓名(\\S+)");
            if (name != null) words.put("姓名", new JSONObject().put("words", name));
            OcrResponseResult result = new OcrResponseResult();
            result.setJsonRes(new JSONObject().put("error_code", 0).put("words_result", words).toString());
            listener.onResult(result);
        } catch (Exception e) {
            listener.onError(new OCRError(216630, e.getMessage()));
        }
    }

    private static Word word(String text) {
        if (text == null) return null;
        Word w = new Word();
        w.setWords(text);
        return w;
    }
}
