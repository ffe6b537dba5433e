/*
 * Callback contract fired when the cancel button of a common business dialog is clicked; it
 * receives that dialog.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener;

import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;

public interface OnBtnCancelListener {

    /**
     * 点击取消按钮的回调
     * @param dialog
     */
    void onClick(CommonBusinessDialog dialog);

}
