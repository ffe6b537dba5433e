package com.platform.h5.pulgin.utils;

import android.text.TextUtils;

/**
 * File names and types for downloads and previews.
 */
public class FileUtils {
    /**
     * The given name, or else the last path segment of the URL (without its query).
     */
    public static String getFileName(String name, String url) {
        if (!TextUtils.isEmpty(name)) return name;
        if (url == null) return String.valueOf(System.currentTimeMillis());
        String path = url.split("[?#]")[0];
        String last = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(last) ? String.valueOf(System.currentTimeMillis()) : last;
    }

    /**
     * The extension of a path, "" when it has none.
     */
    public static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) return "";
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }
}
