package com.telneria.xinyou.uikit.ui

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class TranspondDismissClickListener(val bottomSheet: QMUIBottomSheet) : View.OnClickListener {
    /**
     * Closes the sheet without forwarding anything.
     */
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }

}
