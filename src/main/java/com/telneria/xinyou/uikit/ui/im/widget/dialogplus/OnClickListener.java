package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a view header or footer is clicked.
 */
public interface OnClickListener {
    /**
     * Passes both the owning dialog and the clicked view.
     */
    public void onClick(DialogPlus dialog, View view);
}
