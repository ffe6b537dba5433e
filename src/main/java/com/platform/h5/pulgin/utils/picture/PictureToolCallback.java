package com.platform.h5.pulgin.utils.picture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Describe: 建立的标准
 */
public interface PictureToolCallback {

    /**
     * 单个拍照
     *
     * @param activity
     * @param requestCode
     */
    void SingleCamera(final Activity activity, int requestCode);

    /**
     * 多拍
     */
    void MultipleCamera(final Activity activity, int maxSelectValue, int requestCode);

    /**
     * 视频录制
     *
     * @param activity
     * @param requestCode
     */
    void VideoRecording(final Activity activity, int requestCode);


    /**
     * H5上传
     *
     * @param data
     * @param mUploadCallbackBelow
     * @param mUploadCallbackAboveL
     */
    void inputUploadH5(Intent data, ValueCallback<Uri> mUploadCallbackBelow, ValueCallback<Uri[]> mUploadCallbackAboveL);
}
