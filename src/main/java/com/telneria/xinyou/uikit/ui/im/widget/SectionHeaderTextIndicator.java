/*
 * Shows a single section letter in a bold white label over a bubble background, and moves
 * vertically to follow a focus position on the side bar. init builds the centered label,
 * setHeaderText swaps its text, and adjustIndicatorWithSideBar repositions the whole view through
 * its top margin.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;

/**
 * 通讯录主界面，按拼音排序的sideBar上头的header 指示
 */
public class SectionHeaderTextIndicator extends FrameLayout {
    private int width;
    private int height;
    private TextView mHeaderTextView;
    private Context context;
    /**
     * Taken from getTop on the first setHeaderText call, while it is still zero.
     */
    private int defaultTop;

    public SectionHeaderTextIndicator(Context context) {
        this(context, null);
    }

    public SectionHeaderTextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.mipmap.xy_section_header_indicator);
        mHeaderTextView = new TextView(context);
        mHeaderTextView.setGravity(Gravity.CENTER);
        mHeaderTextView.setTextColor(Color.WHITE);
        Typeface typeface = mHeaderTextView.getTypeface();
        mHeaderTextView.setTypeface(typeface, Typeface.BOLD);
        mHeaderTextView.setTextSize(22);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The right margin shifts the centered label a little toward the left side of the bubble.
        layoutParams.rightMargin = ConvertUtils.dp2px(4);
        mHeaderTextView.setLayoutParams(layoutParams);

        addView(mHeaderTextView);

    }

    public void setHeaderText(String header) {
        if (defaultTop == 0) {
            defaultTop = getTop();
        }
        mHeaderTextView.setText(header);
    }

    /**
     * The top margin centers the bubble on focusY; for example, focusY 300 and height 80 give a
     * margin of 260. The parent must be a RelativeLayout because the params are cast, and the
     * method returns early while the view has no params.
     */
    public void adjustIndicatorWithSideBar(int focusY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.topMargin = focusY - getHeight() / 2;
        setLayoutParams(layoutParams);

    }


}
