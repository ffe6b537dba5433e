/*
 * True only when the external storage state is MEDIA_MOUNTED, that is, mounted with read and write
 * access.
 */
package com.telneria.lib.network.xxp.util;

import android.os.Environment;

/**
 * Storage state.
 */
public class StorageUtil {
    public static boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
