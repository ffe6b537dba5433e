package com.telneria.xinyou.uikit.ui.im.scan;

/**
 * Hears a code read by the scanner; true when the result is taken (scanning stops).
 */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
