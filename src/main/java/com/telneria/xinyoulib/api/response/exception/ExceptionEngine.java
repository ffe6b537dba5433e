/*
 * Turns any failure from a network call into an ApiException with a numeric code and a Chinese
 * message for display. handleException logs the stack trace and then tests the throwable's type in
 * a fixed order: socket timeout, the platform ServerException, Retrofit HttpException, this
 * library's ApiException.ServerException, and then connection, unknown-host, stream-reset and SSL
 * failures. Anything else is reported as unknown. HTTP errors keep code 1003, except 401, whose
 * message is read from the JSON error body.
 */
package com.telneria.xinyoulib.api.response.exception;

import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.platform.http.exception.ServerException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.StreamResetException;

import retrofit2.HttpException;

/**
 * <p>类描述：异常处理类</p>
 */
public class ExceptionEngine {

    /**
     * Used as the error code for socket timeouts, matching the HTTP status for a request timeout.
     */
    private static final int REQUEST_TIMEOUT = 408;//请求超时

    public static class Error {
        /*未知错误 */
        static int UNKNOWN = 1000;
        /*网络错误 */
        static int NETWORK_ERROR = 1002;
        /*协议出错 */
        static int HTTP_ERROR = 1003;
    }


    /**
     * Never returns null, and the first matching instanceof branch wins, so a subclass of an
     * earlier type is handled by that earlier branch.
     */
    public static ApiException handleException(Throwable e) {
        e.printStackTrace();
        ApiException ex;
        if (e instanceof SocketTimeoutException) {
            ex = new ApiException(REQUEST_TIMEOUT, "网络连接超时，请稍后尝试", e);

        } else if (e instanceof ServerException) {
            //服务器返回的错误信息
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException.getErrCode(), resultException.getMessage(), resultException);

        } else if (e instanceof HttpException) {//HTTP错误
            ex = new ApiException(Error.HTTP_ERROR, "", e);
            // The status code only picks the message; errorCode stays 1003 for every status except
            // 401.
            switch (((HttpException) e).code()) {
                case 200:
                    ex.message = "请求成功";
                    break;
                case 404:
                    ex.message = "404";
                    break;
                case 403:
                    ex.message = "没有访问权限，请联系管理员";
                    break;
                case 401:

                    //从错误响应体中读取提示信息
                    String message = null;
                    // If the body cannot be read or parsed, or has no message key, the message
                    // stays null; a non-string message value throws ClassCastException, which the
                    // catch below also swallows.
                    try {
                        Map<String, Object> result = (Map<String, Object>) GsonUtils.fromJson(
                                ((HttpException) e).response().errorBody().string(),
                                new TypeToken<Map<String, Object>>() {
                                }.getType());
                        if (result != null && result.get("message") != null) {
                            message = (String) result.get("message");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    // 401 replaces the HTTP_ERROR code, so callers see the raw status for this
                    // case.
                    ex.errorCode = 401;
                    ex.message = message;
                    break;
                case 500:
                    ex.message = "服务器内部错误，无法完成请求";
                    break;
                default:
                    ex.message = "网络错误";
                    break;
            }
        } else if (e instanceof ApiException.ServerException) {    //服务器返回的错误
            ApiException.ServerException resultException = (ApiException.ServerException) e;
            // Code and message come straight from the server exception's public fields.
            ex = new ApiException(resultException.errorCode, resultException.message, e.getCause());

        } else if (e instanceof ConnectException) {
            ex = new ApiException(Error.NETWORK_ERROR, "连接服务器失败", e.getCause());

        } else if (e instanceof UnknownHostException || e instanceof StreamResetException) {
            ex = new ApiException(Error.NETWORK_ERROR, "网络异常，稍后重试", e.getCause());

        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(Error.NETWORK_ERROR, "证书验证失败", e.getCause());

        } else {
            ex = new ApiException(Error.UNKNOWN, "未知错误", e.getCause());
        }
        return ex;
    }
}
