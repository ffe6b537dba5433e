/*
 * A process-wide singleton holds the base URL, the retry settings and the interceptors, and builds
 * an OkHttpClient from them lazily. get and post create an HttpRequest that collects parameters.
 * execute posts onStart to the main thread, runs the call on a cached thread pool with retries on
 * IOException, and parses the body. It then posts onSuccess or onError, followed by onCompleted,
 * back to the main thread. Parsing wraps the callback's type in ApiResult through Gson, and a
 * result that is not ok becomes a ServerException.
 */
package com.platform.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.platform.http.cache.model.CacheMode;
import com.platform.http.callback.CallBack;
import com.platform.http.exception.ApiException;
import com.platform.http.exception.ServerException;
import com.platform.http.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The platform's HTTP client: a base URL, interceptors and retries; get/post requests whose answers
 * ({code, msg, data}, 10200 = success) reach a CallBack on the main thread. A CallBack<String> gets
 * the whole body.
 */
public final class EasyHttp {
    /**
     * Set by init; getContext returns null until init has run.
     */
    private static Application sContext;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Every callback method is delivered through this handler on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String baseUrl;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    private EasyHttp() {
    }

    private static final class Holder {
        private static final EasyHttp INSTANCE = new EasyHttp();
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Application getContext() {
        return sContext;
    }

    public static EasyHttp getInstance() {
        return Holder.INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * No certificate of its own: the system's trust store is used.
     */
    public EasyHttp setCertificates() {
        return this;
    }

    /**
     * Clearing client makes client() rebuild with the new interceptor on the next request; a call
     * already running keeps the old client.
     */
    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Synchronized together with addInterceptor, so a build never sees the list in the middle of a
     * change.
     */
    synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
            client = builder.build();
        }
        return client;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    public static class HttpRequest {
        private final String method;
        private final String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        HttpRequest(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public HttpRequest params(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public HttpRequest params(String key, String value) {
            params.put(key, value);
            return this;
        }

        public <T> void execute(CallBack<T> callBack) {
            // onStart is queued before the work starts, so it runs ahead of onSuccess or onError
            // however fast the request finishes.
            MAIN.post(callBack::onStart);
            EXECUTOR.execute(() -> {
                try {
                    T result = parse(call(), callBack.getType());
                    MAIN.post(() -> {
                        callBack.onSuccess(result);
                        callBack.onCompleted();
                    });
                } catch (Throwable e) {
                    // Catching Throwable sends parse and runtime errors to onError too, after
                    // ApiException.handleException converts them.
                    ApiException ex = ApiException.handleException(e);
                    MAIN.post(() -> {
                        callBack.onError(ex);
                        callBack.onCompleted();
                    });
                }
            });
        }

        private Request request() {
            EasyHttp http = getInstance();
            // A url starting with "http" is used as it is; any other url is appended to baseUrl as
            // plain text. HttpUrl.get throws on a malformed result, which ends up in onError.
            HttpUrl base = url.startsWith("http") ? HttpUrl.get(url) : HttpUrl.get(http.baseUrl + url);
            Request.Builder builder = new Request.Builder();
            if ("GET".equals(method)) {
                HttpUrl.Builder urlBuilder = base.newBuilder();
                // A null value adds the parameter name with no value.
                for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                builder.url(urlBuilder.build()).get();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                // FormBody does not take null values, so nulls are sent as empty strings.
                for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                builder.url(base).post(form.build());
            }
            return builder.build();
        }

        private String call() throws IOException, InterruptedException {
            EasyHttp http = getInstance();
            int delay = http.retryDelay;
            // With retryCount 2, retryDelay 500 and retryIncreaseDelay 250, the second attempt
            // follows a 500 ms wait and the third a further 750 ms. A third IOException is
            // rethrown.
            for (int attempt = 0; ; attempt++) {
                // A new Request is built for each attempt, and the response is closed once its
                // body has been read as a string.
                try (Response response = http.client().newCall(request()).execute()) {
                    return response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // HTTP error statuses are not exceptions here, so their bodies go on to parse;
                    // only an IOException reaches this retry check.
                    if (attempt >= http.retryCount) throw e;
                    Thread.sleep(delay);
                    delay += http.retryIncreaseDelay;
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static <T> T parse(String body, Type type) {
            if (type == String.class) {
                return (T) body;
            }
            // Builds the type ApiResult<T> at runtime from the callback's type, so a callback type
            // of List<String> is parsed as ApiResult<List<String>>.
            ApiResult<T> result = new Gson().fromJson(body, $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, type));
            // An empty body makes Gson return null, which is reported as code 1001.
            if (result == null) {
                throw new ServerException(1001, "解析错误");
            }
            // A result that isOk rejects is raised with the server's own code and message.
            if (!result.isOk()) {
                throw new ServerException(result.getCode(), result.getMsg());
            }
            return result.getData();
        }
    }
}
