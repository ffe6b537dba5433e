/*
 * Result callback: onSuccess takes any result object, onFail a message.
 */
package com.obrenex.slSdk.qrCode;

/**
 * 扫码结果提交回调
 */
public interface SlQrCodeListener {
    void onSuccess(Object result);

    void onFail(String msg);
}
