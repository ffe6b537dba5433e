/*
 * Hands capture to the system camera app, telling it to write into a new file in this app's cache,
 * and returns that file's path as a one-item list under CameraUtils.CAMERA_PATH. The target path
 * survives recreation through the saved instance state.
 */
package com.platform.h5.pulgin.cameralibrary.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍摄页：交给系统相机拍一张照片，存到应用缓存目录，返回其路径。
 */
public class CameraActivity extends Activity {
    private File output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated while the camera app was in front, reuse the saved target and wait for
        // its result instead of launching a second capture.
        if (savedInstanceState != null && savedInstanceState.getString("output") != null) {
            output = new File(savedInstanceState.getString("output"));
            return;
        }
        // External cache when available, else internal, named camera_ plus the current
        // milliseconds.
        output = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = UriUtils.file2Uri(output);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app, finish without a result, so the caller sees RESULT_CANCELED.
        if (capture.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(capture, CameraUtils.REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (output != null) {
            outState.putString("output", output.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both RESULT_OK and a written file; any other outcome finishes without a result.
        if (resultCode == RESULT_OK && output.exists()) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(output.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(CameraUtils.CAMERA_PATH, paths));
        }
        finish();
    }
}
