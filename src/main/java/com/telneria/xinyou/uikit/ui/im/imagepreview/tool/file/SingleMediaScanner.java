/*
 * Starts a media scan of one path as soon as it is constructed, using the application context, and
 * calls the listener's onScanFinish when MediaScannerConnection reports that the scan is complete.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 让媒体库收录一个文件，完成后回调 ScanListener
 */
public class SingleMediaScanner {
    public interface ScanListener {
        void onScanFinish();
    }

    public SingleMediaScanner(Context context, String path, ScanListener listener) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (scannedPath, uri) -> listener.onScanFinish());
    }
}
