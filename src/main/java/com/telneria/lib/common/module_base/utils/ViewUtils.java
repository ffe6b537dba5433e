/*
 * Returns a view's on-screen position and measured size in one four-element array: x, y, width,
 * height.
 */
package com.telneria.lib.common.module_base.utils;

import android.view.View;

/**
 * 获取view位置和宽高工具类
 */
public class ViewUtils {

    public static int[] getLocation(View view) {
        int[] arr = new int[4];
        int[] location = new int[2];
        //获取view在整个屏幕中的位置
        view.getLocationOnScreen(location);
        arr[0] = location[0];
        arr[1] = location[1];
        //获取view的宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED specs reports the size the view asks for, which may differ
        // from its laid-out size.
        arr[2] = view.getMeasuredWidth();
        arr[3] = view.getMeasuredHeight();
        return arr;
    }
}
