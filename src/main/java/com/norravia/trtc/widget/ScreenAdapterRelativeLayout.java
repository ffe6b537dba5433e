/*
 * Scales the fixed sizes and margins of its direct children by the screen scale factors from
 * ScreenUtils, once, before the first measure pass.
 */
package com.norravia.trtc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.norravia.trtc.utils.ScreenUtils;

/**
 * @Description: 屏幕适配布局，主布局继承重写
 */
public class ScreenAdapterRelativeLayout extends RelativeLayout {
    /**
     * Turns true after the first pass, so a child added later is never scaled.
     */
    private boolean flag = false;

    public ScreenAdapterRelativeLayout(Context context) {
        super(context);
    }

    public ScreenAdapterRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The new values are written before super.onMeasure measures the children, so they take
        // effect on this measure pass.
        if (!flag) {//防止重复布局
            int childCount = getChildCount();
            float dx = ScreenUtils.getInstance(getContext()).getHorizontalScaleValue();//宽度方向上的缩放比例
            float dy = ScreenUtils.getInstance(getContext()).getVerticalScaleValue();//高度方向上的缩放比例
            for (int i = 0; i < childCount; i++) {//遍历所有的孩子
                View child = getChildAt(i);
                // The cast needs RelativeLayout.LayoutParams on each child.
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                // Only positive sizes are scaled; MATCH_PARENT and WRAP_CONTENT are negative
                // constants and stay as they are. Example: width 200 with dx 1.5 becomes 300.
                if (layoutParams.width > 0) {
                    layoutParams.width = (int) (layoutParams.width * dx);
                }
                if (layoutParams.height > 0) {
                    layoutParams.height = (int) (layoutParams.height * dy);
                }
                // Margins are scaled in every case, vertical ones by dy and horizontal ones by dx;
                // the int cast truncates, so 15 times 1.5 gives 22.
                layoutParams.topMargin = (int) (layoutParams.topMargin * dy);
                layoutParams.leftMargin = (int) (layoutParams.leftMargin * dx);
                layoutParams.bottomMargin = (int) (layoutParams.bottomMargin * dy);
                layoutParams.rightMargin = (int) (layoutParams.rightMargin * dx);
            }
            flag = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
