/*
 * Holds one picked media item as a path and a MIME type, both fixed at construction and readable
 * only through getters.
 */
package com.obrenex.slSdk.imagePicker.entity;

import java.io.Serializable;

/**
 * 选中的一个媒体文件
 */
public class LocalMedia implements Serializable {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
