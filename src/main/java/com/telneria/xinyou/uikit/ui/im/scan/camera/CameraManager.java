/*
 * Holds at most one open camera; opening, frame requests and closing are synchronized on this
 * object.
 */
package com.telneria.xinyou.uikit.ui.im.scan.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.telneria.xinyou.uikit.ui.im.scan.camera.open.OpenCamera;

import java.io.IOException;

/**
 * Opens the back camera onto the preview surface and hands preview frames to the scanner.
 */
public class CameraManager {
    private OpenCamera openCamera;

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (openCamera != null) return;
        // Camera.open returns the first back-facing camera, or null when there is none.
        Camera camera = Camera.open();
        if (camera == null) throw new IOException("no camera");
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failed preview start releases the camera before rethrowing, so openCamera stays
            // null and a later openDriver can try again.
            camera.release();
            throw e;
        }
        openCamera = new OpenCamera(camera);
    }

    public synchronized OpenCamera getOpenCamera() {
        return openCamera;
    }

    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        // A one-shot callback gets only the next frame, so each further frame needs another call;
        // without an open camera this does nothing.
        if (openCamera != null) openCamera.getCamera().setOneShotPreviewCallback(callback);
    }

    public synchronized void closeDriver() {
        if (openCamera == null) return;
        openCamera.getCamera().stopPreview();
        openCamera.getCamera().release();
        // Cleared so the next openDriver opens the camera again.
        openCamera = null;
    }
}
