/*
 * A padded tile showing a name as bold white text centred on a copy of the xy_image_text_bg shape,
 * whose corner radii depend on the tile's index among count tiles. setUpNameAndIndex stores the
 * three values and then builds the content, so the text and corners come only from that call.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;

public class NameTextImageView extends FrameLayout {

    private String name;
    private int index;
    private int count;

    public NameTextImageView(Context context) {
        this(context, null);
    }

    public NameTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpNameAndIndex(String name, int index, int count) {
        this.name = name;
        this.index = index;
        this.count = count;
        init();
    }

    private void init() {
        int padding = ConvertUtils.dp2px(6);
        setPadding(padding, padding, padding, padding);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.xy_image_text_bg);
        // newDrawable().mutate() gives an instance whose corner changes do not reach other users
        // of the same resource; the cast requires the resource to be a GradientDrawable.
        GradientDrawable _drawable = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
        setBackground(convertRadius(_drawable));
        TextView textView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setText(name);
        textView.setTextColor(Color.WHITE);
        Typeface typeface = textView.getTypeface();
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(12);
        addView(textView);
    }

    /**
     * Corners start at 8dp and selected ones drop to 2dp by count and index; a count of 1 returns
     * the shape unchanged, and any other count outside 2 to 4, or an unmatched index, keeps all
     * four at 8dp.
     */
    private GradientDrawable convertRadius(GradientDrawable drawable) {
        int radius = ConvertUtils.dp2px(2);
        int radiusL = ConvertUtils.dp2px(8);
        int lt = radiusL, lb = radiusL, rt = radiusL, rb = radiusL;
        if (count == 1) return drawable;
        if (count == 2) {
            if (index == 0) {
                rt = radius;
                rb = radius;
            } else if (index == 1) {
                lt = radius;
                lb = radius;
            }
        }
        if (count == 3) {
            if (index == 0) {
                lb = radius;
                rb = radius;
            } else if (index == 1) {
                rt = radius;
                rb = radius;
            } else if (index == 2) {
                lt = radius;
                lb = radius;
            }
        }
        // With count 4 exactly one corner shrinks: for example index 2 gets a 2dp top-right and
        // 8dp on the other three.
        if (count == 4) {
            if (index == 0) {
                rb = radius;
            } else if (index == 1) {
                lb = radius;
            } else if (index == 2) {
                rt = radius;
            } else if (index == 3) {
                lt = radius;
            }
        }

        // setCornerRadii takes x and y radius pairs clockwise from the top-left: top-left,
        // top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        LogUtils.e(index, lt, rt, lb, rb);
        return drawable;
    }

}
