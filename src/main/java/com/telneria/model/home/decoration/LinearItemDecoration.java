/*
 * Reserves a bottom gap under items in getItemOffsets and paints a band of the same dividerHeight
 * into that gap in onDraw. The colour is resolved once, in the constructor.
 */
package com.telneria.model.home.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider under every row but the last: dividerHeight px of the given colour, indented by
 * marginLeft px.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final int marginLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearItemDecoration(Context context, int dividerHeight, int colorRes, int marginLeft) {
        this.dividerHeight = dividerHeight;
        this.marginLeft = marginLeft;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // No adapter means a count of 0, so no position is below count - 1 and no gap is added.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none.
        outRect.set(0, 0, 0, position < count - 1 ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Loops over attached children, not adapter positions, and leaves out the last child on
        // screen.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The band starts marginLeft px inside the left padding and ends at the right padding.
            c.drawRect(parent.getPaddingLeft() + marginLeft, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerHeight, paint);
        }
    }
}
