/*
 * Draws full-width horizontal lines over a RecyclerView, spaced by the height of the first
 * attached child, so evenly spaced rows are assumed. getItemOffsets keeps the default behaviour
 * and adds no space around items.
 */
package com.telneria.model.home.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.home.R;

public class LinerSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mRowSpacing;

    private int mColumnSpacing;

    private Paint mPaint;

    private int mSpanCount;

    public LinerSpaceItemDecoration(Context context, int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.c_1B2348));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * These are fields, not locals; the y position is reset at the start of each draw pass.
     */
    int deliverHeight = 0;
    int deliverWidth = 0;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        View child = parent.getChildAt(0);
        // With no attached child there is no height to step by, so nothing is drawn.
        if (child == null) {
            return;
        }
        deliverHeight = 0;
        // The loop runs childCount + 1 times and always starts at y 0, not at the first child's
        // top. With 4 children of height h, lines sit at 0, h, 2h, 3h and 4h.
        for (int i = 0; i <= childCount; i++) {
            c.drawLine(0, deliverHeight, parent.getWidth(), deliverHeight, mPaint);
            deliverHeight += child.getHeight();
        }
    }

}
