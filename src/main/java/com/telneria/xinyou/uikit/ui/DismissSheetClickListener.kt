package com.telneria.xinyou.uikit.ui

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class DismissSheetClickListener(private val bottomSheet: QMUIBottomSheet): View.OnClickListener {
    /**
     * Only closes the sheet; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }

}
