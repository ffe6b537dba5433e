/*
 * Converts image files and bitmaps to base64 strings without line breaks, and shrinks a bitmap by
 * re-encoding it as JPEG at falling quality.
 */
package com.platform.h5.pulgin.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Images to base64 for the H5 pages.
 */
public class ImageUtil {
    public static String imageToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any read failure, including a missing file, returns null instead of throwing.
            return null;
        }
    }

    /**
     * Lowers the JPEG quality until the image is at most maxKb (or quality 10).
     */
    public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 from 100 to no lower than 10. With maxKb 200, a 450 KB result
        // at quality 100 is encoded again at 90, and so on until it fits. Integer KB division lets
        // up to 1023 extra bytes pass.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap result = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // If decoding fails, the input bitmap is returned unchanged.
        return result != null ? result : bitmap;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
