/*
 * Receives the results of the QR-code payment calls. Each method gets a success flag plus a bean,
 * message or code, and the handlers in QrCodeApi pass null or empty values on failure, so
 * implementations must check the flag first.
 */
package com.drasafen.android.qrcode;

import com.drasafen.android.beans.IousResult;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.QRCodeResultInfo;
import com.drasafen.android.beans.QueryIousBean;

/**
 * 功能:二维码接口回调
 */

public interface PayCallback {
    void onIousQueried(boolean success, QueryIousBean ious);
    void onPrivateIousQueried(boolean success, QueryIousBean ious);
    void onConsumeReservationQueried(boolean success, QueryIousBean ious);
    void onPayCodeResult(boolean success, String msg, String qrCode);
    void onPwdNeededResult(boolean success, String msg, String state);
    void onPwdChecked(boolean success, PayPwdSettledBean bean);
    void onPayStatus(boolean success, QRCodeResultInfo info);
    void onPayResult(boolean success, String msg, IousResult info);

}
