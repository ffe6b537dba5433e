/*
 * Touch listener that snaps the dialog's sheet back to collapsed on release, but only if the
 * sheet's top edge was last seen at or above a threshold. During moves it copies the sheet frame's
 * visible bounds into the dialog's shared rect. It returns false for every event, so the touches
 * still reach other handlers.
 */
package com.drasafen.android.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TouchView implements View.OnTouchListener {

    final SpringBackBottomSheetDialog dialog;

    final int overrideY;
    final int baseY;
    final int range;

    public TouchView(SpringBackBottomSheetDialog sheetDialog, int y, int range) {
        this.dialog = sheetDialog;
        // overrideY is fixed at -1, so the threshold is always baseY + range/3; for example, baseY
        // 800 and range 600 give 1000, and range 100 adds only 33.
        this.overrideY = -1;
        this.baseY = y;
        this.range = range;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                dialog.sheetFrame.getGlobalVisibleRect(dialog.rect);
                break;
            case MotionEvent.ACTION_UP:
                int toY = this.overrideY < 0 ? this.baseY + this.range / 3 : this.overrideY;
                // The rect holds the bounds from the last move; a release without any move
                // compares whatever the rect last held.
                if (dialog.rect.top <= toY) {
                    if (dialog.bottomSheetBehavior != null) {
                        dialog.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                break;
        }

        return false;
    }
}
