package com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase;

/**
 * Dialog点击事件
 */
public interface DialogCallBackInterface {
}
