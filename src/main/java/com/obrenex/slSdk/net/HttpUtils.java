/*
 * Sends each request as an OkHttp POST with a JSON body through one shared client, and hands the
 * result back on the main thread. The public methods differ only in what goes into the body and
 * headers. Each one builds a Request and passes it to execute. execute enqueues the request, turns
 * a non-2xx status or a parse error into an exception, and posts one callback to the main Handler.
 * A null class makes execute deliver the raw body string instead of a parsed object.
 */
package com.obrenex.slSdk.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obrenex.slSdk.utils.SlLogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * SDK 网络请求：POST json，结果在主线程回调
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built once with 15-second connect and read timeouts and shared by all calls, so they reuse
     * one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    /**
     * Bound to the main looper, so every listener call runs on the UI thread whichever thread
     * OkHttp used.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * json 请求体，token 放在请求头
     */
    public static <T> void requestModel(Class<T> clazz, String url, Map<String, Object> json, String token,
                                        HttpCallbackModelListener<T> listener) {
        // The whole map is serialized with Gson, so nested maps and lists become nested JSON.
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, new Gson().toJson(json)));
        // A null token leaves the header off rather than sending it empty.
        if (token != null) {
            builder.header("token", token);
        }
        execute(clazz, builder.build(), listener);
    }

    /**
     * 参数放在请求头，返回原始字符串
     */
    public static void post(String url, Map<String, String> headers, HttpCallbackModelListener<Object> listener) {
        // The body is a constant empty JSON object; the data travels only in the headers.
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, "{}"));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Entries with null values are skipped. header replaces any earlier value with the
                // same name.
                if (e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        // A null class makes execute deliver the raw body string, which is why the listener is
        // typed Object.
        execute(null, builder.build(), listener);
    }

    /**
     * Same flow as requestModel, but the map has String values and no header is added.
     */
    public static <T> void postJson(Class<T> clazz, String url, Map<String, String> params, HttpCallbackModelListener<T> listener) {
        execute(clazz, new Request.Builder().url(url).post(RequestBody.create(JSON, new Gson().toJson(params))).build(), listener);
    }

    /**
     * 上报，结果只记日志
     */
    public static <T> void postJsonAndLog(Class<T> clazz, String url, Map<String, String> params, String sysUserId) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, new Gson().toJson(params)));
        if (sysUserId != null) {
            builder.header("sysUserId", sysUserId);
        }
        // The listener only logs, so the caller is never told the outcome.
        execute(clazz, builder.build(), new HttpCallbackModelListener<T>() {
            @Override
            public void onSuccess(T data) {
                SlLogUtil.i("upload: " + new Gson().toJson(data));
            }

            @Override
            public void onFailure(Exception exception) {
                SlLogUtil.e("upload: " + exception.getMessage());
            }
        });
    }

    /**
     * listener is raw-typed because the delivered result is an Object, either a String or a parsed
     * T.
     */
    private static <T> void execute(final Class<T> clazz, Request request, final HttpCallbackModelListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    // The body is read in full even on error so it can go into the message; a
                    // missing body counts as an empty string.
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException such as HTTP 500: followed by
                        // the body, and it reaches onFailure.
                        throw new IOException("HTTP " + response.code() + ": " + body);
                    }
                    // Parsing runs on OkHttp's thread. Gson returns null for an empty body, so
                    // onSuccess can receive null.
                    result = clazz == null ? body : new Gson().fromJson(body, clazz);
                } catch (final Exception e) {
                    // Any failure here, including a Gson syntax error, is kept as the result and
                    // later delivered to onFailure.
                    result = e;
                }
                // Copied into a final local so that the Runnable can capture it.
                final Object out = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (out instanceof Exception) {
                            listener.onFailure((Exception) out);
                        } else {
                            listener.onSuccess(out);
                        }
                    }
                });
            }
        });
    }
}
