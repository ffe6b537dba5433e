/*
 * Draws a drawable inside a line of text and sizes the line for it according to a vertical
 * alignment. getSize stretches the font metrics so the line box holds the drawable, and draw then
 * places the drawable inside that box with the same alignment, so the two switches must stay in
 * step. Both height and width come from the drawable's bounds, so those must already be set.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class AlignImageSpan extends ImageSpan {

    public static final int ALIGN_TOP = 3;
    /**
     * Weak cache of the drawable used by getSize; it is filled again from getDrawable whenever the
     * reference is null or has been cleared.
     */
    private WeakReference<Drawable> mDrawableRef;
    public  static final int ALIGN_CENTER = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }

    public AlignImageSpan(Drawable d) {
        // Defaults to centring the drawable on the text.
        this(d, ALIGN_CENTER);
    }

    public AlignImageSpan(Drawable d, @Alignment int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            // These are the extra room the font keeps beyond ascent and descent: top minus ascent
            // is zero or negative, and bottom minus descent is zero or positive. Adding them keeps
            // that room around the drawable.
            float fontAscent = fmPaint.top - fmPaint.ascent;
            float fontDescent = fmPaint.bottom - fmPaint.descent;
            float drawableHeight = rect.height();

            switch (mVerticalAlignment) {
                case ALIGN_BASELINE:
                    fm.ascent    = (int) (-drawableHeight);
                    fm.top       = (int) (-drawableHeight + fontAscent);
                    break;
                case ALIGN_TOP:
                    // The drawable starts at the text ascent and runs downward, so descent is
                    // ascent plus the drawable height, while ascent and top keep the font's
                    // values.
                    fm.descent   = (int) (+drawableHeight + fmPaint.ascent);
                    fm.bottom    = (int) (+drawableHeight + fmPaint.ascent + fontDescent);
                    break;
                case ALIGN_CENTER:
                    float textHeight = fmPaint.descent - fmPaint.ascent;
                    // With ascent -30 and descent 8, textHeight is 38 and the centre is at -11, so
                    // a 40-pixel drawable gives ascent -31 and descent 9.
                    float textCenterY = (fmPaint.descent - textHeight / 2);
                    // 整数除法，与绘制时的计算保持一致
                    float halfDrawableHeight = rect.height() / 2;
                    float drawableTop = textCenterY - halfDrawableHeight;
                    float drawableBottom = textCenterY + halfDrawableHeight;
                    fm.ascent = (int) drawableTop;
                    fm.top = (int) (drawableTop + fontAscent);

                    fm.descent = (int) drawableBottom;
                    fm.bottom = (int) (drawableBottom + fontDescent);
                    break;
                case ALIGN_BOTTOM:
                default:
                    float bottomAscent = fmPaint.descent - drawableHeight;
                    fm.ascent = (int) bottomAscent;
                    fm.top = (int) (bottomAscent + fontAscent);
            }
        }

        // The advance width is the right edge of the bounds, which equals the drawable width when
        // its bounds start at 0.
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        final float drawableTop;

        switch (mVerticalAlignment) {
            case ALIGN_BASELINE:
                drawableTop = y - rect.height();
                break;
            case ALIGN_TOP:
                drawableTop = top;
                break;
            case ALIGN_CENTER:
                // For top 0, bottom 50 and a 40-pixel drawable, the int division gives an offset
                // of 5.
                float offset = (bottom - top - rect.height()) / 2;
                drawableTop = top + offset;
                break;
            case ALIGN_BOTTOM:
            default:
                drawableTop = bottom - rect.height();
        }

        canvas.save();

        // The origin moves to the drawable's top-left, so its bounds are drawn relative to that
        // point; save and restore undo the shift for anything drawn later.
        canvas.translate(x, drawableTop);
        d.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
