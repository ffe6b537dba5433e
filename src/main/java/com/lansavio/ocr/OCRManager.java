/*
 * Drives a photograph-then-recognize flow for bank cards, ID cards, travel permits, passports and
 * business cards through one shared OCRManager. initAccessTokenWithAkSk stores the keys and asks
 * the OCR SDK for an access token. Each ocrFor method records the caller's listener, checks camera
 * and storage permissions, and launches CameraActivity with a new output file and a request code.
 * The host must pass its onActivityResult arguments to handlerResult, which uses the request code
 * to choose PhotoHelper plus OCRViewModel, RecognizeService, or a direct call back to the
 * listener. Only one listener is held at a time, so a new ocrFor call takes over the results of
 * any earlier one.
 */
package com.lansavio.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.ResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.image.PhotoHelper;
import com.lansavio.base.image.PhotoLoadException;
import com.lansavio.base.utils.FileUtil;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.RxPermissionsUtil;
import com.lansavio.ocr.bean.BusinessCardResponseResult;
import com.lansavio.ocr.bean.PassCardResponseResult;
import com.lansavio.ocr.bean.PassportResult;
import com.lansavio.ocr.http.OCRViewModel;

import java.io.File;
import java.io.IOException;

/**
 * OCR管理器
 */
public class OCRManager {

    /**
     * Shared manager that getInstance creates on its first call and returns afterwards.
     */
    private static OCRManager instance;
    /**
     * Request codes passed to startActivityForResult and matched in handlerResult. Front and back
     * captures of the same document share one code, so handlerResult cannot tell the sides apart
     * by code alone.
     */
    public static final int REQUEST_CODE_BANKCARD = 0x1001;
    public static final int REQUEST_CODE_ID_CARD = 0x1002;
    public static final int REQUEST_CODE_PASS_CARD_HK_AM = 0x1003;
    public static final int REQUEST_CODE_PASS_CARD_TW = 0x1004;
    public static final int REQUEST_CODE_PASSPORT = 0x1005;
    public static final int REQUEST_CODE_CARD = 0x1006;

    /**
     * Name of the subdirectory where captured photos are written, used both under the app's files
     * directory and under the fixed fallback directory.
     */
    private static final String OCR_FILE_NAME = "ocr";
    /**
     * ak and sk are kept so getViewModel can build OCRViewModel with them. accesstoken is filled
     * in only by the token callback.
     */
    private String ak, sk, accesstoken;
    /**
     * Becomes true when the token callback succeeds and false when it reports an error. It stays
     * false until the callback arrives.
     */
    private boolean isInitSuc;
    private OCRViewModel ocrViewModel;
    /**
     * Listener from the most recent ocrFor call. It is declared as a raw type so that one field
     * can hold a ResultListener of any result type, and handlerResult and the recognition
     * callbacks all deliver to it.
     */
    private ResultListener resultListener;

    /**
     * Returns the shared manager, creating it when no instance exists yet.
     */
    public static OCRManager getInstance() {
        if (instance == null) {
            synchronized (OCRManager.class) {
                instance = new OCRManager();
            }
        }
        return instance;
    }

    /**
     * Built once with the ak and sk held at the first call. A later initAccessTokenWithAkSk with
     * different keys changes the fields but not an OCRViewModel that already exists.
     */
    private OCRViewModel getViewModel() {
        if (ocrViewModel == null) {
            ocrViewModel = new OCRViewModel(ak, sk);
        }
        return ocrViewModel;
    }

