/*
 * Spaces RecyclerView items in a grid of spanCount columns so that each gap between neighbouring
 * columns equals the horizontal spacing and the outer edges get none. It also adds vertical
 * spacing above every item and below the last one. Spacing arguments are given in dp and converted
 * to pixels once, in the constructors.
 */
package com.telneria.lib.common.module_base.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.utils.DensityUtils;

public class XszCommonGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacingLeftRight;
    private int mSpactingTopBottom; //默认每个item的topbottom的值
    private int mSpanCount;
    private int mSpacingHalf;
    private int mFirstItemLeftSpacing;
    private int mLastItemSpacing;

    public XszCommonGridItemDecoration(Context context, int spanCount, int spacingLeftRight) {
        this(context, spanCount, spacingLeftRight, 0, 0);
    }

    public XszCommonGridItemDecoration(Context context, int spanCount, int spacingLeftRight, int spacingTopBottom) {
        mSpanCount = spanCount;
        mSpacingLeftRight = DensityUtils.dpTopx(context, spacingLeftRight);
        mSpactingTopBottom = DensityUtils.dpTopx(context,spacingTopBottom);
    }

    public XszCommonGridItemDecoration(Context context, int spanCount, int spacingLeftRight, int firstItemLeftSpacing, int lastItemSpacing) {
        mSpanCount = spanCount;
        mSpacingLeftRight = DensityUtils.dpTopx(context, spacingLeftRight);
        mSpacingHalf = DensityUtils.dpTopx(context, spacingLeftRight / 2);
        mFirstItemLeftSpacing = firstItemLeftSpacing == 0 ? 0 : DensityUtils.dpTopx(context, firstItemLeftSpacing);
        mLastItemSpacing = lastItemSpacing == 0 ? 0 : DensityUtils.dpTopx(context, lastItemSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;  //每个元素所在的列
        // Each item gives up spacing*(spanCount-1)/spanCount in total, divided by column. With 3
        // columns and 30px, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so each
        // inner gap is 20+10 or 10+20 = 30px.
        outRect.left = (mSpacingLeftRight * column) / mSpanCount;
        outRect.right = mSpacingLeftRight - (mSpacingLeftRight * (column + 1)) / mSpanCount;
        // The last adapter position also gets bottom spacing, so the grid ends with the same gap
        // it starts with.
        if (position == (state.getItemCount() - 1)) {
            outRect.top = mSpactingTopBottom;
            outRect.bottom = mSpactingTopBottom;
        } else {
            outRect.top = mSpactingTopBottom;
            outRect.bottom = 0;
        }
    }
}
