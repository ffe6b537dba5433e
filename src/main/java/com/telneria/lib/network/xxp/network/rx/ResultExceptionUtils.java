/*
 * Maps any Throwable from a request to one ResponseThrowable with a numeric code and a message.
 * The checks run in order: parse failure, a failure whose request record already has a code, HTTP
 * error, timeout, connection or host failure, TLS failure, then anything else. When a request
 * record is given, it is marked failed, given the code, and logged.
 */
package com.telneria.lib.network.xxp.network.rx;

import android.text.TextUtils;

import org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns every failure of a request into a ResponseThrowable: an HTTP answer other than 200/201
 * keeps its status as the code and takes the message from the body's "message" (or "msg"); local
 * failures get the codes of OtherResultCode.
 */
public class ResultExceptionUtils {

    public static ResponseThrowable handleException(Throwable e, RxBuilder.Builder builder) {
        ResponseThrowable ex = new ResponseThrowable(e);
        if (e instanceof RxJsonParRxseException) {
            ex.code = OtherResultCode.CODE_PARSE_ERROR;
            ex.message = "解析错误";
        } else if (e instanceof ResponseThrowable && builder != null && builder.getCode() != 0) {
            ex.code = builder.getCode();
            ex.message = bodyMessage(builder.getResponseData(), "网络错误");
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String body = null;
            try {
                // Reading the error body can throw. The body then stays null and the message falls
                // back to the default.
                body = httpException.response().errorBody().string();
            } catch (Exception ignored) {
            }
            ex.code = httpException.code();
            ex.message = bodyMessage(body, "网络错误");
        } else if (e instanceof SocketTimeoutException) {
            ex.code = OtherResultCode.CODE_TIMEOUT_ERROR;
            ex.message = "网络连接超时，请稍后尝试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.code = OtherResultCode.CODE_NETWORD_ERROR;
            ex.message = "连接服务器失败";
        } else if (e instanceof SSLException) {
            ex.code = OtherResultCode.CODE_SSL_ERROR;
            ex.message = "证书验证失败";
        } else {
            ex.code = OtherResultCode.CODE_UNKNOWN;
            ex.message = "未知错误";
        }
        // The record is updated and logged, and the same builder is also attached to the exception
        // for callers.
        if (builder != null) {
            builder.setSucessed(false).setCode(ex.code);
            builder.build().printLog();
        }
        ex.builder = builder;
        return ex;
    }

    private static String bodyMessage(String body, String fallback) {
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // "message" wins, and "msg" is used only when "message" is absent. For example,
                // {"msg":"bad token"} gives "bad token", while a non-JSON or empty body gives the
                // fallback.
                String message = json.optString("message", json.optString("msg"));
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;
        private RxBuilder.Builder builder;

        public ResponseThrowable(Throwable throwable) {
            super(throwable);
        }

        public RxBuilder.Builder getBuilder() {
            return builder;
        }

        /**
         * Returns the mapped text, not the cause's message.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * The body could not be parsed into the expected class; the body text is the message.
     */
    public static class RxJsonParRxseException extends Exception {
        public RxJsonParRxseException(String body) {
            super(body);
        }
    }
}
