/*
 * Wraps a MIME pattern for media picking; ofVideo matches every video subtype.
 */
package com.obrenex.slSdk.config;

/**
 * 选择媒体的类型
 */
public class MimeType {
    public final String mimeType;

    public MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static MimeType ofVideo() {
        return new MimeType("video/*");
    }
}
