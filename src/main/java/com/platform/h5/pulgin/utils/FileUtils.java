package com.platform.h5.pulgin.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * File names and types of downloaded documents.
 */
public class FileUtils {

    /** The extension of the path, lower case, without the dot ("" when there is none). */
    public static String getFileType(String path) {
        if (TextUtils.isEmpty(path)) return "";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The given name, else the last path segment of the URL. */
    public static String getFileName(String fileName, String url) {
        if (!TextUtils.isEmpty(fileName)) return fileName;
        String segment = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(segment) ? String.valueOf(System.currentTimeMillis()) : segment;
    }
}
