package com.telneria.model.goout.ui.apply

import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog

/**
 * 提示框Item点击回调方法类
 */
internal object HintDialogItemClickListener : XszCommonHintDialog.OnItemClickListener {
    /**
     * Stateless singleton, so one instance serves every hint dialog. A click only closes the
     * dialog.
     */
    override fun onItemClick(dialog: XszCommonHintDialog) {
        dialog.dismiss()
    }
}
