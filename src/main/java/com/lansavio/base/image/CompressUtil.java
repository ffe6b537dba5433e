/*
 * Builds an Observable that does nothing until it is subscribed to. It then decodes the source
 * upright through BitmapUtil.getBitmap, scales it down to fit the pixel bounds, and re-encodes it
 * as JPEG at falling quality until it fits the size bound. It writes the bytes to a new file and
 * emits that file. The work runs on whatever scheduler the subscriber chooses.
 */
package com.lansavio.base.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

/**
 * Compresses an image to fit maxWidth x maxHeight pixels and about maxSize KB (JPEG quality lowered
 * in steps of 10), writing a new file in outputDir (the cache when null); deleteOld removes the
 * source afterwards.
 */
public class CompressUtil {

    public static Observable<File> asObservable(Context context, File source, String outputDir, boolean deleteOld,
                                                int maxWidth, int maxHeight, int maxSize) {
        return Observable.fromCallable(() -> {
            Bitmap bitmap = BitmapUtil.getBitmap(source.getAbsolutePath());
            // An undecodable source reaches the subscriber as onError with PhotoLoadException.
            if (bitmap == null) throw new PhotoLoadException("图片解析失败");
            // The scale is capped at 1, so small images are never enlarged. For example, 4000x3000
            // with 1280 bounds gives min(0.32, 0.4267) = 0.32, which makes the image 1280x960.
            float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality falls 90, 80, down to 10. KB uses integer division, so a 500.9 KB result
            // counts as 500 and passes a maxSize of 500. If the image is still too big at quality
            // 10, those bytes are kept.
            while (out.size() / 1024 > maxSize && quality > 10) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            File dir = outputDir == null ? context.getCacheDir() : new File(outputDir);
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(target)) {
                out.writeTo(os);
            }
            // The source is deleted only after the new file is fully written, and the result of
            // delete is ignored.
            if (deleteOld) source.delete();
            return target;
        });
    }
}
