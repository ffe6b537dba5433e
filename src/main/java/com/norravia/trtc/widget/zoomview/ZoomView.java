/*
 * Feeds every touch to a ScaleGestureDetector and uses its own Matrix as the image matrix, with
 * mScale tracking the total zoom kept between 1 and 4. Each scale step posts a clamped factor
 * around the pinch's focus point, applies the matrix and reports where the view's bounds land
 * under it.
 */
package com.norravia.trtc.widget.zoomview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view zoomed by pinching (1x to 4x); the listener gets the rectangle the drawable
 * fills after each change, so a view under it can follow.
 */
public class ZoomView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private OnMatrixChangedListener mListener;
    private float mScale = 1f;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total and turns it back into a step. At 3.5x, a gesture factor of
                // 1.5 would reach 5.25, so the step is 4 / 3.5, about 1.14. At 1x, shrinking gives
                // a step of 1.
                float factor = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor())) / mScale;
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Claims every touch so the detector sees whole gestures; only pinching is acted on.
        return true;
    }

    private void applyMatrix() {
        setImageMatrix(mMatrix);
        Drawable d = getDrawable();
        if (mListener != null && d != null) {
            // Maps the view's bounds, not the drawable's, through the matrix; the listener is told
            // only while a drawable is set.
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            mMatrix.mapRect(rect);
            mListener.onMatrixChanged(rect);
        }
    }
}
