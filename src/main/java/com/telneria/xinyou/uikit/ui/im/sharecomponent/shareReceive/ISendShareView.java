/*
 * Reports the outcome of sending a share: success, or failure with a message.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive;

public interface ISendShareView {
    void onSendShareSuccess();

    void onSendShareFailed(String msg);
}
