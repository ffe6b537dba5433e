/*
 * Draws strokes into an offscreen bitmap created at the view's size when first needed; onDraw
 * copies that bitmap to the screen. Each move draws one segment from the previous point, with a
 * width taken from the finger's speed in pixels per millisecond and scaled from dp to pixels.
 * getBitmap hands out that same bitmap, and clear erases it to transparent and notifies the
 * listeners.
 */
package com.platform.h5.pulgin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A signature pad: the finger draws strokes, thinner the faster it moves (between the min and max
 * width); listeners hear the first stroke and a clear.
 */
public class InkView extends View {

    public interface InkListener {
        void onInkClear();

        void onInkDraw();
    }

    private final List<InkListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    private float minWidth = 1.5f, maxWidth = 5f;
    private float lastX, lastY;
    private long lastTime;
    /**
     * Stays true until the first touch down after creation or after a clear, so onInkDraw fires
     * once per drawing.
     */
    private boolean empty = true;

    public InkView(Context context) {
        this(context, null);
    }

    public InkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addListener(InkListener listener) {
        listeners.add(listener);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setMaxStrokeWidth(float width) {
        maxWidth = width;
    }

    public void setMinStrokeWidth(float width) {
        minWidth = width;
    }

    public boolean isViewEmpty() {
        return empty;
    }

    public Bitmap getBitmap() {
        ensureBitmap();
        return bitmap;
    }

    public void clear() {
        if (bitmap != null) bitmap.eraseColor(Color.TRANSPARENT);
        empty = true;
        invalidate();
        for (InkListener l : listeners) l.onInkClear();
    }

    private void ensureBitmap() {
        if (bitmap == null) {
            // Sized to the view at first use and clamped to 1 px. It is not recreated if the view
            // later changes size.
            bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureBitmap();
        float x = event.getX(), y = event.getY();
        long time = event.getEventTime();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (empty) for (InkListener l : listeners) l.onInkDraw();
            empty = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Elapsed time is clamped to 1 ms, so two events with the same timestamp do not divide
            // by zero.
            float speed = (float) Math.hypot(x - lastX, y - lastY) / Math.max(1, time - lastTime);
            // Width falls linearly with speed. With the defaults 1.5 and 5, a speed of 1.5 px/ms
            // gives 5 - 1.5*3.5/3 = 3.25 dp, and 3 px/ms or more reaches the 1.5 floor.
            paint.setStrokeWidth(Math.max(minWidth, maxWidth - speed * (maxWidth - minWidth) / 3f)
                    * getResources().getDisplayMetrics().density);
            canvas.drawLine(lastX, lastY, x, y, paint);
            invalidate();
        }
        // Stored on every event, so a down sets the start point of the next segment.
        lastX = x;
        lastY = y;
        lastTime = time;
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
    }
}
