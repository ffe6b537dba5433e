/*
 * Returns the drawable for a resource id through ContextCompat, which smooths over API-level
 * differences in getDrawable.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawable lookup.
 */
public class ImageUtils {

    public static Drawable getDrawable(Context context, int res) {
        return ContextCompat.getDrawable(context, res);
    }
}
