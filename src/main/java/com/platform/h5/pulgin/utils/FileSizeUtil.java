/*
 * Adds up the length of a file, or of everything under a folder recursively, then divides by 1024
 * once for each unit step above bytes.
 */
package com.platform.h5.pulgin.utils;

import java.io.File;

/**
 * The size of a file or folder in a unit: 1 B, 2 KB, 3 MB, 4 GB.
 */
public class FileSizeUtil {
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = size(new File(filePath));
        switch (sizeType) {
            case 2:
                return size / 1024d;
            case 3:
                return size / 1048576d;
            case 4:
                return size / 1073741824d;
            default:
                return size;
        }
    }

    private static long size(File file) {
        // A missing path is not a directory and gives length 0. A folder that cannot be listed
        // gives null children and counts as 0.
        if (!file.isDirectory()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) total += size(child);
        return total;
    }
}
