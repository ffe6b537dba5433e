/*
 * FrameLayout that shows one section label as large bold white text centred on an image
 * background; LxySideBar finds it by id and updates its text while the bar is touched.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;

/**
 * 通讯录 指示器
 */
public class LxySectionHeaderTextIndicator extends FrameLayout {
    private int height, width, defaultTop;
    private TextView mHeaderTextView;
    private Context context;

    public LxySectionHeaderTextIndicator(Context context) {
        this(context, null);
    }

    public LxySectionHeaderTextIndicator(Context context, AttributeSet attrs) {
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
        // The text sits centred, shifted slightly left by a 4dp right margin.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = ConvertUtils.dp2px(4);
        mHeaderTextView.setLayoutParams(layoutParams);
        addView(mHeaderTextView);
    }

    public void setHeaderText(String headerText) {
        // defaultTop is read from getTop only while it is still 0, so the first call made after
        // layout with a non-zero top fixes it and later calls leave it alone.
        if (defaultTop == 0) {
            defaultTop = getTop();
        }
        mHeaderTextView.setText(headerText);
    }

    public void adjustIndicatorWithSideBar(int y) {
    }
}
