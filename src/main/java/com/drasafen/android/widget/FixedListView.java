/*
 * ListView that measures with an AT_MOST spec of near-unlimited height, so it reports the full
 * height of its content.
 */
package com.drasafen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FixedListView extends ListView {
    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidthMeasureSpec = widthMeasureSpec;
        // Shifting right by 2 keeps the size within MeasureSpec's 30-bit size field, since the top
        // two bits hold the mode.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }
}