    /**
     * 初始化OCR
     *
     * @param context Context or Application
     */
    public void initAccessTokenWithAkSk(Context context, String ak, String sk) {
        // The keys are stored before the asynchronous token request, so they are already available
        // while that request is pending.
        this.ak = ak;
        this.sk = sk;
        // The token request is asynchronous: this method returns at once, and the state fields
        // change only when one of the two callbacks runs.
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                                                             @Override
                                                             public void onResult(AccessToken accessToken) {
                                                                 accesstoken = accessToken.getAccessToken();
                                                                 isInitSuc = true;
                                                             }

                                                             @Override
                                                             public void onError(OCRError error) {
                                                                 // On failure the error is only printed and the flag
                                                                 // cleared; the caller gets no notice.
                                                                 error.printStackTrace();
                                                                 isInitSuc = false;
                                                             }
                                                         }, context,
                ak, sk);
    }

    /**
     * 识别银行卡
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForBankCard(final Activity activity, final ResultListener<BankCardResult> listener) {
        // Overwrites any listener left by an earlier request, so only this request's listener gets
        // the next result.
        this.resultListener = listener;
        // The camera opens only once permissions are granted. onFailed is empty, so a denial ends
        // the flow without calling the listener.
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        // Passes the path of a freshly created empty file for the camera to write
                        // into; handlerResult reads the same "outputFilePath" key back from the
                        // result intent.
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "bankCard");
                        // The result comes back to this activity's onActivityResult under
                        // REQUEST_CODE_BANKCARD, and the host must pass it to handlerResult.
                        activity.startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 识别银行卡
     *
     * @param fragment 当前fragment
     * @param listener 识别结果的回调
     */
    public void ocrForBankCard(final Fragment fragment, final ResultListener<BankCardResult> listener) {
        // Fragment variant: permissions and the output path use the host activity, but the capture
        // is started from the fragment, so the result goes to the fragment's onActivityResult.
        this.resultListener = listener;
        RxPermissionsUtil.check(fragment.getActivity(), RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(fragment.getActivity()));
                        intent.putExtra("contentType",
                                "bankCard");
                        fragment.startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }


    /**
     * 识别身份证正面
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForIDCardFront(final Activity activity, final ResultListener<IDCardResult> listener) {
        // Front-side ID capture. It shares REQUEST_CODE_ID_CARD with the back side.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        // handlerResult reads contentType back from the result intent. It maps
                        // exactly "IDCardFront" to "front" and every other value to "back".
                        intent.putExtra("contentType",
                                "IDCardFront");
                        activity.startActivityForResult(intent, REQUEST_CODE_ID_CARD);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 识别身份证背面
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForIDCardBack(final Activity activity, final ResultListener<IDCardResult> listener) {
        // Back-side ID capture; the side is recognized later from the "IDCardBack" content type,
        // not from the request code.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "IDCardBack");
                        activity.startActivityForResult(intent, REQUEST_CODE_ID_CARD);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 港澳通行证 正面识别
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForPassCard_HK_AM_Front(final Activity activity,
                                           final ResultListener<PassCardResponseResult> listener) {
        // Hong Kong and Macau permit, front side.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        // handlerResult never reads these permit content types; they only tell
                        // CameraActivity what to capture.
                        intent.putExtra("contentType",
                                "CONTENT_TYPE_PASS_CARD_HK_AM_FRONT");
                        // Front and back use the same code, and handlerResult answers both with
                        // just the image path.
                        activity.startActivityForResult(intent, REQUEST_CODE_PASS_CARD_HK_AM);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 港澳通行证 反面识别
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForPassCard_HK_AM_Back(final Activity activity, final ResultListener<PassCardResponseResult> listener) {
        // Hong Kong and Macau permit, back side; it is handled like the front.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "CONTENT_TYPE_PASS_CARD_HK_AM__BACK");
                        activity.startActivityForResult(intent, REQUEST_CODE_PASS_CARD_HK_AM);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 台湾通行证 正面识别
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForPassCard_TW_Front(final Activity activity, final ResultListener<PassCardResponseResult> listener) {
        // Taiwan permit, front side, under REQUEST_CODE_PASS_CARD_TW.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "CONTENT_TYPE_PASS_CARD_TW_FRONT");
                        activity.startActivityForResult(intent, REQUEST_CODE_PASS_CARD_TW);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 台湾通行证 反面识别
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForPassCard_TW_Back(final Activity activity, final ResultListener<PassCardResponseResult> listener) {
        // Taiwan permit, back side; it shares the request code and handling with the front.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "CONTENT_TYPE_PASS_CARD_TW_BACK");
                        activity.startActivityForResult(intent, REQUEST_CODE_PASS_CARD_TW);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 海外通行证识别
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForPassport(final Activity activity, final ResultListener<PassportResult> listener) {
        // Passport capture. handlerResult sends this one to RecognizeService.recPassport instead
        // of the view model.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "passport");
                        activity.startActivityForResult(intent, REQUEST_CODE_PASSPORT);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 名片识别
     *
     * @param activity 当前activity
     * @param listener 识别结果的回调
     */
    public void ocrForBusinessCard(final Activity activity, final ResultListener<BusinessCardResponseResult> listener) {
        // Business card capture. handlerResult sends it to OCRViewModel.requestOCRForCard.
        this.resultListener = listener;
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                getImageFilePath(activity));
                        intent.putExtra("contentType",
                                "business_card");
                        activity.startActivityForResult(intent, REQUEST_CODE_CARD);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    /**
     * 处理OCR各种识别结果
     */
    public void handlerResult(IBaseDisplay iBaseDisplay, int requestCode, int resultCode, Intent data) {
        // Returns silently when there is no display, no context, or no listener registered by an
        // ocrFor call. No callback fires in that case.
        if (iBaseDisplay == null || iBaseDisplay.getContext() == null || resultListener == null) {
            return;
        }
        // Attaches the display to the view model before any branch can start a request through it.
        getViewModel().attachView(iBaseDisplay);
        // Each branch also requires RESULT_OK. A cancelled capture or an unknown request code
        // matches no branch and produces no callback.
        if (requestCode == REQUEST_CODE_BANKCARD
                && resultCode == Activity.RESULT_OK) {// 银行卡识别
            handlerBankCard(iBaseDisplay, data.getStringExtra("outputFilePath"));
        } else if (requestCode == REQUEST_CODE_ID_CARD
                && resultCode == Activity.RESULT_OK) {// 身份证识别
            // For example, contentType "IDCardFront" gives "front", while "IDCardBack" or a
            // missing extra gives "back".
            String idCardSide = TextUtils.equals(data.getStringExtra("contentType"), "IDCardFront") ? "front"
                    : "back";
            handlerIDCard(iBaseDisplay, idCardSide, data.getStringExtra("outputFilePath"));
        } else if (requestCode == REQUEST_CODE_PASSPORT
                && resultCode == Activity.RESULT_OK) {// 海外通行证识别
            // Shows the progress dialog, then hands the image path and the stored listener to
            // RecognizeService.
            iBaseDisplay.showProgressDialog();
            RecognizeService.recPassport(iBaseDisplay.getContext(), data.getStringExtra("outputFilePath"), resultListener);
        } else if (requestCode == REQUEST_CODE_PASS_CARD_HK_AM
                && resultCode == Activity.RESULT_OK) {//港澳通行证识别
            // Permit captures get no recognition here: the listener receives the image path with a
            // null result, for both front and back.
            resultListener.onResult(data.getStringExtra("outputFilePath"), null);
        } else if (requestCode == REQUEST_CODE_PASS_CARD_TW
                && resultCode == Activity.RESULT_OK) {//中国台湾通行证识别
            resultListener.onResult(data.getStringExtra("outputFilePath"), null);
        } else if (requestCode == REQUEST_CODE_CARD
                && resultCode == Activity.RESULT_OK) {// 名片识别
            // Business card: on success the listener gets the response. On an API error it gets
            // null, so a null result signals failure.
            getViewModel().requestOCRForCard(iBaseDisplay, data.getStringExtra("outputFilePath"), new RxCallback<BusinessCardResponseResult>() {
                @Override
                public void onSuccess(BusinessCardResponseResult response) {
                    // The field is checked again because this callback runs after the request
                    // completes, not during handlerResult.
                    if (resultListener != null) {
                        resultListener.onResult(data.getStringExtra("outputFilePath"), response);
                    }
                }

                @Override
                public void onApiException(ApiException e) {
                    if (resultListener != null) {
                        resultListener.onResult(data.getStringExtra("outputFilePath"), null);
                    }
                }
            });
        }
    }

    /**
     * 处理身份证识别结果
     */
    private void handlerIDCard(final IBaseDisplay iBaseDisplay, final String idCardSide, final String imagePath) {
        // Loads the captured file as Base64 through PhotoHelper, then sends it to the view model's
        // ID card request.
        PhotoHelper.with(iBaseDisplay.getBaseActivity(), iBaseDisplay)
                .setType(PhotoHelper.PHOTO_BASE64)
                .setSourceFilePath(imagePath)
                .setOnPhotoLoadListener(new PhotoHelper.OnPhotoLoadListener() {
                    @Override
                    public void onComplete(String url) {
                        getViewModel()
                                .requestOCRForIDCardWithFuli(TextUtils.equals("front", idCardSide), url, (message, response) -> {
                                    // A null response is handled like a photo load failure.
                                    // onError(null) starts the RecognizeService fallback on the
                                    // same image, so one capture can lead to two recognition
                                    // attempts.
                                    if (response == null) {
                                        onError(null);
                                        return;
                                    }
                                    // The result is delivered to the manager's current listener,
                                    // with the original file path rather than the Base64 data.
                                    if (OCRManager.this.resultListener != null) {
                                        OCRManager.this.resultListener.onResult(imagePath, response);
                                    }
                                });
                    }

                    @Override
                    public void onError(PhotoLoadException e) {
                        // Fallback path, reached on a photo load failure or a null response:
                        // recognition is retried through RecognizeService with the original file
                        // and chosen side.
                        iBaseDisplay.showProgressDialog();
                        RecognizeService.recognizeIDCard(iBaseDisplay.getContext(), idCardSide,
                                imagePath, OCRManager.this.resultListener);
                    }
                }).build();
    }

    /**
     * 处理银行卡识别结果
     */
    private void handlerBankCard(final IBaseDisplay iBaseDisplay, final String imagePath) {
        // Same pattern as the ID card flow: Base64 via PhotoHelper, the view model request first,
        // and RecognizeService.recBankCard as the fallback.
        PhotoHelper.with(iBaseDisplay.getBaseActivity(), iBaseDisplay)
                .setType(PhotoHelper.PHOTO_BASE64)
                .setSourceFilePath(imagePath)
                .setOnPhotoLoadListener(new PhotoHelper.OnPhotoLoadListener() {
                    @Override
                    public void onComplete(String url) {
                        getViewModel().requestOCRForBankCardWithFuli(url, (message, response) -> {
                            // A null response falls through to onError(null), which retries the
                            // same image through RecognizeService.
                            if (response == null) {
                                onError(null);
                                return;
                            }
                            if (OCRManager.this.resultListener != null) {
                                OCRManager.this.resultListener.onResult(imagePath, response);
                            }
                        });
                    }

                    @Override
                    public void onError(PhotoLoadException e) {
                        iBaseDisplay.showProgressDialog();
                        // Passes the current listener field, so results go to whichever listener
                        // is registered when this runs.
                        RecognizeService.recBankCard(iBaseDisplay.getContext(),imagePath, OCRManager.this.resultListener);
                    }
                }).build();
    }

    /**
     * 指定OCR拍照照片存放目录
     * 出错时存放于 "/sdcard/com.lansavio.base/" + OCR_FILE_NAME
     *
     * @param context
     */
    private String getImageFilePath(Context context) {
        try {
            // Uses the external files directory when FileUtil reports an SD card, otherwise
            // internal storage. A null external directory also falls back to internal storage.
            File baseDir = FileUtil.hasSDCard() ? context.getExternalFilesDir(null) : context.getFilesDir();
            if (baseDir == null)
                baseDir = context.getFilesDir();
            File OCRDir = new File(baseDir, OCR_FILE_NAME);
            // mkdirs is called only when the directory is missing. Its return value is ignored, so
            // a failure shows up only when the file is created.
            if (!OCRDir.exists())
                OCRDir.mkdirs();
            L.i("OCR图片存放目录 ->" + OCRDir.getPath());
            // The name is the current time in milliseconds, for example 12345.jpg. Two calls in
            // the same millisecond get the same path, and exists() then skips creating the file
            // again.
            File file = new File(OCRDir.getPath(),
                    System.currentTimeMillis() + ".jpg");
            if (!file.exists())
                file.createNewFile();
            // Returns the path of a file created in advance, which the camera screen overwrites
            // with the photo.
            return file.getPath();
        } catch (Exception e) {
            // Any failure above, including createNewFile throwing, switches to the fixed directory
            // "/sdcard/com.lansavio.base/ocr".
            e.printStackTrace();
            String path = "/sdcard/com.lansavio.base/" + OCR_FILE_NAME;
            if (!FileUtil.exists(path))
                new File(path).mkdirs();
            L.i("OCR图片存放目录 临时->" + path);
            File file = new File(path, System.currentTimeMillis() + ".jpg");
            // Creation errors here are only printed. The path is still returned even if no file
            // could be created.
            if (!file.exists())
                try {
                    file.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            return file.getPath();
        }
    }

    /**
     * Adds no methods to ServiceListener; it only bounds the result type to ResponseResult. The
     * same listener object can therefore be handed straight to RecognizeService.
     */
    public interface ResultListener<T extends ResponseResult> extends RecognizeService.ServiceListener<T> {
    }
}
