/*
 * Reports a payment request's success or failure, and also receives dialog cancellation.
 */
package com.obrenex.slSdk.pay.listener;

import android.content.DialogInterface;

public interface SlPayReqListener extends DialogInterface.OnCancelListener {
    void onReqSucceeded(String transMark, Object extraObj);

    void onReqFailed(String errorMsg);
}
