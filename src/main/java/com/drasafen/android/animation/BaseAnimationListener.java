/*
 * Adapts Animation.AnimationListener so that subclasses implement only onAnimationEnded, which
 * gets no Animation argument. The start event is forwarded to an optional no-op hook, and repeats
 * are ignored.
 */
package com.drasafen.android.animation;

import android.view.animation.Animation;

public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        this.onAnimationStarted(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.onAnimationEnded();
    }

    public abstract void onAnimationEnded();

    public void onAnimationStarted(Animation animation){}

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
