/*
 * Draws over a RecyclerView grid without adding any item offsets: a 1dp divider under each visible
 * child outside the last group, and an icon centred across the list's width once every mSpanCount
 * children, counted back from the last one. The divider colour and the icon are loaded once in the
 * constructor. onDrawOver then walks the attached children from last to first on each pass.
 */
package com.telneria.model.home.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.model.home.R;

public class GridSpaceItemHorizontalDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private Drawable mDivider;
    private Bitmap bitmap;
    private int bitmapWith;
    private int mRowSpacing;
    private int mSpanCount;
    private int mColumnSpacing;

    public GridSpaceItemHorizontalDecoration(Context context, int spanCount, int rowSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.c_949BA4_10));
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.xsz_ic_vertical_more);
        bitmapWith = bitmap.getWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % mSpanCount;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        // safeCount is the number of children in the last group: the remainder of childCount over
        // mSpanCount, or a full span when it divides evenly. For example, 7 children with a span
        // of 3 give 1, and 6 children give 3.
        int safeCount = childCount % mSpanCount == 0 ? mSpanCount : childCount % mSpanCount;
        int mWidth = parent.getWidth();
        int spanCount = 0;
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            final int viewWidth = child.getWidth();
            final int viewHeight = child.getHeight();
            final int bottom = child.getBottom();
            //添加分割线
            final int top = bottom - DensityUtils.dpTopx(parent.getContext(), 1);
            spanCount++;
            //换行
            if (spanCount >= mSpanCount) {
                // The icon is centred horizontally. Its y is half a row below the top of the
                // current row, so each icon follows its row as the list scrolls.
                c.drawBitmap(bitmap, (mWidth - bitmapWith) / 2f, child.getTop() + viewHeight / 2f, mPaint);
                spanCount = 0;
            }
            // The first safeCount children visited, the last ones attached, leave safeCount at
            // zero or above and get no divider. With 7 children and a span of 3, only index 6 is
            // skipped and index 5 is the first to get one.
            safeCount--;
            //只绘制除底部区域的水平分割线
            if (safeCount < 0) {
                // Every divider uses the same horizontal bounds whatever the child's column, from
                // mRowSpacing to twice the child width minus mRowSpacing; 100px children and a
                // spacing of 10 give 10 to 190.
                mDivider.setBounds(mRowSpacing, top, 2 * viewWidth - mRowSpacing, bottom);
                mDivider.draw(c);
            }
        }
    }
}
