// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): its image helper.
package com.baidu.ocr.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class ImageUtil {

    /** Writes the image scaled to fit maxWidth x maxHeight as a JPEG of the quality to outputPath. */
    public static void resize(String inputPath, String outputPath, int maxWidth, int maxHeight, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath);
        if (bitmap == null) return;
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        Bitmap out = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        try (FileOutputStream os = new FileOutputStream(outputPath)) {
            out.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
