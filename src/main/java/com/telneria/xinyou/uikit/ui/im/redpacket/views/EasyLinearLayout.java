/*
 * Gives a LinearLayout a rounded, optionally outlined shape background built from the
 * xy_EasyLinearLayout attributes, which the constructor reads into fields before init() uses them.
 * With none of the three state colors set, init() keeps the color of a plain android:background in
 * one GradientDrawable. Otherwise getSelectorDrawable() builds a StateListDrawable whose pressed,
 * disabled and default entries each come from getStateDrawable(), which starts from
 * getGradientDrawable(false). Nothing changes the fields after the constructor, so the background
 * is built once from the inflated attributes.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telneria.xinyou.uikit.R;

public class EasyLinearLayout extends LinearLayout {
    /**
     * Colors are ARGB ints and sizes are pixels. -1, the default for every attribute, marks a
     * value as unset, and since -1 is also opaque white 0xFFFFFFFF, a white color attribute reads
     * the same as an absent one.
     */
    private int mNormalColor;
    private int mPressedColor;
    private int mDisableColor;
    private int mCornersRadius;
    private int mLeftCornersRadius;
    private final int mRightCornersRadius;
    private final int mLeftBottomCornersRadius;
    private final int mRightBottomCornersRadius;
    private int mStrokeWidth;
    private int mStrokeColor;

    public EasyLinearLayout(Context context) {
        this(context, null);
    }

    public EasyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * init() runs last because it reads every field filled here and, through getBackground(), the
     * background the super constructor applied.
     */
    public EasyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.xy_EasyLinearLayout);
        mNormalColor = typedArray.getColor(R.styleable.xy_EasyLinearLayout_xy_imNormalColor, -1);
        mPressedColor = typedArray.getColor(R.styleable.xy_EasyLinearLayout_xy_imPressedColor, -1);
        mDisableColor = typedArray.getColor(R.styleable.xy_EasyLinearLayout_xy_imDisableColor, -1);
        mCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyLinearLayout_xy_imCornersRadius, -1);
        mLeftCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyLinearLayout_xy_imLeftCornersRadius, -1);
        mRightCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyLinearLayout_xy_imRightCornersRadius, -1);
        mLeftBottomCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyLinearLayout_xy_imLeftBottomcornersRadius, -1);
        mRightBottomCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyLinearLayout_xy_imRightBottomcornersRadius, -1);
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.xy_EasyLinearLayout_xy_imStrokeWidth, -1);
        mStrokeColor = typedArray.getColor(R.styleable.xy_EasyLinearLayout_xy_imStrokeColor, -1);
        typedArray.recycle();
        init();
    }

    private void init() {
        // Clickable so the view takes on the pressed state that the selector's first entry
        // matches.
        setClickable(true);
        Drawable drawable = null;
        // 未设置任何状态颜色时沿用背景色，否则使用状态选择器
        if (mNormalColor == -1 && mPressedColor == -1 && mDisableColor == -1) {
            drawable = getGradientDrawable(true);

        } else {
            drawable = getSelectorDrawable();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    /**
     * A single radius of 0 or more overrides the per-corner values; e.g. imCornersRadius 12px
     * rounds all four corners by 12 even if imLeftCornersRadius is 4. Otherwise setCornerRadii
     * takes x/y pairs for top-left, top-right, bottom-right, bottom-left, so each field fills two
     * adjacent slots.
     */
    public GradientDrawable getGradientDrawable(boolean fromBackground) {
        GradientDrawable drawable = new GradientDrawable();
        if (mCornersRadius < 0) {
            float[] roundRadius = new float[8];
            roundRadius[0] = mLeftCornersRadius;
            roundRadius[1] = mLeftCornersRadius;
            roundRadius[2] = mRightCornersRadius;
            roundRadius[3] = mRightCornersRadius;
            roundRadius[4] = mRightBottomCornersRadius;
            roundRadius[5] = mRightBottomCornersRadius;
            roundRadius[6] = mLeftBottomCornersRadius;
            roundRadius[7] = mLeftBottomCornersRadius;
            drawable.setCornerRadii(roundRadius);
        } else {
            drawable.setCornerRadius(mCornersRadius);
        }
        // An unset width stays -1, so the outline is drawn only for a positive width.
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        // Only a ColorDrawable background yields a fill; any other background, or none, leaves the
        // shape unfilled, and init() then replaces that background with it.
        if (fromBackground) {
            Drawable background = getBackground();
            if (background instanceof ColorDrawable) {
                drawable.setColor(((ColorDrawable) background).getColor());
            }
        }
        return drawable;
    }

    /**
     * StateListDrawable uses the first entry whose state set matches, so pressed-and-enabled is
     * checked before disabled, and the empty set, which matches every state, must stay last as the
     * normal case.
     */
    public StateListDrawable getSelectorDrawable() {

        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled},
                getStateDrawable(android.R.attr.state_pressed));
        listDrawable.addState(new int[] {-android.R.attr.state_enabled}, getStateDrawable(-android.R.attr.state_enabled));
        listDrawable.addState(new int[] {}, getStateDrawable(android.R.attr.state_enabled));
        return listDrawable;
    }

    /**
     * A fresh shape per call keeps the three states from sharing one mutable drawable. The
     * negative of state_enabled stands for disabled; any other key returns the shape with no fill.
     */
    public GradientDrawable getStateDrawable(int stateValue) {
        GradientDrawable drawable = getGradientDrawable(false);
        switch (stateValue) {
            case -android.R.attr.state_enabled:
                drawable.setColor(mDisableColor);
                break;
            case android.R.attr.state_enabled:
                drawable.setColor(mNormalColor);
                break;
            case android.R.attr.state_pressed:
                drawable.setColor(mPressedColor);
                break;
        }
        return drawable;
    }
}
