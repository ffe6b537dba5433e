package com.telneria.xinyou.uikit.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissDialogActionListener : QMUIDialogAction.ActionListener {
    /**
     * A shared singleton: it dismisses whichever dialog calls it and ignores the index.
     */
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
