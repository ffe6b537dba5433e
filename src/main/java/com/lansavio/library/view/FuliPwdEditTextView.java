/*
 * A TextView drawn as a six-cell password box: after the normal text drawing it adds five vertical
 * dividers that split the width into six equal cells, and one filled circle per entered character,
 * centred in consecutive cells. Line colour, line width, circle colour and circle radius come from
 * styled attributes, and a length filter caps the text at six characters. onTextChanged records
 * the current length, and onDraw reads the measured size on every pass to place lines and circles.
 */
package com.lansavio.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lansavio.base.utils.ContextUtil;
import com.lansavio.library.red.R;

/**
 * 密码输入框View
 */
public class FuliPwdEditTextView extends AppCompatTextView {
    private int psdPointColor = Color.BLACK;
    private int partLineColor = Color.GRAY;
    private Paint mLinePaint;
    private Paint mPsdPointPaint;

    private int mWidth;
    private int mHeight;

    private int mPasswordTextLength;

    /**
     * Number of cells. The length filter and the check in onTextChanged use the literal 6, so
     * those places must change together with this value.
     */
    private static final int psdLength = 6;  //密码位数默认6
    /**
     * The initial 16 is always replaced in init by the styled radius, which defaults to 10dp.
     */
    private int psdPointR = 16;
    private int lineStokeWidth;

    public FuliPwdEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0);
    }

    public FuliPwdEditTextView(@NonNull Context context) {
        this(context, null);
    }

    public FuliPwdEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditTextStyle, defStyleAttr, 0);
        partLineColor = typedArray.getColor(R.styleable.PwdEditTextStyle_fuli_pwd_line_color, Color.GRAY);
        psdPointColor = typedArray.getColor(R.styleable.PwdEditTextStyle_fuli_point_color, Color.BLACK);
        // The divider width defaults to 1dp when the attribute is not set.
        lineStokeWidth = typedArray.getDimensionPixelSize(R.styleable.PwdEditTextStyle_fuli_line_stroke_width, ContextUtil.dp2px(context, 1));
        psdPointR = typedArray.getDimensionPixelSize(R.styleable.PwdEditTextStyle_fuli_point_radius, ContextUtil.dp2px(context, 10));
        typedArray.recycle();
        // Keeps the text from exceeding the number of cells, so no circle can fall beyond the last
        // cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setFocusable(true);
        // Focus is enabled in touch mode so that the view can take focus when tapped.
        setFocusableInTouchMode(true);
        setCursorVisible(false);
        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(lineStokeWidth);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(partLineColor);
        mPsdPointPaint = new Paint();
        mPsdPointPaint.setAntiAlias(true);
        mPsdPointPaint.setColor(psdPointColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is read on every draw, so the cells follow any resize without extra
        // bookkeeping.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        drawPsdLine(canvas);
        drawPsdPoints(canvas);
    }

    /**
     * 绘制密码分割线
     *
     * @param canvas canvas
     */
    private void drawPsdLine(Canvas canvas) {
        for (int i = 1; i < psdLength; i++) {
            // Dividers sit at i/6 of the width for i from 1 to 5. With a width of 600 they fall at
            // x = 100, 200, 300, 400 and 500, running the full height.
            int startX = mWidth * i / psdLength;
            int startY = 0;
            int stopX = startX;
            int stopY = mHeight - startY;
            canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
        }
    }

    /**
     * 绘制密码点
     *
     * @param canvas canvas
     */
    private void drawPsdPoints(Canvas canvas) {
        // Integer division happens before the float conversion, so a height of 75 puts the centre
        // at 37.
        float cy = mHeight / 2;
        //密码个格宽度
        int cellWidth = mWidth / psdLength;
        for (int i = 0; i < mPasswordTextLength; i++) {
            // With a width of 600 the cell width is 100, so the circles are centred at x = 50,
            // 150, 250 and so on.
            float cx = (cellWidth / 2f) + cellWidth * i;
            canvas.drawCircle(cx, cy, psdPointR, mPsdPointPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The length is stored before the early return, so the count that onDraw uses is always up
        // to date.
        mPasswordTextLength = text.toString().length();
        if (mPasswordTextLength == 6) {
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
    }

    @Override
    public void append(CharSequence text, int start, int end) {
        // Only delegates to the superclass; the length filter still applies to appended text.
        super.append(text, start, end);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        //禁止显示光标
        setCursorVisible(false);
    }

}
