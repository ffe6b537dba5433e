// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout, not served): a row of segment
// buttons, one selected at a time; a tap selects a segment and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    /**
     * Colours are fixed here, while FlycoTabLayout reads its bar, indicator and text colours from
     * its tl_ layout attributes.
     */
    private static final int SELECTED = Color.parseColor("#5B64FD");
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        // An empty array just clears the row here, while FlycoTabLayout's setTabData throws
        // IllegalStateException for null or empty titles.
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> {
                if (mCurrentTab == position) {
                    if (mListener != null) mListener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, titles.length - 1)));
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selected ? SELECTED : Color.WHITE);
            bg.setStroke(2, SELECTED);
            tab.setBackground(bg);
            tab.setTextColor(selected ? Color.WHITE : SELECTED);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
