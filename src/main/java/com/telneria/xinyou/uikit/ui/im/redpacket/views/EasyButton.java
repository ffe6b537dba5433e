/*
 * Builds a view's background as a rounded, optionally stroked shape whose fill follows the
 * pressed, disabled and default states, configured from the xy_EasyButton XML attributes. The
 * three-argument constructor reads every attribute into the fields, recycles the TypedArray, then
 * calls init, which picks a drawable and installs it as the background. When no state color is
 * set, init builds a single shape that keeps the plain color of the background the superclass
 * applied from XML. Otherwise getSelectorDrawable asks getStateDrawable for one shape per state.
 * All shapes take their corners and stroke from the same fields.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.telneria.xinyou.uikit.R;

public class EasyButton extends AppCompatTextView {

    /**
     * Each color and size field holds -1 when its attribute is absent; -1 is also the int for
     * opaque white (0xFFFFFFFF), so a color set to white reads as unset.
     */
    private int mNormalColor;
    private int mPressedColor;
    private int mDisableColor;
    /**
     * A value of zero or more here wins over the four per-corner fields below; zero gives square
     * corners.
     */
    private int mCornersRadius;
    private int mLeftCornersRadius;
    private final int mRightCornersRadius;
    private final int mLeftBottomCornersRadius;
    private final int mRightBottomCornersRadius;
    private int mStrokeWidth;
    private int mStrokeColor;

    public EasyButton(Context context) {
        this(context, null);
    }

    public EasyButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EasyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.xy_EasyButton);
        mNormalColor = ta.getColor(R.styleable.xy_EasyButton_xy_imNormalColor, -1);
        mPressedColor = ta.getColor(R.styleable.xy_EasyButton_xy_imPressedColor, -1);
        mDisableColor = ta.getColor(R.styleable.xy_EasyButton_xy_imDisableColor, -1);
        mCornersRadius = ta.getDimensionPixelSize(R.styleable.xy_EasyButton_xy_imCornersRadius, -1);
        mLeftCornersRadius = ta.getDimensionPixelSize(R.styleable.xy_EasyButton_xy_imLeftCornersRadius, -1);
        mRightCornersRadius = ta.getDimensionPixelSize(R.styleable.xy_EasyButton_xy_imRightCornersRadius, -1);
        mLeftBottomCornersRadius = ta.getDimensionPixelSize(R.styleable.xy_EasyButton_xy_imLeftBottomcornersRadius, -1);
        mRightBottomCornersRadius = ta.getDimensionPixelSize(R.styleable.xy_EasyButton_xy_imRightBottomcornersRadius, -1);
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.xy_EasyButton_xy_imStrokeWidth, -1);
        mStrokeColor = ta.getColor(R.styleable.xy_EasyButton_xy_imStrokeColor, -1);
        // All reads happen before recycle, because a recycled TypedArray must not be read again;
        // init comes last because it depends on these fields.
        ta.recycle();
        init();
    }

    private void init() {
        //默认设置可点击，如果textview中已经设置点击事件，会和这个事件落到同一个view中
        setClickable(true);
        Drawable drawable;
        if (mNormalColor == -1 && mPressedColor == -1 && mDisableColor == -1) {
            //所有状态的背景色都为空，设置默认的背景色为点击的背景色
            drawable = getGradientDrawable(true);
        } else {
            //有任意一个状态的背景色不为空，用修饰过的背景色
            drawable = getSelectorDrawable();
        }
        // setBackground exists only from API 16 (Jelly Bean), so older versions need the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    /**
     * @param isDefault true：设置默认的背景颜色，从background中获取，
     *                  false：设置默认的背景颜色，该颜色为空=透明
     */
    public GradientDrawable getGradientDrawable(boolean isDefault) {
        GradientDrawable drawable = new GradientDrawable();
        // The per-corner array runs top-left, top-right, bottom-right, bottom-left, as an x,y pair
        // each; e.g. left 8px, right 8px and both bottom radii unset give {8,8,8,8,-1,-1,-1,-1}.
        if (mCornersRadius < 0) {
            float[] radius = new float[8];
            radius[0] = mLeftCornersRadius;
            radius[1] = mLeftCornersRadius;

            radius[2] = mRightCornersRadius;
            radius[3] = mRightCornersRadius;

            radius[4] = mRightBottomCornersRadius;
            radius[5] = mRightBottomCornersRadius;

            radius[6] = mLeftBottomCornersRadius;
            radius[7] = mLeftBottomCornersRadius;
            drawable.setCornerRadii(radius);
        } else {
            drawable.setCornerRadius(mCornersRadius);
        }
        // An unset (-1) or zero width draws no border; a width with no color strokes in -1, which
        // is opaque white.
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        if (isDefault) {
            // init calls this before installing the new background, so this still sees the
            // superclass's XML background; only a plain ColorDrawable's color is copied, and any
            // other background leaves the shape unfilled.
            Drawable normal = getBackground();
            if (normal instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) normal;
                drawable.setColor(colorDrawable.getColor());
            }
        }
        return drawable;
    }

    public StateListDrawable getSelectorDrawable() {
        StateListDrawable sld = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the empty catch-all set
        // must stay last; pressed also requires enabled, so a pressed but disabled button shows
        // the disabled shape.
        sld.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                getStateDrawable(android.R.attr.state_pressed));
        sld.addState(new int[]{-android.R.attr.state_enabled},
                getStateDrawable(-android.R.attr.state_enabled));
        sld.addState(new int[]{},
                getStateDrawable(android.R.attr.state_enabled));
        return sld;
    }

    public GradientDrawable getStateDrawable(int myState) {
        // Each call makes a fresh unfilled shape with the shared corners and stroke, so no two
        // states share one drawable instance.
        GradientDrawable sd = getGradientDrawable(false);
        switch (myState) {
            // TODO: 这里以后可以添加更多状态
            // An unset color (-1) leaves the shape unfilled, i.e. transparent.
            case android.R.attr.state_pressed:
                if (mPressedColor != -1) {
                    sd.setColor(mPressedColor);
                }
                break;
            case -android.R.attr.state_enabled: // 禁用状态
                if (mDisableColor != -1) {
                    sd.setColor(mDisableColor);
                }
                break;
            case android.R.attr.state_enabled:
                if (mNormalColor != -1) {
                    sd.setColor(mNormalColor);
                }
                break;
        }
        return sd;
    }
}
