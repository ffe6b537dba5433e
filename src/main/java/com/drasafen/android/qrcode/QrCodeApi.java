/*
 * Turns raw string responses from the payment and IOU endpoints into typed callbacks. Each inner
 * handler parses the JSON body into its bean with JsonUtil and needs at least a parsed bean with
 * rspCode "0000" to report success. It then forwards the result to one method of the caller's
 * PayCallback, or to PayCallbacks.QueryIousCallback for the account list. Errors from the HTTP
 * library arrive in onError, where they are localized through ExceptionMapper with this instance's
 * context and logged. The handlers are inner classes, so each is created from a QrCodeApi
 * instance, and every callback call is guarded, so a null callback drops the result.
 */
package com.drasafen.android.qrcode;

import android.content.Context;
import android.text.TextUtils;

import com.drasafen.android.PayApi;
import com.drasafen.android.PayCallbacks;
import com.drasafen.android.beans.IousResult;
import com.drasafen.android.beans.PayPwdSettledBean;
import com.drasafen.android.beans.PwdNeededInfo;
import com.drasafen.android.beans.QRCodeInfo;
import com.drasafen.android.beans.QRCodeResultInfo;
import com.drasafen.android.beans.QueryIousBean;
import com.drasafen.android.exception.ExceptionMapper;
import com.drasafen.android.util.JsonUtil;
import com.drasafen.android.util.LoggerUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public final class QrCodeApi {
    /**
     * This is taken from the application when the instance is created, and the handlers use it
     * only to localize errors in onError.
     */
    Context context = PayApi.getApplication();

    /**
     * Adds the SDK version to the given request parameters; does nothing if
     * {@code params} is null.
     */
    static void prepareParams(Map<String, String> params) {
        // The map is changed in place, and an existing SDKVersion entry is overwritten.
        if (params != null) {
            params.put("SDKVersion", PayApi.getSDKVersion());
        }
    }

    /**
     * Handles the IOU query response. A parsed bean with rspCode "0000" goes to
     * onIousQueried(true, bean), while an unparsed body or any other code gives
     * onIousQueried(false, null), so the caller never sees a failing bean.
     */
    final class CreditIousCallback extends StringCallback {

        private final PayCallback callback;

        CreditIousCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e("白条信息111 = >> " + id + response);

            // A null result from parsing takes the same failure path as a non-success code.
            QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
            if (queryIousBean != null) {
                // TextUtils.equals is null-safe, so a missing rspCode just fails the check instead
                // of throwing.
                if (TextUtils.equals(queryIousBean.getRspCode(), "0000")) {
                    LoggerUtil.e("白条信息 = >> " + queryIousBean.getData());
                    if (callback != null) {
                        callback.onIousQueried(true, queryIousBean);
                    }
                } else {
                    if (callback != null) {
                        callback.onIousQueried(false, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onIousQueried(false, null);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The localized exception feeds only the log, and the callback gets just false and
            // null with no message.
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/v3/iousQuery Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onIousQueried(false, null);
            }
        }
    }

    /**
     * Follows the same flow as CreditIousCallback but reports through onPrivateIousQueried, and it
     * logs the raw body before parsing.
     */
    final class PrivateIousCallback extends StringCallback {

        private final PayCallback callback;

        PrivateIousCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e("因私白条信息 = >> " + response);
            QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
            if (queryIousBean != null) {
                if (TextUtils.equals(queryIousBean.getRspCode(), "0000")) {
                    if (callback != null) {
                        callback.onPrivateIousQueried(true, queryIousBean);
                    }
                } else {
                    if (callback != null) {
                        callback.onPrivateIousQueried(false, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onPrivateIousQueried(false, null);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/v3/iousQuery Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onPrivateIousQueried(false, null);
            }
        }
    }

    /**
     * Follows the same flow again but reports through onConsumeReservationQueried, with the bean's
     * data logged on success.
     */
    final class PreIousCallback extends StringCallback {

        private final PayCallback callback;

        PreIousCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e("消费预结111 = >> " + id + response);
            QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
            if (queryIousBean != null) {
                if (TextUtils.equals(queryIousBean.getRspCode(), "0000")) {
                    LoggerUtil.e("消费预结 = >> " + queryIousBean.getData());
                    if (callback != null) {
                        callback.onConsumeReservationQueried(true, queryIousBean);
                    }
                } else {
                    if (callback != null) {
                        callback.onConsumeReservationQueried(false, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onConsumeReservationQueried(false, null);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/v3/iousQuery Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onConsumeReservationQueried(false, null);
            }
        }
    }

    /**
     * Handles the pay-code request. On success it passes the server message and the payCode.
     * Callers must treat both "" (non-success code) and null (unparsed body or network error) as
     * no code.
     */
    final class PayCodeQueryCallback extends StringCallback {

        private final PayCallback callback;

        PayCodeQueryCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            QRCodeInfo qrCodeInfo = JsonUtil.fromJson(response, QRCodeInfo.class);
            if (qrCodeInfo != null) {
                LoggerUtil.e("二维码信息++ = >> " + qrCodeInfo.toString());
                if (TextUtils.equals(qrCodeInfo.getRspCode(), "0000")) {
                    if (callback != null) {
                        callback.onPayCodeResult(true, qrCodeInfo.getRspMsg(), qrCodeInfo.getPayCode());
                    }
                } else {
                    if (callback != null) {
                        // A non-success code still forwards the server's own rspMsg, together with
                        // an empty code.
                        callback.onPayCodeResult(false, qrCodeInfo.getRspMsg(), "");
                    }
                }
            } else {
                if (callback != null) {
                    // An unparsed body gets a fixed message instead of one from the server.
                    callback.onPayCodeResult(false, "服务端异常", null);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/payCodeQuery Exception = >> " + mapped.getMessage());
            if (callback != null) {
                // Unlike the IOU handlers, this one passes the localized message on to the caller.
                callback.onPayCodeResult(false, mapped.getMessage(), null);
            }
        }
    }

    /**
     * Queries the scan state of a pay code with two levels of checks: rspCode decides whether the
     * bean is passed at all, and state decides the success flag.
     */
    final class PayCodeStateCallback extends StringCallback {

        private final PayCallback callback;

        PayCodeStateCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            QRCodeResultInfo qrCodeResultInfo = JsonUtil.fromJson(response, QRCodeResultInfo.class);

            if (qrCodeResultInfo != null) {
                if (TextUtils.equals(qrCodeResultInfo.getRspCode(), "0000")) {
                    LoggerUtil.e("是否扫码下单成功= >> " + qrCodeResultInfo.toString());

                    // With rspCode "0000", a state of "1" reports true. Any other state reports
                    // false but still hands over the bean, so the caller can tell an answered
                    // query with another state from a failed query, which gets null.
                    if (TextUtils.equals(qrCodeResultInfo.getState(), "1")) {
                        if (callback != null) {
                            callback.onPayStatus(true, qrCodeResultInfo);
                        }
                    } else {
                        if (callback != null) {
                            callback.onPayStatus(false, qrCodeResultInfo);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onPayStatus(false, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onPayStatus(false, null);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/payCodeStateQuery Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onPayStatus(false, null);
            }
        }
    }

    /**
     * Asks whether the IOU payment needs a password. On success the server's state string is
     * passed through unchanged for the caller to interpret. On any failure the state is null and
     * the message is the server's rspMsg, a fixed text or the localized error.
     */
    final class IousNeedPwdCallback extends StringCallback {

        private final PayCallback callback;

        IousNeedPwdCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            PwdNeededInfo info = JsonUtil.fromJson(response, PwdNeededInfo.class);
            if (info != null) {
                LoggerUtil.e("免密信息 = >> " + info.toString());
                if (TextUtils.equals(info.getRspCode(), "0000")) {
                    if (callback != null) {
                        callback.onPwdNeededResult(true, info.getRspMsg(), info.getState());
                    }
                } else {
                    if (callback != null) {
                        callback.onPwdNeededResult(false, info.getRspMsg(), null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onPwdNeededResult(false, "服务端异常", null);
                }
            }

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/iousNeedPwd Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onPwdNeededResult(false, mapped.getMessage(), null);
            }
        }
    }

    /**
     * Handles the payment itself. Success needs both rspCode "0000" and payStatus "1", and if
     * either check fails the handler reports false.
     */
    final class PayCodeToPayCallback extends StringCallback {

        private final PayCallback callback;

        PayCodeToPayCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            IousResult iousResult = JsonUtil.fromJson(response, IousResult.class);
            // This logs before the null check, and string concatenation prints a null bean as
            // "null" rather than throwing.
            LoggerUtil.e("支付结果 = >> " + iousResult);
            if (iousResult != null) {
                if (TextUtils.equals(iousResult.getRspCode(), "0000") && TextUtils.equals(iousResult.getPayStatus(), "1")) {
                    if (callback != null) {
                        callback.onPayResult(true, iousResult.getRspMsg(), iousResult);
                    }
                } else {
                    if (callback != null) {
                        // The failure message comes from getInfo while success uses getRspMsg, so
                        // any change to the response bean must keep both fields.
                        callback.onPayResult(false, iousResult.getInfo(), null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onPayResult(false, "服务端异常", null);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/trade/payCodeToPay Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onPayResult(false, mapped.getMessage(), null);
            }
        }
    }

    /**
     * Handles the password check with the same shape as the IOU handlers, reporting through
     * onPwdChecked and passing the bean only on success.
     */
    final class PasswordCheckCallback extends StringCallback {

        private final PayCallback callback;

        PasswordCheckCallback(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e("验证 = >> " + response);
            PayPwdSettledBean payPwdSettledBean = JsonUtil.fromJson(response, PayPwdSettledBean.class);
            if (payPwdSettledBean != null) {
                if (TextUtils.equals(payPwdSettledBean.getRspCode(), "0000")) {
                    if (callback != null) {
                        callback.onPwdChecked(true, payPwdSettledBean);
                    }
                } else {
                    if (callback != null) {
                        callback.onPwdChecked(false, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onPwdChecked(false, null);
                }
            }

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Exception mapped = ExceptionMapper.localize(context, e, "");
            LoggerUtil.e("api/v1/ious/passwordCheck Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onPwdChecked(false, null);
            }
        }
    }

    /**
     * Handles the account list for a different callback type and differs from the other handlers
     * in two ways. An empty body is rejected before parsing. A parsed bean whose rspCode is not
     * "0000" is still passed along with false, so the caller can inspect it.
     */
    final class AccountListCallback extends StringCallback {

        private final PayCallbacks.QueryIousCallback callback;

        AccountListCallback(PayCallbacks.QueryIousCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(String response, int id) {
            LoggerUtil.e("api/v1/trade/getAccountList >>> response = " + response);
            // TextUtils.isEmpty covers both null and "", so neither reaches the parser.
            if (TextUtils.isEmpty(response)) {
                if (callback != null) {
                    callback.onQueryIous(false, null);
                }
                return;
            }

            QueryIousBean queryIousBean = JsonUtil.fromJson(response, QueryIousBean.class);
            if (queryIousBean == null) {
                if (callback != null) {
                    callback.onQueryIous(false, null);
                }
                return;
            }
            String rspCode = queryIousBean.getRspCode();
            if (TextUtils.equals("0000", rspCode)) {
                if (callback != null) {
                    callback.onQueryIous(true, queryIousBean);
                }
            } else {
                if (callback != null) {
                    callback.onQueryIous(false, queryIousBean);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The third argument here is a non-empty text, where the other handlers pass an empty
            // one, and the result still feeds only the log.
            Exception mapped = ExceptionMapper.localize(context, e, "获取开通的示例钱包账户列表异常");
            LoggerUtil.e("api/v1/trade/getAccountList Exception = >> " + mapped.getMessage());
            if (callback != null) {
                callback.onQueryIous(false, null);
            }
        }
    }
}
