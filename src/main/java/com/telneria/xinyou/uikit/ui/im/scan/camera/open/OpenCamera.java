/*
 * Wraps the Camera object that CameraManager opened and hands it back through getCamera.
 */
package com.telneria.xinyou.uikit.ui.im.scan.camera.open;

import android.hardware.Camera;

/**
 * The camera the scanner opened.
 */
public class OpenCamera {
    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
