/*
 * Draws a banner page indicator as a row of rounded bars, with the current page drawn wider and in
 * a different color. The bar dimensions and colors are fixed when the view is constructed. The
 * page count, current position, spacing, normal width and corner radius come from the inherited
 * config. onMeasure and onDraw use the same layout rule, so the measured width matches the drawn
 * row. With one page or none, no bars are drawn.
 */
package com.telneria.model.home.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.model.home.R;
import com.youth.banner.indicator.BaseIndicator;

public class RectangleHeadIndicator extends BaseIndicator {

    /**
     * Width in pixels of the current page's bar; the other bars use config's normal width instead.
     */
    private int selectWidth;
    /**
     * Used both as the measured height and as the bottom of every bar, so the bars fill the view
     * vertically.
     */
    private int height;
    private int selectColor;
    private int normalColor;
    RectF rectF = new RectF();

    public RectangleHeadIndicator(Context context) {
        this(context, null);
    }

    public RectangleHeadIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleHeadIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted from dp to pixels once, so every later measure and draw pass reuses the same
        // pixel values.
        this.selectWidth = DensityUtils.dpTopx(context, 12);
        this.height = DensityUtils.dpTopx(context, 5);
        this.selectColor = ContextCompat.getColor(context, R.color.c_7064E4);
        this.normalColor = ContextCompat.getColor(context, R.color.c_B9BEC8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Only one bar is wide, so the width is one selected width plus the gaps and normal widths
        // of the rest; e.g. 3 pages, 24px selected, 4px gap, 6px normal gives 24 + 8 + 12 = 44.
        int w = selectWidth + config.getIndicatorSpace() * (count - 1) + config.getNormalWidth() * (count - 1);
        setMeasuredDimension(w, this.height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // drawX advances past each bar and its gap, so the bars are laid out left to right from
        // zero.
        float drawX = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? selectColor : normalColor);
            int itemW = (config.getCurrentPosition() == i) ? selectWidth : config.getNormalWidth();
            // The single RectF field is reset for each bar rather than a new rectangle being
            // allocated on every draw.
            rectF.set(drawX, 0, drawX + itemW, height);
            drawX += itemW + config.getIndicatorSpace();
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
