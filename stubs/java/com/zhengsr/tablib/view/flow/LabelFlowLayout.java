// Stand-in for TabFlowLayout's LabelFlowLayout (com.zhengsr.tablib, not served): lays its labels
// out left to right, wrapping to a new line when a row is full.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.tablib.view.adapter.LabelFlowAdapter;

/**
 * Inflates one view per adapter item and binds each unselected, with click and long-click
 * handlers. It places the children left to right and starts a new row when the next child would
 * pass the width. onMeasure and onLayout use the same wrapping rule, so the measured height
 * matches the rows laid out.
 */
public class LabelFlowLayout extends ViewGroup {
    private LabelFlowAdapter adapter;

    public LabelFlowLayout(Context context) {
        super(context);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelFlowAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(LabelFlowAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View view = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            addView(view);
            adapter.bindView(view, adapter.getData(i), i);
            adapter.onItemSelectState(view, false);
            view.setOnClickListener(v -> adapter.onItemClick(v, adapter.getData(position), position));
            view.setOnLongClickListener(v -> adapter.onItemLongClick(v, position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(maxWidth, resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > r - l) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
