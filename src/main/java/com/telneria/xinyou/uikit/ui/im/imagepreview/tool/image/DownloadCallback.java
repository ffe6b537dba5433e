/*
 * Receives a download's result: either the saved file path or an error message.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image;

public interface DownloadCallback {
    void onSuccess(String path);

    void onError(String msg);
}
