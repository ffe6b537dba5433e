/*
 * Logging interceptor that times the downstream call, then builds one message with the method,
 * URL, request headers, request body, and the response status and body. The message is written
 * through LogUtils.i after the response arrives. The request body is written into a separate
 * buffer and the response body is read from a clone, so the response returned up the chain keeps
 * its content. isPlaintext decides whether the request body is printed as text or summarized by
 * its length.
 */
package com.platform.http.code;

import com.platform.http.code.logger.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * <p>描述：自定义日志拦截器</p>
 * 打印请求地址、请求头、请求体、耗时及响应内容<br>
 */

public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //请求之前的时间
        long startTimeNs = System.nanoTime();

        // The elapsed time covers only what runs after this interceptor, including the network
        // exchange.
        Response response = chain.proceed(request);

        //获取结束时间
        long endTimeNs = System.nanoTime();

        //请求的域名或地址
        String url = request.url().toString();
        //请求的方法（post/get）
        String method = request.method();
        StringBuilder sb = new StringBuilder();
        sb.append("Sending " + method + " request [" + "url = " + url + "]");
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            // Content-Type and Content-Length are skipped, and the Authorization value is replaced
            // by a mask so the token is not written to the log.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                //不打印令牌内容
                String value = "Authorization".equalsIgnoreCase(name) ? "██" : headers.value(i);
                sb.append("\nheaders: " + name + ": " + value);
            }
        }
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("Request Body [");
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // Request text defaults to UTF-8 when the content type names no charset, while the
            // response below falls back to the platform default charset.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset() == null ? Charset.forName("UTF-8") : contentType.charset();
            }
            // Text bodies are logged in full, followed by contentLength(), which is -1 when the
            // body cannot report its size.
            if (isPlaintext(buffer)) {
                //写入文本类信息
                builder.append(buffer.readString(charset));
                builder.append(" ");
                builder.append(requestBody.contentLength());
                builder.append("-byte body)");
            } else {
                builder.append(",binary ");
                builder.append(requestBody.contentLength());
                builder.append("-byte body omitted)");
            }
            sb.append("\n" + method + builder.append("]").toString());
        }


        //响应内容以字符串形式打印，读取缓冲区副本，不消费原始body
        sb.append("\nReceived response for [url = " + url + "] in " + TimeUnit.NANOSECONDS.toMillis(endTimeNs - startTimeNs) + " ms");
        sb.append("\nReceived response is " + (response.isSuccessful() ? "success" : "fail") + ", message[" + response.message() + "], code[" + response.code() + "]");
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffering the full body before cloning lets the log show it while the caller can still
        // read it.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset() == null ? Charset.defaultCharset() : contentType.charset();
        }

        sb.append("\nReceived response json string [" + buffer.clone().readString(charset) + "]");

        LogUtils.i(sb.toString());
        return response;
    }


    /**
     * 判断缓冲区开头是否为可读文本
     *
     * @param buffer 待检查的缓冲区
     * @return true：可读文本  false：二进制内容
     */
    static boolean isPlaintext(Buffer buffer) {
        // An empty buffer leaves the loop at once and counts as text.
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes are copied and at most 16 code points are inspected. For
            // example, a body starting with byte 0x00 gives code point 0, a control character, so
            // the result is false; a newline is a control character but also whitespace, so it is
            // allowed.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
