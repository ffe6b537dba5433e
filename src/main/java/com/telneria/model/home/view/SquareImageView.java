/*
 * An ImageView that measures itself square by using the width spec for both sides.
 */
package com.telneria.model.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Description 正方形图片
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 200px the height spec is also exactly 200px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
