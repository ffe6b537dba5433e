package com.telneria.xinyou.uikit.ui

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

internal class PhoneCallDismissClickListener(private val bottomSheet: QMUIBottomSheet): View.OnClickListener {
    /**
     * Closes the sheet without placing any call.
     */
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }

}
