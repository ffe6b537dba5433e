package com.telneria.xinyou.uikit.ui.im.widget.dialogplus;

/**
 * Interface definition for a callback to be invoked when a dialog is cancelled.
 */
public interface OnCancelListener {
    /**
     * Receives the dialog that was cancelled.
     */
    public void onCancel(DialogPlus dialog);
}
