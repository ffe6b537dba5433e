package com.telneria.lib.common.module_base.utils;

import java.io.File;

/**
 * Files on the device.
 */
public class FileUtils {

    /** Deletes the file at path; whether it is gone afterwards. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
