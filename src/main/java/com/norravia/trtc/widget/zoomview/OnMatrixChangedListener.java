package com.norravia.trtc.widget.zoomview;

import android.graphics.RectF;

/**
 * Told the rectangle the zoomed content now fills.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
