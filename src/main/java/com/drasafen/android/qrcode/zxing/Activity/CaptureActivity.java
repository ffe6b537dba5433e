/*
 * Scans a code with the legacy Camera API: the preview surface opens the camera, each preview
 * frame is fed to ZXing, and the first successful decode stops the camera and finishes with
 * RESULT_OK. A camera that fails to open ends the page with RESULT_CANCELED. onPause releases the
 * camera, and onResume reopens it on the surface if that surface still exists.
 */
package com.drasafen.android.qrcode.zxing.Activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.drasafen.android.util.LoggerUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Camera preview that decodes each frame with ZXing; the first code read is returned as RESULT_OK
 * with the extra "barCode". Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Kept so onResume can reopen the camera; it is cleared when the surface is destroyed.
     */
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        try {
            camera = Camera.open();
            // Turns only the shown preview for portrait; the frame bytes still arrive in sensor
            // orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LoggerUtil.e("CaptureActivity camera " + e.getMessage());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // Uses the luminance plane at the start of the frame, at the full preview size.
            // NotFoundException only means this frame held no code.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Released before finishing, so no further frames reach onPreviewFrame and decode
            // again.
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("barCode", result.getText()));
            finish();
        } catch (NotFoundException e) {
            // Clears the reader's state so the next frame starts fresh.
            reader.reset();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause the camera is gone while the surface may remain, so the camera is reopened
        // only in that case; a missing surface gets its own surfaceCreated call.
        if (camera == null && surfaceHolder != null) {
            surfaceCreated(surfaceHolder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
