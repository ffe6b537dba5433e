/*
 * Builds one OkHttp client with fixed timeouts and the builder's interceptors, and wraps it in a
 * Retrofit instance that uses Gson and RxJava2. A global instance is stored by init and returned
 * by getInstance, so a client must be built and passed to init before getInstance is used, or it
 * returns null. Services come from create, and because they all share one OkHttp dispatcher, their
 * calls can be cancelled together.
 */
package com.telneria.xinyoulib.network.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端（Gson 解析、RxJava2 适配），由 init 设置全局实例。
 */
public class HttpRetrofitClient {
    private static HttpRetrofitClient sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    private HttpRetrofitClient(Builder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Interceptors are added, and so run, in the order of the list the builder was given.
        for (Interceptor interceptor : builder.interceptors) {
            okBuilder.addInterceptor(interceptor);
        }
        mOkHttpClient = okBuilder.build();
        // A trailing slash is added when missing because Retrofit requires the base url to end
        // with one; baseUrl must be set, or endsWith throws on null.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl.endsWith("/") ? builder.baseUrl : builder.baseUrl + "/")
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Replaces any earlier instance without cancelling the old client's calls.
     */
    public static void init(HttpRetrofitClient client) {
        sInstance = client;
    }

    public static HttpRetrofitClient getInstance() {
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * 取消所有进行中和排队的请求
     */
    public void httpRetrofitClientCancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }

    public static class Builder {
        private String baseUrl;
        /**
         * Defaults to an empty list, so building without interceptors adds none; interceptors()
         * replaces the list rather than appending to it.
         */
        private List<Interceptor> interceptors = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder interceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public HttpRetrofitClient build() {
            return new HttpRetrofitClient(this);
        }
    }
}
