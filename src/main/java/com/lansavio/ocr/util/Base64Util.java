package com.lansavio.ocr.util;

import android.util.Base64;

/**
 * Base64 of image bytes for the OCR REST calls.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
