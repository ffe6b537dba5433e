/*
 * Answers the web page's file inputs by opening a photo, camera, file or video picker and passing
 * the chosen file URI back to the page. onShowFileChooser keeps the page's callback in a field and
 * picks a picker mode from the accept types. The PhotoHelper listener, takeVideo and
 * onActivityResult later deliver a result, and cancelFileCallback clears the field after each
 * answer, sending null when nothing was chosen. The host activity must forward its
 * onActivityResult calls here, because both video capture and PhotoHelper results arrive through
 * it.
 */
package com.lansavio.library.h5.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.image.PhotoHelper;
import com.lansavio.base.image.PhotoLoadException;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.RxPermissionsUtil;
import com.lansavio.base.utils.ToastUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class H5WebChromeClient extends WebChromeClient {

    /**
     * These request codes let onActivityResult sort incoming results by the action that started
     * them.
     */
    private static final int REQUEST_CODE_FOR_SELECT_PHOTO = 0x1011;
    private static final int REQUEST_CODE_FOR_CAMERA = 0x1012;
    private static final int REQUEST_CODE_FOR_VIDEO = 0x1013;


    private String mCameraPhotoPath;
    /**
     * The page's pending callback. At most one is held, and a new chooser request replaces it; it
     * is set to null after each answer so that a late result is ignored.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private Activity context;
    private IBaseDisplay displayView;
    private PhotoHelper photoHelper;
    private File cameraFile;

    public H5WebChromeClient(Activity context, IBaseDisplay displayView) {
        this.context = context;
        this.displayView = displayView;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        super.openFileChooser(uploadMsg, acceptType, capture);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //通过这个fileChooserParams就可以判断是否有capture属性以及accept类型
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean captureEnabled = fileChooserParams.isCaptureEnabled();
            if (CheckEmptyUtil.isEmpty(acceptTypes)) {
                showPhotoPicker(PhotoHelper.PHOTO_CAMERA_AND_ALBUM_AND_FILE);
            } else {
                if (acceptTypes.length <= 1) {
                    if (acceptTypes.length == 1 &&
                            TextUtils.equals(acceptTypes[0], "image/*")) {
                        if (captureEnabled) {
                            showPhotoPicker(PhotoHelper.PHOTO_CAMERA);
                        } else {
                            showPhotoPicker(PhotoHelper.PHOTO_CAMERA_AND_ALBUM);
                        }
                    }else if(acceptTypes.length == 1 &&
                            TextUtils.equals(acceptTypes[0], "file/*")){
                        showPhotoPicker(PhotoHelper.PHOTO_FILE);
                    } else{
                        if (acceptTypes.length == 1 &&
                                TextUtils.equals(acceptTypes[0], "invoicealbum/*")) {
                            showPhotoPicker(PhotoHelper.PHOTO_CAMERA);
                        } else if (acceptTypes.length == 1 &&
                                TextUtils.equals(acceptTypes[0], "video/*")) {
                            takeVideo();
                        } else {
                            showPhotoPicker(PhotoHelper.PHOTO_CAMERA_AND_ALBUM_AND_FILE);
                        }
                    }
                } else {
                    showPhotoPicker(PhotoHelper.PHOTO_CAMERA_AND_ALBUM_AND_FILE);
                }
            }
            return true;
        } else {
            // Below API 21 FileChooserParams is not inspected, so every source is offered.
            showPhotoPicker(PhotoHelper.PHOTO_CAMERA_AND_ALBUM_AND_FILE);
        }
        return true;
    }

    /**
     * Builds the PhotoHelper once per client and reuses it. Each call resets its type, compression
     * and listener, so only the latest request's listener is live.
     */
    private void showPhotoPicker(int type) {
        if (photoHelper == null) {
            photoHelper = PhotoHelper.with(context, displayView);
        }
        photoHelper.setType(type).setNeedCompress(true)
                .setOnPhotoLoadListener(new PhotoHelper.OnPhotoLoadListener() {
                    @Override
                    public void onComplete(String filePath) {
                        if (filePathCallback != null) {
                            // The picked path reaches the page as a file URI.
                            // cancelFileCallback(true) then only clears the field, because the
                            // value was already delivered.
                            Uri uri = Uri.fromFile(new File(filePath));
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                            cancelFileCallback(true);
                        }
                    }

                    @Override
                    public void onError(PhotoLoadException e) {
                        // Errors and cancellations both answer the page with null through
                        // cancelFileCallback(false), so the file input can be used again.
                        ToastUtils.getInstance().s(context, "获取图片错误！", false);
                        cancelFileCallback(false);
                    }

                    @Override
                    public void onCancel() {
                        cancelFileCallback(false);
                    }
                }).build();
    }

    private void takeVideo() {
        // Recording needs camera and storage permissions, and if they are refused the page gets
        // null. Otherwise the capture app is started, and its result comes back through
        // onActivityResult with REQUEST_CODE_FOR_VIDEO.
        RxPermissionsUtil.check(context,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takeVideoIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        context.startActivityForResult(takeVideoIntent, REQUEST_CODE_FOR_VIDEO);
                    }

                    @Override
                    public void onFailed() {
                        cancelFileCallback(false);
                    }
                });

    }

    /**
     * Must be called from the host activity's onActivityResult. Any exception in the branches,
     * such as a null data intent in the video branch, is caught and answered with null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_CODE_FOR_SELECT_PHOTO) {
                if (filePathCallback != null) {
                    // Below API 21 the single returned Uri is wrapped in an array, or null is sent
                    // when the result was not OK or carried no data.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        cancelFileCallback(true);
                        return;
                    } else {
                        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
                    }
                }
                cancelFileCallback(false);
            } else if (requestCode == REQUEST_CODE_FOR_VIDEO) {
                //录像
                if (filePathCallback != null && resultCode == Activity.RESULT_OK) {
                    Uri[] uris = new Uri[1];
                    uris[0] = data.getData();
                    filePathCallback.onReceiveValue(uris);
                    cancelFileCallback(true);
                } else {
                    cancelFileCallback(false);
                }
            } else if (photoHelper != null && resultCode == Activity.RESULT_OK) {
                photoHelper.onActivityResult(requestCode, resultCode, data);
            } else {
                cancelFileCallback(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cancelFileCallback(false);
        }
    }

    /**
     * success true means the page already got its value, so only the field is cleared; false sends
     * null first. Because the field is cleared afterwards, a repeated call finds it null and sends
     * nothing.
     */
    private void cancelFileCallback(boolean success) {
        try {
            if (filePathCallback != null && !success) {
                filePathCallback.onReceiveValue(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        filePathCallback = null;
    }
}
