/*
 * Edit text that hides its characters and cursor and draws a six-cell box: five dividers, an
 * outline (rounded on API 21 and later) and one filled dot per entered character, from left to
 * right. A length filter caps input at six characters. textLength is updated in setText and in
 * onTextChanged, and both trigger a redraw. Colors, line width and dot radius come from styleable
 * attributes with defaults.
 */
package com.drasafen.android.widget.pwd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.drasafen.android.R;

/**
 * 支付密码框
 */
public class JuhePayPwdEditTextView extends AppCompatEditText {
    private Paint gridPaint;
    private Paint dotPaint;
    private Paint borderPaint;
    private int lineColor;
    private int pointColor;
    /**
     * Both defaults are overwritten in the constructor by the attribute value or a dp-based
     * fallback.
     */
    private int lineStrokeWidth = 2;
    private int pointRadius = 10;
    /**
     * The number of dots drawn, taken from the current text length.
     */
    private int textLength;
    private int measuredWidth;
    private int measuredHeight;

    public JuhePayPwdEditTextView(Context context) {
        this(context, null);
    }

    public JuhePayPwdEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JuhePayPwdEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JuhePayPwdEditTextView, 0, 0);
        // Lines and dots both default to the same color resource, so they match unless an
        // attribute sets one of them.
        lineColor = a.getColor(
            R.styleable.JuhePayPwdEditTextView_jppetv_line_color, context.getResources().getColor(R.color.juhe_pay_sdk_pwd_edit_bg_line)
        );
        pointColor = a.getColor(
            R.styleable.JuhePayPwdEditTextView_jppetv_point_color, context.getResources().getColor(R.color.juhe_pay_sdk_pwd_edit_bg_line)
        );
        // Without attributes the line is 1dp wide and the dot radius is 7dp, converted by dp2px.
        lineStrokeWidth = a.getDimensionPixelSize(
            R.styleable.JuhePayPwdEditTextView_jppetv_line_stroke_width, dp2px(context, 1F)
        );
        pointRadius = a.getDimensionPixelSize(
            R.styleable.JuhePayPwdEditTextView_jppetv_point_radius, dp2px(context, 7F)
        );
        a.recycle();


        //最大输入长度
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        //隐藏自带的光标
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The cursor is hidden here and again after every focus change.
        setCursorVisible(false);

        //画格子的画笔
        gridPaint = new Paint();
        //设置粗度
        gridPaint.setStrokeWidth(lineStrokeWidth);
        //抗锯齿
        gridPaint.setAntiAlias(true);
        //设置颜色
        gridPaint.setColor(lineColor);

        //画点点的画笔
        dotPaint = new Paint();
        //抗锯齿
        dotPaint.setAntiAlias(true);
        //设置颜色
        dotPaint.setColor(pointColor);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(lineStrokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        for (int i = 1; i < 6; i++) {
            // The multiplication and division are done in int before converting to float. A width
            // of 605 puts the dividers at 100, 201, 302, 403 and 504.
            float x = i * measuredWidth / 6;
            //画格子
            canvas.drawLine(x, 0, x, measuredHeight - 0, gridPaint);
        }

        //画边框
        if (Build.VERSION.SDK_INT >= 21) {
            // The outline is inset one pixel at the right and bottom, with a fixed 24-pixel corner
            // radius.
            canvas.drawRoundRect(0, 0, measuredWidth-1, measuredHeight-1, 24F, 24F, borderPaint);
        } else {
            // Below API 21 the outline has square corners.
            canvas.drawRect(0, 0, measuredWidth-1, measuredHeight-1, borderPaint);
        }

        //画点(输入框实际文字)
        float y = measuredHeight / 2;
        // w is also cut by integer division, so a width of 605 gives cells 100 wide with dot
        // centers at 50, 150, … 550.
        float w = measuredWidth / 6;
        for (int i = 0; i < textLength; i++) {
            float startX = i * w;
            canvas.drawCircle(startX + w / 2, y, pointRadius, dotPaint);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The length is recorded before super.setText, and it is then refreshed by onTextChanged
        // when the text is applied.
        textLength = text.toString().length();
        super.setText(text, type);
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        textLength = text.toString().length();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Reapplied after each focus change to keep the cursor hidden.
        setCursorVisible(false);
    }

    private static int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel: 7dp at density 3 gives 21.5, which becomes 21, and 1dp at
        // density 2.75 gives 3.25, which becomes 3.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
