/*
 * Uses the platform slide-in-left animation for entering and pop-entering pages, and
 * slide-out-right for exiting and pop-exiting ones.
 */
package com.drasafen.android.lib.fmtmgr.core.anim;

/**
 * Pages slide in sideways.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
