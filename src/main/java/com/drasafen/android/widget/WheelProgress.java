/*
 * Draws a 270 degree arc inset by the stroke width. While rotating, each draw advances the start
 * angle by the elapsed time and asks for the next frame, so the spin speed does not depend on the
 * frame rate.
 */
package com.drasafen.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc; setRotate starts or stops the spin, setSpeed sets degrees a second.
 */
public class WheelProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean rotate;
    private int speed = 230;
    private float angle;
    private long lastTime;

    public WheelProgress(Context context) {
        this(context, null);
    }

    public WheelProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF3F8CFF);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
        // Reset so the first frame after starting does not add the time spent stopped.
        lastTime = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        if (rotate) {
            long now = System.currentTimeMillis();
            if (lastTime != 0) {
                // Example: speed 230 and 16 ms between frames turn the arc by 230 × 16 / 1000 =
                // 3.68 degrees; % 360 keeps the angle below a full turn.
                angle = (angle + speed * (now - lastTime) / 1000f) % 360;
            }
            lastTime = now;
            postInvalidateOnAnimation();
        }
    }
}
