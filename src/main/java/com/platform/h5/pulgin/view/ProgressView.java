/*
 * Draws a bar that fills progress percent of the view width from the left edge, red by default
 * until setColor changes it. onSizeChanged stores the size that onDraw reads, and setProgress
 * stores the value and calls invalidate to schedule a redraw.
 */
package com.platform.h5.pulgin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Describe: 自定义进度条
 */
public class ProgressView extends View {

    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    /**
     * 初始化直接获取view的高与宽
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 简单实现，颜色传输到setColor方法
     * @param color 色卡输入
     */
    public void setColor(int color){
        mPaint.setColor(color);
    }

    /**
     * 直接把自定义的进度条更新Ui
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
        /**
         * 强制刷新
         */
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The width is multiplied before dividing, so with width 300 and progress 40 the bar is
        // 300*40/100 = 120 pixels wide; progress is not limited to 0–100.
        canvas.drawRect(0, 0, mWidth * progress / 100, this.mHeight, mPaint);
        super.onDraw(canvas);
    }
}
