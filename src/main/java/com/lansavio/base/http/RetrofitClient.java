/*
 * Keeps one shared Retrofit instance, built lazily with double-checked locking over the volatile
 * retrofit field. setBase_url changes the URL and clears that instance, so the next getInstance
 * rebuilds it. The callback variant of getAPIService builds a separate, unshared Retrofit on every
 * call. A non-null callback also switches the client from ParameterInterceptor to
 * DownloadInterceptor.
 */
package com.lansavio.base.http;

import com.lansavio.base.http.download.DownloadInterceptor;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> L.w("" + message)).setLevel(HttpLoggingInterceptor.Level.BODY);
    private static String base_url = "";

    public volatile static Retrofit retrofit = null;

    /**
     * The callback only matters for the call that builds the instance; later calls return the
     * cached one whatever they pass.
     */
    public static Retrofit getInstance(RxCallback<String> callback) {
        Retrofit result = retrofit;
        if (result == null) {
            synchronized (RetrofitClient.class) {
                // The field is read again under the lock, so two threads racing past the first
                // check build only one instance.
                result = retrofit;
                if (result == null) {
                    result = getRetrofit(callback);
                    retrofit = result;
                }

            }
        }
        return result;
    }

    private static Retrofit getRetrofit(RxCallback<String> callback) {
        // An empty base URL falls back to a fixed default.
        return new Retrofit.Builder()
                .baseUrl(CheckEmptyUtil.isEmpty(base_url) ? "https://api.example/" : base_url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient(callback))
                .build();
    }

    private static OkHttpClient getOkHttpClient(RxCallback<String> callback) {
        // Interceptors run in the order added, so CacheInterceptor sees each call before the
        // parameter or download interceptor.
        return new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(callback == null ? new ParameterInterceptor() : new DownloadInterceptor(callback))
                .build();
    }

    public static void setBase_url(String bastUrl) {
        synchronized (RetrofitClient.class) {
            RetrofitClient.base_url = bastUrl;
            retrofit = null;
        }
    }

    public static <T> T getAPIService(Class<T> cls) {
        return getInstance(null).create(cls);
    }

    public static <T> T getAPIService(Class<T> cls, RxCallback<String> callback) {
        return getRetrofit(callback).create(cls);
    }


}
