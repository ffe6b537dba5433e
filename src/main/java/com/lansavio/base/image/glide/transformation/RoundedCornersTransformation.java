/*
 * A Glide transformation that draws the bitmap through a shader into a pooled bitmap of the same
 * size, as a rounded rectangle inset by the margin on every side. Everything outside that
 * rectangle is left unpainted. The radius, margin and corner type all go into the disk cache key.
 */
package com.lansavio.base.image.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners by the radius, inset by the margin; the library only rounds all four.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Marks the result as having alpha, so the unpainted area outside the rectangle is treated
        // as transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is unscaled and the result is the same size, so each output pixel takes the
        // source pixel at the same position.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // For example, a 200x100 bitmap with margin 10 fills the rectangle from 10,10 to 190,90
        // with corners of the given radius. The 10 px band around it is not painted.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, w - margin, h - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is, for example, "rounded(radius=8, margin=0, cornerType=ALL)".
        messageDigest.update(("rounded(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")").getBytes(StandardCharsets.UTF_8));
    }
}
