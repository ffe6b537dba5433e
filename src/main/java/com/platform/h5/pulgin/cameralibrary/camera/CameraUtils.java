/*
 * Requests camera and microphone permissions, then opens CameraActivity for a result under
 * REQUEST_CODE with the config as a Serializable extra. The caller learns the permission outcome
 * through CameraPermissionsCallback.
 */
package com.platform.h5.pulgin.cameralibrary.camera;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig;

/**
 * 拍照/拍视频：取得相机权限后打开 CameraActivity，结果以 requestCode 101、
 * "CAMERA_PATH"（ArrayList&lt;String&gt;）回到调用的 Activity。
 */
public class CameraUtils {
    /**
     * The same code CameraActivity uses for its own capture request.
     */
    public static final int REQUEST_CODE = 101;
    public static final String CAMERA_PATH = "CAMERA_PATH";

    public static void startCamera(FragmentActivity activity, MediaPickerConfig config, CameraPermissionsCallback callback) {
        PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // grant() runs before the camera screen starts.
                        callback.grant();
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("config", config);
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied() {
                        // Runs when either permission is refused; nothing is launched.
                        callback.refuse();
                    }
                }).request();
    }

    public interface CameraPermissionsCallback {
        void grant();

        void refuse();
    }
}
