/*
 * OkHttp interceptor that adds a bearer Authorization header and a reqTime millisecond timestamp
 * to each request, then inspects the response body for the server's result code. isTokenExpired
 * buffers the whole body and parses a copy as ApiResult, so the body stays readable downstream.
 * Depending on the code, it calls PlatformManager.invalidToken or continueToken and throws a
 * ServerException. The token is read from PlatformManager on every request, so a token saved by
 * continueToken applies to later calls.
 */
package com.platform.http.code;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.platform.http.code.util.GsonUtils;
import com.platform.http.exception.ServerException;
import com.platform.http.model.ApiResult;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * <p>描述：Token,耗时时间，登录时效性等问题</p>
 */

public class HttpHeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        // addHeader appends rather than replaces, so a header the caller already set stays
        // alongside this one.
        Request.Builder newBuilder = oldRequest.newBuilder();
        //头部追加token
        Request newRequest = newBuilder
                .addHeader("Authorization", "Bearer " + PlatformManager.getInstance().getAccessToken())
                .addHeader("reqTime", String.valueOf(System.currentTimeMillis()))
                .build();


        Response proceed = chain.proceed(newRequest);
        //拦截后的操作
        if (isTokenExpired(proceed)) {
            //用当前Token重新请求
            Request succRequset = oldRequest.newBuilder()
                    .addHeader("Authorization", "Bearer " + PlatformManager.getInstance().getAccessToken())
                    .addHeader("reqTime", String.valueOf(System.currentTimeMillis()))
                    .build();
            return chain.proceed(succRequset);
        }
        return proceed;
    }


    /**
     * 根据Response，判断Token是否失效
     *
     * @param response 根据Response，判断Token是否失效
     * @return 根据Response，判断Token是否失效
     */
    private boolean isTokenExpired(Response response) {
        // Only 2xx responses and 401 are examined; any other status returns false without reading
        // the body.
        if (response.isSuccessful() || response.code() == 401) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    BufferedSource source = responseBody.source();
                    // Requesting Long.MAX_VALUE bytes buffers the entire body in memory; the clone
                    // below reads that copy and leaves the original for the caller.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset charset = Charset.defaultCharset();
                    if (buffer == null || charset == null) {
                        return false;
                    }
                    //读取缓冲区副本，不消费原始body
                    String result = buffer.clone().readString(charset);
                    if (TextUtils.isEmpty(result)) {
                        return false;
                    }
                    // If parsing throws JsonSyntaxException, the catch below returns false.
                    ApiResult tokenInvalidResp = GsonUtils.fromJson(result, ApiResult.class);
                    if (tokenInvalidResp != null) {
                        int httpCode = tokenInvalidResp.getCode();
                        // 10200 is the only code that lets the response through unchanged; every
                        // other code closes the response and throws. Before that, 10011, 10002 and
                        // 10009 call invalidToken, and 10008 clears the message and calls
                        // continueToken.
                        if (httpCode == 10200) {
                            return false;
                        } else if (httpCode == 10011 || httpCode == 10002) {
                            Log.d("ApiLog", httpCode + "-->退出登录-->错误信息:" + result);
                            PlatformManager.getInstance().invalidToken();
                            // Closing releases the body and connection, since this response is not
                            // returned once the exception leaves isTokenExpired.
                            response.close();
                            throw new ServerException(tokenInvalidResp.getCode(), tokenInvalidResp.getMsg());
                        } else if (httpCode == 10008) {
                            tokenInvalidResp.setMsg("");
                            Log.d("ApiLog", "10008-->大票续期");
                            PlatformManager.getInstance().continueToken();
                            response.close();
                            throw new ServerException(tokenInvalidResp.getCode(), tokenInvalidResp.getMsg());
                        } else if (httpCode == 10009) {
                            Log.d("ApiLog", httpCode + "-->退出登录-->错误信息:" + result);
                            PlatformManager.getInstance().invalidToken();
                            response.close();
                            throw new ServerException(tokenInvalidResp.getCode(), tokenInvalidResp.getMsg());
                        } else {
                            response.close();
                            throw new ServerException(tokenInvalidResp.getCode(), tokenInvalidResp.getMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }
}
