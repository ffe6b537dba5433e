package com.platform.h5.pulgin.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved file visible to the gallery.
 */
public class CompressImageUtils {
    public static void scanPhoto(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
