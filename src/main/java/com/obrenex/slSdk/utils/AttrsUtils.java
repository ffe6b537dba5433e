/*
 * Reads a single styled attribute as a color, a boolean or a drawable. Each method wraps the
 * attribute id in a one-element array and passes it, with the resource id of a newly made
 * TypedValue, to obtainStyledAttributes. It then reads index 0 and recycles the TypedArray before
 * returning.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class AttrsUtils {
    public static int getTypeValueColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        int[] colorAttr = new int[]{attr};
        int indexOfAttrTextSize = 0;
        int resourceId = typedValue.resourceId;
        TypedArray a = context.obtainStyledAttributes(resourceId, colorAttr);
        // An attribute with no value yields -1 here; the boolean variant falls back to false.
        int color = a.getColor(indexOfAttrTextSize, -1);
        // The TypedArray must not be touched after recycle, so the value is copied out first.
        a.recycle();
        return color;
    }

    public static boolean getTypeValueBoolean(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        int[] colorAttr = new int[]{attr};
        int indexOfAttrTextSize = 0;
        int resourceId = typedValue.resourceId;
        TypedArray a = context.obtainStyledAttributes(resourceId, colorAttr);
        boolean isShow = a.getBoolean(indexOfAttrTextSize, false);
        a.recycle();
        return isShow;
    }

    public static Drawable getTypeValuePopWindowImg(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        int[] colorAttr = new int[]{attr};
        int indexOfAttrTextSize = 0;
        int resourceId = typedValue.resourceId;
        TypedArray a = context.obtainStyledAttributes(resourceId, colorAttr);
        // getDrawable returns null when the attribute is undefined, so callers must handle null.
        Drawable popWindowBg = a.getDrawable(indexOfAttrTextSize);
        a.recycle();
        return popWindowBg;
    }

}
