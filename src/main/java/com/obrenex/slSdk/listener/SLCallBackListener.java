package com.obrenex.slSdk.listener;

/**
 * Result callback whose success carries an integer code and an untyped result object.
 */
public interface SLCallBackListener {
    void onCallbackSuccess(int code, Object result);

    void onCallbackFail(String msg);
}
