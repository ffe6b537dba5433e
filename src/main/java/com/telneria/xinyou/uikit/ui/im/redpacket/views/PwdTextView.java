/*
 * Draws a fixed number of square input cells in one row inside a rounded border, and shows each
 * entered character as a filled dot or as plain text. onMeasure takes the width from the measure
 * spec, with a default of 200dp, and sets the height to width divided by the cell count, so every
 * cell is square. onDraw reads the width, height and border rect that onMeasure stored. The text
 * lives in one StringBuilder that the set, add, minus and clear methods change. Each change calls
 * invalidate, and every change except clear also notifies the listener.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.telneria.xinyou.uikit.R;

/**
 * 功能：自定义密码显示及输入控件
 */
public class PwdTextView extends View {

    /**
     * Vertical offset that moves the text baseline down from the cell centre: half the absolute
     * sum of ascent and descent. For example, ascent -17 and descent 4 give |-13| / 2 = 6.5 px.
     */
    private float mDyFont;
    /**
     * Bounds of the glyph "0" at the 18sp text size. Its width is used to centre each shown
     * character in its cell.
     */
    private Rect mDxFontRect;
    private int mHeight;
    private int mWidth;
    private RectF mRect;
    private Paint mPaint;
    private int mPointNums;
    private boolean isShow = false;
    private int mPswSize;
    private int mPswColor;
    private int mPswCount;
    private int mBorder_size;
    /**
     * Half the border stroke width. The border rect is inset by this much so a stroke centred on
     * the rect edge stays inside the view.
     */
    private float mHaleBorder_size;
    private int mBorder_color;
    private StringBuilder mCurrPswBuild;
    private OnPswChangedListener mOnPswChangedListener;

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XY_PwdTextView);
        // Defaults when the XML leaves an attribute out: dot radius 7dp, 6 cells, border 1.2dp,
        // grey border colour.
        mPswSize = typedArray.getDimensionPixelSize(R.styleable.XY_PwdTextView_xy_psw_size, dp2px(getContext(), 7));
        mPswColor = typedArray.getColor(R.styleable.XY_PwdTextView_xy_psw_color, Color.BLACK);
        mPswCount = typedArray.getInt(R.styleable.XY_PwdTextView_xy_psw_count, 6);
        mBorder_size = typedArray.getDimensionPixelSize(R.styleable.XY_PwdTextView_xy_border_size, dp2px(getContext(), 1.2f));
        mHaleBorder_size = mBorder_size / 2f;
        mBorder_color = typedArray.getColor(R.styleable.XY_PwdTextView_xy_border_color, Color.parseColor("#9b9b9b"));
        typedArray.recycle();
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextSize(sp2px(getContext(), 18));
        mDxFontRect = new Rect();
        mPaint.getTextBounds("0", 0, 1, mDxFontRect);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        mDyFont = Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2;
        mCurrPswBuild = new StringBuilder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSize = dp2px(getContext(), 200);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            specSize = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            specSize = Math.min(specSize, size);
        }
        mWidth = specSize;
        // Cells are square, so the height is one cell width. Example: width 600 px with 6 cells
        // gives height 100 and cells of 100 x 100.
        mHeight = specSize / mPswCount;
        mRect = new RectF(mHaleBorder_size, mHaleBorder_size, mWidth - mHaleBorder_size, mHeight - mHaleBorder_size);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //1、画边框 圆角矩形
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorder_size);
        mPaint.setColor(mBorder_color);
        canvas.drawRoundRect(mRect, dp2px(getContext(), 2), dp2px(getContext(), 2), mPaint);

        //2、画分割线
        for (int i = 1; i < mPswCount; i++) {
            // Divider i sits at x = mHeight * i because each cell is mHeight wide. It runs from
            // the border width down to the height minus the border width, so it does not cross the
            // border stroke.
            canvas.drawLine(mHeight * i, mBorder_size, mHeight * i, mHeight - mBorder_size, mPaint);
        }

        String psw = mCurrPswBuild.toString();
        char[] pwdChars = psw.toCharArray();

        //3、画点
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mPswColor);
        // Half a cell. Cell i has its centre at radius + mHeight * i. Example: height 100 puts the
        // centre of cell 2 at x = 250, y = 50.
        float radius = mHeight / 2f;
        for (int i = 0; i < pwdChars.length; i++) {
            if (isShow) {
                // Shifts left by half the glyph width to centre horizontally. The baseline sits
                // mDyFont below the cell centre.
                canvas.drawText(pwdChars[i] + "", radius * 1 + mHeight * i - mDxFontRect.width() / 2f, mDyFont + radius, mPaint);
            } else {
                // mPswSize is used as the dot radius, not as a text size.
                canvas.drawCircle(radius * 1 + mHeight * i, radius, mPswSize, mPaint);
            }
        }
    }


    public String getCurrPsw() {
        return mCurrPswBuild.toString();
    }


    public void setCurrPsw(String psw) {
        if (TextUtils.isEmpty(psw)) {
            return;
        }
        // Replaces the content only when the new string fits in the cell count. A longer string is
        // ignored, and a null or empty one returns without clearing the current content.
        if (mPswCount >= psw.length()) {
            mCurrPswBuild.setLength(0);
            mCurrPswBuild.append(psw);
            invalidate();
            if (mOnPswChangedListener != null) {
                // A full string reports onPswFinished, and a shorter one reports onPswChanged.
                if (mCurrPswBuild.length() == mPswCount) {
                    mOnPswChangedListener.onPswFinished(getCurrPsw());
                } else {
                    mOnPswChangedListener.onPswChanged(getCurrPsw());
                }
            }
        }

    }

    /**
     * 添加密码
     */
    public void addCurrPsw(String psw) {
        if (TextUtils.isEmpty(psw)) {
            return;
        }
        // Appends the whole argument only while the content is shorter than the cell count.
        if (mPswCount > mCurrPswBuild.length()) {
            mCurrPswBuild.append(psw);
            invalidate();
            if (mOnPswChangedListener != null) {
                if (mCurrPswBuild.length() == mPswCount) {
                    mOnPswChangedListener.onPswFinished(getCurrPsw());
                } else {
                    mOnPswChangedListener.onPswChanged(getCurrPsw());
                }
            }
        }
    }

    /**
     * 删除最后一个密码
     */
    public void minusCurrPsw() {
        // With no characters there is no redraw and no callback. After a removal the content is
        // always short of full, so only onPswChanged is reported.
        if (mCurrPswBuild.length() > 0) {
            mCurrPswBuild.deleteCharAt(mCurrPswBuild.length() - 1);
        } else {
            return;
        }

        invalidate();
        if (mOnPswChangedListener != null) {
            mOnPswChangedListener.onPswChanged(getCurrPsw());
        }
    }

    /**
     * 设置是否显示密码
     */
    public void setShow(boolean show) {
        // Does not call invalidate, so the new mode appears on the next redraw.
        isShow = show;
    }


    /**
     * 清除所有密码
     */
    public void clearCurrPsw() {
        // Redraws without notifying the listener.
        mCurrPswBuild.delete(0, mCurrPswBuild.length());
        invalidate();
    }

    /**
     * 设置几个密码
     */
    public void setmPswCount(int psw_count) {
        // The new count is read in onMeasure and onDraw. Nothing here requests a new layout.
        this.mPswCount = psw_count;
    }


    public void setOnPswChanged(OnPswChangedListener onPswChanged) {
        this.mOnPswChangedListener = onPswChanged;
    }

    /**
     * @param context
     * @param dipValue
     * @return int
     * @desc 根据手机分辨率从dp的单位转成为px(像素)
     */
    public static int dp2px(Context context, float dipValue) {
        Context appContext = context.getApplicationContext();
        float scale = appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 1.2dp at density 3
        // gives 3.6 + 0.5 = 4.1, which becomes 4.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return Math
                .round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context
                        .getApplicationContext().getResources().getDisplayMetrics()));
    }


    /**
     * onPswFinished is called when the content length equals the cell count. onPswChanged is
     * called for every other change made through set, add or minus.
     */
    public interface OnPswChangedListener {
        void onPswChanged(String currPsw);

        void onPswFinished(String currPsw);
    }


}
