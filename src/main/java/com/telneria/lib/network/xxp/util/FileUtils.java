package com.telneria.lib.network.xxp.util;

/**
 * File name helpers for uploads.
 */
public class FileUtils {
    /**
     * The extension of a path or URL without query or fragment, "" when there is none.
     */
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) return "";
        int cut = url.indexOf('?');
        if (cut >= 0) url = url.substring(0, cut);
        cut = url.indexOf('#');
        if (cut >= 0) url = url.substring(0, cut);
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}
