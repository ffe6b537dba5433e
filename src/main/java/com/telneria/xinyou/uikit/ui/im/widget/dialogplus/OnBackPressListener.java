package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

/**
 * Interface definition for a callback to be invoked when back key is pressed.
 */
public interface OnBackPressListener {
    /**
     * Receives the dialog whose back key was pressed.
     */
    public void onBackPressed(DialogPlus dialog);
}
