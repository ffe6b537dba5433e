/*
 * Integer codes for request failures: values from 1000 upward name local failure kinds, while the
 * last three repeat the HTTP status numbers for gateway and availability errors.
 */
package com.telneria.lib.network.xxp.network.rx;

/**
 * <pre>
 *     desc   : 异常code定义
 * </pre>
 */
public class OtherResultCode {
    public static final int CODE_UNKNOWN = 1000;//未知错误
    public static final int CODE_PARSE_ERROR = 1001;//解析错误
    public static final int CODE_NETWORD_ERROR = 1002;//网络错误
    public static final int CODE_HTTP_ERROR = 1003;//http错误
    public static final int CODE_SSL_ERROR = 1005;//证书出错
    public static final int CODE_TIMEOUT_ERROR = 1006;//连接超时

    /**
     * These three equal the HTTP status codes they are named after.
     */
    public static final int CODE_BAD_GATEWAY = 502;
    public static final int CODE_SERVICE_UNAVAILABLE = 503;
    public static final int CODE_GATEWAY_TIMEOUT = 504;


}
