package com.telneria.xinyou.uikit.ui.im.helper;

import android.content.Context;

/**
 * The builder CombineBitmap.init hands out for composing a group avatar, bound to its context.
 */
public class ImageBuilder {
    private final Context context;

    public ImageBuilder(Context context) {
        this.context = context;
    }
}
