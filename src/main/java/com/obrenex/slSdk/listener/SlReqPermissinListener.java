/*
 * Permission outcome callback: plain success, or failure with a message.
 */
package com.obrenex.slSdk.listener;

/**
 * 权限申请回调
 */
public interface SlReqPermissinListener {
    void onSuccess();

    void onFail(String msg);
}
