package com.obrenex.slSdk.keyBoard;

/**
 * 支付弹框监听
 */
public interface PayDialogListener {
    /**
     * 展示键盘
     */
    void showKeyboard();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();
}
