// Stand-in for DrawView (com.byox.drawview; not served here): a view the finger draws strokes on, with undo
// state and listeners for the end of a stroke and for clearing.
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawViewListener listener;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke colour, width and cap are fixed here, and no setter changes them; the library's
        // DrawView lets the draw colour and width be set.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.listener = listener;
    }

    public boolean canUndo() {
        return !paths.isEmpty();
    }

    public void restartDrawing() {
        paths.clear();
        invalidate();
        if (listener != null) listener.onClearDrawing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                if (listener != null) listener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!paths.isEmpty()) paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!paths.isEmpty()) paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                if (listener != null) listener.onEndDrawing();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path p : paths) canvas.drawPath(p, paint);
    }

    public interface OnDrawViewListener {
        default void onStartDrawing() {
        }

        void onEndDrawing();

        void onClearDrawing();

        default void onRequestText() {
        }

        default void onAllMovesPainted() {
        }
    }
}
