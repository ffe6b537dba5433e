/*
 * Adds the constructor's dp spacing, converted to pixels, above every item of a RecyclerView and
 * also below the last item. A vertical list therefore has equal gaps between items and at both
 * ends.
 */
package com.telneria.lib.common.module_base.utils.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.utils.DensityUtils;

public class XszCommonLinearItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;

    public XszCommonLinearItemDecoration(@NonNull Context context, int spacing) {
        mSpacing = DensityUtils.dpTopx(context, spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset varies: it is zero for every position but the final one, so no
        // gap between items is doubled.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.top = mSpacing;
            outRect.bottom = mSpacing;
        } else {
            outRect.top = mSpacing;
            outRect.bottom = 0;
        }
    }
}
