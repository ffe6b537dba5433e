/*
 * Turns the torch on or off in a set of camera parameters.
 */
package com.telneria.xinyou.uikit.ui.im.scan.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Camera settings of the scanner.
 */
public class CameraConfigurationUtils {

    public static void setTorch(Camera.Parameters parameters, boolean on) {
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported mode leaves the parameters unchanged; any change takes effect only once
        // the parameters are passed to Camera.setParameters.
        if (modes != null && modes.contains(mode)) parameters.setFlashMode(mode);
    }
}
