/*
 * Generic result callback: success with no data, or failure with a message.
 */
package com.obrenex.slSdk.listener;

public interface ISlListener {
    void onSuccess();

    void onFail(String msg);
}
