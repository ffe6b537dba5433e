/*
 * Gives every item in a RecyclerView the same gap above it and to its left, taken from the row and
 * column spacings passed in; no right or bottom gap is added.
 */
package com.telneria.model.home.decoration;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mRowSpacing;
    private int mColumnSpacing;
    private int mSpanCount;

    public GridSpaceItemDecoration(Context context, int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % mSpanCount;
        // Both gaps are applied whatever the item's adapter position, so items in the first row
        // and first column are also inset from the list's top and left edges.
        outRect.top = mRowSpacing;
        outRect.left = mColumnSpacing;
    }

}
