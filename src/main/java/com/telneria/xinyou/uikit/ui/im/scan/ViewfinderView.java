/*
 * Dims everything outside a centred square two-thirds of the smaller side and outlines that square
 * in green.
 */
package com.telneria.xinyou.uikit.ui.im.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's frame: a square in the middle, the rest dimmed.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // With 1080x1920, size is 720, left 180 and top 600; the four translucent black bands lie
        // above, below, left and right of the square and do not overlap.
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2, top = (h - size) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top + size, w, h, paint);
        canvas.drawRect(0, top, left, top + size, paint);
        canvas.drawRect(left + size, top, w, top + size, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The 4 px stroke straddles the square's edge.
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + size, top + size, paint);
    }
}
