/*
 * A Glide bitmap transformation that rounds the corners by radius. equals, hashCode and
 * updateDiskCacheKey all include radius and margin, so Glide's memory and disk caches keep results
 * for different settings apart.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture with its corners rounded by radius (px); margin is kept in the key.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation";
    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Only radius changes the pixels; the requested output size and margin are not used.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // e.g. radius 8 and margin 2 give ID.hashCode() + 8020; equal instances always give equal
        // hashes, as equals requires.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by both numbers written as decimal digits.
        messageDigest.update((ID + radius + margin).getBytes(Charset.forName("UTF-8")));
    }
}
