/*
 * Animates a view's layout height linearly from a start value to a target value by rewriting its
 * layout params on every frame and requesting a new layout.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeightAnimation extends Animation {

    protected final View view;

    protected final int originalHeight;

    protected float perValue;

    public HeightAnimation(View v, int originalHeight, int targetHeight) {
        view = v;
        this.originalHeight = originalHeight;
        this.perValue = targetHeight - originalHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With originalHeight 100 and targetHeight 300, perValue is 200, so at interpolatedTime
        // 0.5 the height becomes 200; the int cast drops any fraction.
        view.getLayoutParams().height = (int) (originalHeight + perValue * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
