/*
 * Holds the Alipay app-pay response object. There is no SerializedName, so when Gson is used the
 * snake_case field name itself must equal the JSON key.
 */
package com.obrenex.slSdk.model;

/**
 * 支付宝支付结果 result
 */
public class SlAliRespModel {
    private Response alipay_trade_app_pay_response;

    public Response getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    /**
     * Inner response whose code and msg are both kept as strings.
     */
    public static class Response {
        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
