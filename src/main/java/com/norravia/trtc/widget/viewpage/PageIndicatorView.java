/*
 * Builds one dot per page in a centred horizontal row and colours the dots in place. initIndicator
 * rebuilds the row and lights the first dot. setSelectedPage repaints every dot: white for the
 * given page, gray for the rest.
 */
package com.norravia.trtc.widget.viewpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one a page, the current one lit; hidden when there is one page or none.
 */
public class PageIndicatorView extends LinearLayout {
    private static final int DOT = 12;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // Sizes are raw pixels: 12 px dots with 6 px on each side, so each page takes 24 px of
            // the row.
            LayoutParams lp = new LayoutParams(DOT, DOT);
            lp.setMargins(DOT / 2, 0, DOT / 2, 0);
            addView(dot, lp);
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
        setSelectedPage(0);
    }

    /**
     * A page outside 0 to count minus 1 leaves every dot gray.
     */
    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == page ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(shape);
        }
    }
}
