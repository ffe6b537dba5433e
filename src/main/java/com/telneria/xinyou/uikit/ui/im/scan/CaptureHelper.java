/*
 * Ties the scanner to the owning activity's lifecycle and its preview surface: onCreate registers
 * for surface events, the camera opens once the surface exists and the activity is resumed, and it
 * closes on pause. Frames are requested one at a time; onPreviewFrame decodes each and asks for
 * the next unless the callback takes the result or the activity is finishing.
 */
package com.telneria.xinyou.uikit.ui.im.scan;

import android.app.Activity;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telneria.xinyou.uikit.ui.im.scan.camera.CameraManager;

import java.io.IOException;

/**
 * Runs the scanner of an activity: the camera previews on the surface while it is there, each
 * preview frame is read by zxing until a code is found and the callback takes it.
 */
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final CameraManager cameraManager = new CameraManager();
    private OnCaptureCallback callback;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume opens the camera only then, while
     * the first opening comes from surfaceCreated.
     */
    private boolean hasSurface;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        if (hasSurface) openCamera(surfaceView.getHolder());
    }

    /**
     * Releasing the camera here means onResume must reopen it, which it does when the surface is
     * still there.
     */
    public void onPause() {
        cameraManager.closeDriver();
    }

    public void onDestroy() {
        surfaceView.getHolder().removeCallback(this);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            // openDriver does nothing if the camera is already open, so a repeated call only
            // requests another frame. Failures are printed and leave the scanner without a camera.
            cameraManager.openDriver(holder);
            cameraManager.requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole frame is read with no crop; its leading width*height bytes are taken as
        // luminance, as in the camera's default NV21 format.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            // A frame with no code makes decode throw; text then stays null and the next frame is
            // requested.
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception ignored) {
        }
        // Returning true ends the frame loop, since no further frame is asked for.
        if (text != null && callback != null && callback.onResultCallback(text)) return;
        if (!activity.isFinishing()) cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
