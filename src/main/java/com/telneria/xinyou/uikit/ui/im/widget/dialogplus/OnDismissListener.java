package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

/**
 * Interface definition for a callback to be invoked when a dialog is dismissed.
 */
public interface OnDismissListener {
    /**
     * Receives the dialog that was dismissed.
     */
    public void onDismiss(DialogPlus dialog);
}
