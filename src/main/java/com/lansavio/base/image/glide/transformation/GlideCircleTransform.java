/*
 * A Glide transformation that cuts the centred square out of the image and paints it through a
 * shader as a filled circle on a pooled ARGB_8888 bitmap. When the border width is positive, it
 * also strokes a ring of the border colour inside that circle. The border width and colour go into
 * the disk cache key, so circles of the same image with different borders are cached apart.
 */
package com.lansavio.base.image.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to a centred circle with an optional border of the given width and colour.
 */
public class GlideCircleTransform extends BitmapTransformation {
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform() {
        this(0, 0);
    }

    public GlideCircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /** The first argument is not used: the circle always fits the image. */
    public GlideCircleTransform(int unused, int borderWidth, int borderColor) {
        this(borderWidth, borderColor);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For a 300x200 image, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // kept.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The circle's centre and radius both equal half the square's side, so the circle touches
        // all four edges of the result.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the whole ring inside the bitmap. For example, size 200 with width 4 gives
            // radius 98, and the ring spans 96 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is, for example, "circle4.0,-1" for width 4 and white, since the width is a
        // float and the colour a signed int.
        messageDigest.update(("circle" + borderWidth + "," + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
