/*
 * Moves a layout up when the soft keyboard would hide a chosen view. bind registers a
 * global-layout listener on the window's decor view, which re-measures on every layout pass and
 * sets the layout's translationY. offset can be called before or after bind, since the listener
 * reads the field each time.
 */
package com.telneria.xinyou.uikit.ui.im.transfer.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a view (a button) above the soft keyboard: while the keyboard covers it, the bound layout
 * is moved up by the covered height plus the offset.
 */
public class InputManagerHelper {
    private final Activity activity;
    private ViewGroup layout;
    private View lastView;
    private int offset;

    private InputManagerHelper(Activity activity) {
        this.activity = activity;
    }

    public static InputManagerHelper attachToActivity(Activity activity) {
        return new InputManagerHelper(activity);
    }

    public InputManagerHelper bind(ViewGroup layout, View lastView) {
        this.layout = layout;
        this.lastView = lastView;
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // The keyboard counts as shown when more than a quarter of the root height is hidden,
            // e.g. root 2000 with visible bottom 1200 hides 800 > 500.
            boolean keyboard = root.getHeight() - visible.bottom > root.getHeight() / 4;
            int[] location = new int[2];
            lastView.getLocationInWindow(location);
            // Taking away the current translation gives the view's unshifted bottom, so the shift
            // set here does not feed into the next pass.
            int bottom = location[1] + lastView.getHeight() - (int) layout.getTranslationY();
            int covered = bottom + this.offset - visible.bottom;
            // e.g. bottom 1400, offset 20 and visible bottom 1200 give covered 220 and translation
            // -220; in every other case the layout returns to 0.
            layout.setTranslationY(keyboard && covered > 0 ? -covered : 0);
        });
        return this;
    }

    public InputManagerHelper offset(int offset) {
        this.offset = offset;
        return this;
    }
}
