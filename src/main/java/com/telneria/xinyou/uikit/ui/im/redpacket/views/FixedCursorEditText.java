/*
 * Hides the EditText's own hint by moving it into a field and clearing it, then draws that text
 * itself, right-aligned against the right padding and vertically centered, only while the field is
 * empty.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telneria.xinyou.uikit.R;

/**
 * 类描述：清空系统提示文字，改为自行在输入框右侧绘制提示文字
 */

public class FixedCursorEditText extends AppCompatEditText {
    private CharSequence mHint;
    private int mCurHintTextColor;
    private Paint mHintPaint;

    public FixedCursorEditText(Context context) {
        this(context, null);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The hint is copied before setHint("") clears it; the paint takes the text size once, so a
     * later size change does not reach the hint.
     */
    private void init() {
        mHint = getHint();
        setHint("");
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mHintPaint.setTextSize(getTextSize());
        mHintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mHint) && TextUtils.isEmpty(getText())) {
            canvas.save();

            // The paint color changes only when the color for the current drawable state differs
            // from the cached one.
            ColorStateList hintTextColor = getHintTextColors();
            if (hintTextColor != null) {
                int newHintTextColor = hintTextColor.getColorForState(getDrawableState(), 0);
                if (newHintTextColor != mCurHintTextColor) {
                    mCurHintTextColor = newHintTextColor;
                    mHintPaint.setColor(newHintTextColor);
                }
            }

            Paint.FontMetricsInt fontMetrics = mHintPaint.getFontMetricsInt();
            // Centers the text box vertically; e.g. height 100, top -30, bottom 8 gives (100 - 8 -
            // 30) / 2 + 30 = 61, leaving 31px above and below.
            int baseline = (getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

            // With RIGHT alignment x is where the text ends; adding getScrollX() offsets the
            // canvas scroll so the hint stays at the visible right edge.
            canvas.drawText(mHint, 0, mHint.length(),
                    getWidth() - getPaddingRight() + getScrollX(), baseline, mHintPaint);
            canvas.restore();
        }
    }
}
