/*
 * Gives a RelativeLayout a rounded, optionally outlined shape background from the
 * xy_EasyRelativeLayout attributes, read into fields once in the constructor and consumed by
 * init(). If no normal, pressed or disabled color is given, the single GradientDrawable from
 * getGradientDrawable(true) keeps the color of a plain background color. If any is given,
 * getSelectorDrawable() assembles a StateListDrawable from three shapes made by
 * getStateDrawable(), each copying the corner and outline settings and adding its own fill. The
 * fields are never changed after construction, so the background is not rebuilt later.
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
import android.widget.RelativeLayout;

import com.telneria.xinyou.uikit.R;

public class EasyRelativeLayout extends RelativeLayout {
    /**
     * All colors are ARGB ints and all sizes pixels, with -1 as the unset marker; because opaque
     * white is also the int -1, a white color attribute is treated as not set.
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

    public EasyRelativeLayout(Context context) {
        this(context, null);
    }

    public EasyRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * recycle() must follow the last attribute read, and init() comes after both because it needs
     * every field and the background the super constructor already applied.
     */
    public EasyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.xy_EasyRelativeLayout);
        mNormalColor = typedArray.getColor(R.styleable.xy_EasyRelativeLayout_xy_imNormalColor, -1);
        mPressedColor = typedArray.getColor(R.styleable.xy_EasyRelativeLayout_xy_imPressedColor, -1);
        mDisableColor = typedArray.getColor(R.styleable.xy_EasyRelativeLayout_xy_imDisableColor, -1);
        mCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyRelativeLayout_xy_imCornersRadius, -1);
        mLeftCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyRelativeLayout_xy_imLeftCornersRadius, -1);
        mRightCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyRelativeLayout_xy_imRightCornersRadius, -1);
        mLeftBottomCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyRelativeLayout_xy_imLeftBottomcornersRadius, -1);
        mRightBottomCornersRadius = typedArray.getDimensionPixelSize(R.styleable.xy_EasyRelativeLayout_xy_imRightBottomcornersRadius, -1);
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.xy_EasyRelativeLayout_xy_imStrokeWidth, -1);
        mStrokeColor = typedArray.getColor(R.styleable.xy_EasyRelativeLayout_xy_imStrokeColor, -1);
        typedArray.recycle();
        init();
    }

    private void init() {
        // Making the view clickable lets it enter the pressed state the selector reacts to.
        setClickable(true);
        Drawable drawable = null;
        // 未设置任何状态颜色时沿用背景色，否则使用状态选择器
        if (mNormalColor == -1 && mPressedColor == -1 && mDisableColor == -1) {
            drawable = getGradientDrawable(true);

        } else {
            drawable = getSelectorDrawable();
        }
        // setBackground() was added in API 16 (JELLY_BEAN), so older releases fall back to
        // setBackgroundDrawable().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    /**
     * A non-negative imCornersRadius wins over the four per-corner attributes, e.g. 8px gives
     * every corner radius 8. When it is unset, setCornerRadii expects eight values as x/y pairs in
     * the order top-left, top-right, bottom-right, bottom-left.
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
        // Width defaults to -1, so no outline is drawn unless a positive width was set.
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        // Only a ColorDrawable gives a fill color to copy; an image or other drawable background
        // is dropped and the shape stays unfilled.
        if (fromBackground) {
            Drawable background = getBackground();
            if (background instanceof ColorDrawable) {
                drawable.setColor(((ColorDrawable) background).getColor());
            }
        }
        return drawable;
    }

    /**
     * Entries are tried in the order added and the first match wins; the empty state set matches
     * anything, so it has to be added last as the fallback.
     */
    public StateListDrawable getSelectorDrawable() {
        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled},
                getStateDrawable(android.R.attr.state_pressed));
        listDrawable.addState(new int[] {-android.R.attr.state_enabled},
                getStateDrawable(-android.R.attr.state_enabled));
        listDrawable.addState(new int[] {}, getStateDrawable(android.R.attr.state_enabled));
        return listDrawable;
    }

    /**
     * Each call makes a new shape so no two states share a drawable; the negated state_enabled key
     * selects the disabled color, and an unknown key leaves the fill unset.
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
