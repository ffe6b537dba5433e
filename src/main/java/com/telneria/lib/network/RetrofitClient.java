/*
 * Wraps one Retrofit and OkHttp stack, built once through a lazily created singleton, behind GET,
 * POST, DELETE, upload and download entry points that return RxJava Flowables. Each entry point
 * copies the caller's headers and parameters through securityMap, stamps a fresh REQUEST_ID
 * header, calls BaseApiService, and then composes a scheduler transformer followed by a parsing
 * transformer. ParseToEntity reads the body once, records headers, code and data in an
 * RxBuilder.Builder, and emits JsonResponse, EntityResponse or ResponseBean. HttpResponseFunc
 * turns any upstream error into the throwable returned by ResultExceptionUtils.handleException. A
 * header map keyed by request ID is shared state: setRequestCacheHeader fills it, and both helpers
 * look up and remove the entry for their request.
 */
package com.telneria.lib.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telneria.lib.network.xxp.config.ContextConfig;
import com.telneria.lib.network.xxp.models.jsonrequest.BaseJsonPost;
import com.telneria.lib.network.xxp.models.jsonrequest.BaseRequest;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.lib.network.xxp.network.rx.BaseApiService;
import com.telneria.lib.network.xxp.network.rx.BaseInterceptor;
import com.telneria.lib.network.xxp.network.rx.CustomRequestBody;
import com.telneria.lib.network.xxp.network.rx.DownloadCallBack;
import com.telneria.lib.network.xxp.network.rx.DownloadSubscriber;
import com.telneria.lib.network.xxp.network.rx.EntityResponse;
import com.telneria.lib.network.xxp.network.rx.IParseResponse;
import com.telneria.lib.network.xxp.network.rx.JsonResponse;
import com.telneria.lib.network.xxp.network.rx.ResultExceptionUtils;
import com.telneria.lib.network.xxp.network.rx.RxBuilder;
import com.telneria.lib.network.xxp.util.UUIDUtil;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each call builds its own RxBuilder.Builder, so concurrent requests share no log or result data;
 * the only state they share is the header cache map.
 */
public class RetrofitClient {
    private final static String TAG = RetrofitClient.class.getSimpleName();
    /**
     * This is the header name under which securityHeaders stores a per-request id. The id's value
     * is also the key into the request header cache.
     */
    public final static String REQUEST_ID = "REQUEST_ID";
    private final static String CANCELED = "Canceled";
    //按请求ID缓存请求头
    private volatile HashMap<String, Headers> mRequestCacheHeaders;
    /**
     * Kept after construction so that cancelTag can reach the OkHttpClient through callFactory.
     */
    private Retrofit mRetrofit;
    /**
     * Created once from BaseApiService. Every asynchronous and synchronous call in this class goes
     * through this proxy.
     */
    private BaseApiService mHttpApiService;

    /**
     * The holder class is loaded on the first call, so the OkHttp client, its disk cache and
     * Retrofit are built at that point. Class-initialization locking makes this happen exactly
     * once across threads.
     */
    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static RetrofitClient INSTANCE = new RetrofitClient();
    }

    //禁止外部进行实例化
    private RetrofitClient() {
        // Gson converts bodies, and the RxJava2 adapter lets BaseApiService methods return
        // Flowables. The base URL comes from HttpConfig.BASE_URL_API.
        mRetrofit = new Retrofit.Builder()
                .callFactory(obtainOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpConfig.BASE_URL_API)
                .build();
        mHttpApiService = mRetrofit.create(BaseApiService.class);
    }

    //所有的get请求入口 获取公共header
    public final <T> Flowable getAsync(Class<T> tClass, String url, Map<String, String> params) {
        // Passing null headers means securityHeaders produces a map that holds only the generated
        // REQUEST_ID.
        return getAsync(tClass, url, params, null);
    }

    //所有的get请求入口 获取公共header
    public final <T> Flowable getAsync(Class<T> tClass, String url) {
        // Uses the executeGet overload that takes no query map, so no parameters are sent and
        // setRequestJsons is never called.
        Map<String, String> headers = securityHeaders(null);
        return mHttpApiService.executeGet(url, headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)//默认不是h5请求
                        .setRequestMethod(RequestMethod.GET.toString())));
    }

    //所有的get请求入口 自定义header
    public final <T> Flowable getAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers) {
        // isH5Request defaults to false. It reaches only the builder, through setRequestFromH5.
        return getAsync(tClass, url, params, headers, false);
    }

    //所有的get请求入口 自定义header
    public final <T> Flowable getAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers, boolean isH5Request) {

        // Reassigned to a fresh map, so the caller's map is never modified when REQUEST_ID is
        // added.
        headers = securityHeaders(headers);
        // The scheduler transformer is composed first, so ParseToEntity's map and the error
        // handler run after observeOn, on the main thread. The log builder receives the raw
        // params, while the request carries the filtered copy from securityMap.
        return mHttpApiService.executeGet(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.GET.toString())));
    }

    //所有的get请求入口 自定义header
    public final <T> Flowable getBaseAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers) {

        // Differs from getAsync in using transBaseformer, so subscribers receive a ResponseBean
        // rather than a JsonResponse or EntityResponse. The H5 flag is fixed at false.
        headers = securityHeaders(headers);
        return mHttpApiService.executeGet(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transBaseformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)//默认不是h5请求
                        .setRequestMethod(RequestMethod.GET.toString())));
    }

    //所有post请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, Map<String, String> params) {
        return postAsync(tClass, url, params, null, false);
    }

    public final <T> Flowable postAsync(Class<T> tClass, String url, Map<String, String> params, boolean isH5Request) {
        return postAsync(tClass, url, params, null, isH5Request);
    }

    //所有post请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers) {

        return postAsync(tClass, url, params, headers, false);
    }

    //所有post请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers, boolean isH5Request) {

        //将header(如果有)拷贝到需要执行的网络请求中
        headers = securityHeaders(headers);
        // Form parameters are filtered through securityMap, just as query parameters are for GET.
        // The caller's original map is what gets logged.
        return mHttpApiService.executePost(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    //过滤空key的参数
    private Map<String, String> securityMap(Map<String, String> params) {
        // Always returns a new HashMap, even for null input, so callers can add entries without
        // touching the map they were given.
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            // Values may be any object (the request beans' maps hold numbers and lists), so each is
            // sent as its text.
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // TextUtils.isEmpty treats null and "" alike, so both kinds of key are dropped,
                // and a null value becomes "" rather than the text "null". Example: {"":"x",
                // "a":null, "b":"5"} yields {"a":"", "b":"5"}.
                if (!TextUtils.isEmpty(entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                }
            }
        }
        return map;
    }

    //服务端固定添加唯一值在请求头
    private Map<String, String> securityHeaders(Map<String, String> headers) {
        headers = securityMap(headers);
        // Any REQUEST_ID supplied by the caller is overwritten. The value is the current
        // millisecond count, a dash, then UUIDUtil.getUUID(), so two requests in the same
        // millisecond still differ whenever their UUIDs do.
        headers.put(REQUEST_ID, System.currentTimeMillis() + "-" + UUIDUtil.getUUID());
        return headers;
    }

    /**
     * Reads back the id that securityHeaders just stored, so the builder, the log and the header
     * cache all use one key. Returns null only when the map lacks REQUEST_ID.
     */
    private String getCurrentRequestId(Map<String, String> headers) {
        String currentReqeustId = null;
        if (headers != null && headers.containsKey(REQUEST_ID)) {
            currentReqeustId = headers.get(REQUEST_ID);
        }
        return currentReqeustId;
    }

    /**
     * Runs synchronously on the calling thread, with no scheduler and no parsing. Any exception is
     * printed and null is returned, and Retrofit's body() is also null for a non-2xx response, so
     * callers must handle null.
     */
    public final ResponseBody post(String url, Map<String, String> headers) {
        headers = securityHeaders(headers);
        Call<ResponseBody> call = mHttpApiService.postNoParams(url, headers);
        try {
            Response<ResponseBody> response = call.execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //所有post请求的入口 获取自定义header
    public final Flowable postAsync(String url, Map<String, String> params, Map<String, String> headers) {
        // With a null class, ParseToEntity skips Gson and, through transformer, emits a
        // JsonResponse holding the status code as text and the raw body.
        return postAsync(null, url, params, headers, false);
    }

    //所有post请求的入口 获取自定义header
    public final Flowable postAsync(String url, Map<String, String> params, Map<String, String> headers, boolean isH5Request) {
        return postAsync(null, url, params, headers, isH5Request);
    }

    //所有postAsync请求的入口 获取公共header,只是body为null而已
    public final <T> Flowable postAsync(Class<T> tClass, String url) {
        // The cast selects the Map overload. A bare null would be ambiguous between the Map,
        // RequestBody, BaseRequest and BaseJsonPost versions.
        return postAsync(tClass, url, (Map<String, String>) null, null, false);
    }

    //所有postAsync请求的入口 获取公共header,只是body为null而已
    public final <T> Flowable postAsync(Class<T> tClass, String url, boolean isH5Request) {
        return postAsync(tClass, url, (Map<String, String>) null, null, isH5Request);
    }

    //所有postAsync请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, RequestBody requestBody) {

        return postAsync(tClass, url, requestBody, null, false);
    }

    //所有postAsync请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, RequestBody requestBody, boolean isH5Request) {

        return postAsync(tClass, url, requestBody, null, isH5Request);
    }

    //所有postAsync请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, RequestBody requestBody, Map<String, String> headers) {

        return postAsync(tClass, url, requestBody, headers, false);
    }

    //所有postAsync请求的入口 获取公共header
    public final <T> Flowable postAsync(Class<T> tClass, String url, RequestBody requestBody, Map<String, String> headers, boolean isH5Request) {

        //将header(如果有)拷贝到需要执行的网络请求中
        headers = securityHeaders(headers);
        // The body is sent as given, and the same RequestBody object is handed to setRequestJsons
        // for logging.
        return mHttpApiService.executePostJson(url, requestBody, headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(requestBody)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    //所有post请求入口 自定义header
    public final <T> Flowable postBaseAsync(Class<T> tClass, String url, CustomRequestBody requestBody, Map<String, String> headers) {

         // requestBody must not be null. Its getRequestBody result is sent, while getRequestStr
         // supplies the text that is logged.
         headers = securityHeaders(headers);
        return mHttpApiService.executePostJson(url, requestBody.getRequestBody(), headers)
                .compose(schedulersTransformer())
                .compose(transBaseformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(requestBody.getRequestStr())
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)//默认不是h5请求
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    //所有postAsync请求的入口 请求body为json对象
    public final <T> Flowable postAsync(Class<T> tClass, String url, BaseRequest baseRequest) {
        return postAsync(tClass, url, baseRequest, null, false);
    }

    public final <T> Flowable postAsync(Class<T> tClass, String url, BaseRequest baseRequest, boolean isH5Request) {
        return postAsync(tClass, url, baseRequest, null, isH5Request);
    }

    //所有postAsync请求的入口 请求body为json对象
    public final <T> Flowable postAsync(Class<T> tClass, String url, BaseRequest baseRequest, Map<String, String> headers) {

        return postAsync(tClass, url, baseRequest, headers, false);
    }

    //所有postAsync请求的入口 请求body为json对象
    public final <T> Flowable postAsync(Class<T> tClass, String url, BaseRequest baseRequest, Map<String, String> headers, boolean isH5Request) {

        //将请求头(如果有)拷贝到网络请求中
        headers = securityHeaders(headers);
        // A new Gson serializes the whole BaseRequest on each call. The builder keeps the object
        // itself for logging, not the JSON string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseRequest));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(baseRequest)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    //所有postAsync请求的入口 请求body为json对象
    public final <T> Flowable postAsync(Class<T> tClass, String url, BaseJsonPost baseJsonPost, Map<String, String> headers, boolean isH5Request) {

        //将请求头(如果有)拷贝到网络请求中
        headers = securityHeaders(headers);
        // Works like the BaseRequest version, but BaseJsonPost has no shorter overload, so callers
        // always pass headers and the H5 flag.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseJsonPost));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(baseJsonPost)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    public final <T> Flowable deleteAsync(Class<T> tClass, String url, Map<String, String> headers) {
        return deleteAsync(tClass, url, headers, false);
    }

    public final <T> Flowable deleteAsync(Class<T> tClass, String url, Map<String, String> headers, boolean isH5Request) {

        headers = securityHeaders(headers);
        // Without params, this uses the delete call that takes no query map, and nothing is logged
        // as request data.
        return mHttpApiService.executeDeleteNoParams(url, headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.DELETE.toString())));
    }

    public final <T> Flowable deleteAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers) {
        return deleteAsync(tClass, url, params, headers, false);
    }

    public final <T> Flowable deleteAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers, boolean isH5Request) {

        headers = securityHeaders(headers);
        // Query parameters go through securityMap, so empty keys are dropped before the DELETE is
        // sent.
        return mHttpApiService.executeDelete(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.DELETE.toString())));
    }

    //所有 请求入口 自定义header
    public final <T> Flowable deleteBaseAsync(Class<T> tClass, String url, Map<String, String> params, Map<String, String> headers) {

        headers = securityHeaders(headers);
        // Uses the same call as deleteAsync, but transBaseformer makes subscribers receive a
        // ResponseBean.
        return mHttpApiService.executeDelete(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transBaseformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)//默认不是h5请求
                        .setRequestMethod(RequestMethod.DELETE.toString())));
    }

    /**
     * 带文字的上传文件
     */
    public <T> Flowable upload(Class<T> tClass, String url, RequestBody paramsBody) {
        return upload(tClass, url, paramsBody, false);
    }

    public <T> Flowable upload(Class<T> tClass, String url, RequestBody paramsBody, boolean isH5Request) {

        Map<String, String> headers = securityHeaders(null);
        // Only the generated REQUEST_ID header is sent. paramsBody is passed through as is and
        // also given to the builder for logging.
        return mHttpApiService.upLoadFile(url, paramsBody, headers)
                .compose(schedulersTransformer())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(paramsBody)
                        .setRequestUrl(url)
                        .setRequestFromH5(isH5Request)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    public <T> Flowable upload(Class<T> tClass, String url, RequestBody requestBody, Map<String, String> params, Map<String, String> headers) {
        return upload(tClass, url, requestBody, params, headers, false);
    }

    public <T> Flowable upload(Class<T> tClass, String url, RequestBody requestBody, Map<String, String> params, Map<String, String> headers, boolean isH5Request) {
        headers = securityHeaders(headers);
        // Unlike the three-argument upload, results go through transBaseformer and arrive as a
        // ResponseBean carrying the builder.
        return mHttpApiService.upLoadFile(url, requestBody, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transBaseformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(requestBody)
                        .setRequestJsons(params)
                        .setRequestFromH5(isH5Request)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /****
     * 下载文件默认执行在io线程
     *
     */
    public <T> void download(Class<T> tClass, Context context, String url, DownloadCallBack callBack) {
        download(tClass, context, url, callBack, false);
    }

    public <T> void download(Class<T> tClass, Context context, String url, DownloadCallBack callBack, boolean isH5Request) {

        Map<String, String> headers = securityHeaders(null);
        // The request starts here, because the chain is subscribed immediately and nothing is
        // returned. Results, including errors already converted by HttpResponseFunc, reach the
        // DownloadSubscriber built from callBack and context.
        mHttpApiService.downloadFile(url, headers)
                .compose(schedulersTransformernewThread())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestUrl(url)
                        .setRequestFromH5(isH5Request)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestMethod(RequestMethod.GET.toString())))
                .subscribe(new DownloadSubscriber(callBack, context));
    }

    /****
     * 下载文件默认执行在io线程
     *
     * @param fileName 下载文件名
     */
    public <T> void download(Class<T> tClass, Context context, String url, String fileName, Map<String, String> params, Map<String, String> headers, DownloadCallBack callBack) {
        download(tClass, context, url, fileName, params, headers, callBack, false);
    }

    public <T> void download(Class<T> tClass, Context context, String url, String fileName, Map<String, String> params, Map<String, String> headers, DownloadCallBack callBack, boolean isH5Request) {
        headers = securityHeaders(headers);
        // fileName is not sent with the request. It is handed only to the DownloadSubscriber.
        mHttpApiService.downloadFile(url, securityMap(params), headers)
                .compose(schedulersTransformernewThread())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestFromH5(isH5Request)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestMethod(RequestMethod.GET.toString())))
                .subscribe(new DownloadSubscriber(callBack, context, fileName));
    }

    /****
     * 下载文件默认执行在io线程
     *
     */
    public <T> Flowable download(Class<T> tClass, String url) {
        return download(tClass, url, false);
    }

    public <T> Flowable download(Class<T> tClass, String url, boolean isH5Request) {

        Map<String, String> headers = securityHeaders(null);
        // Returns a cold Flowable, so nothing is downloaded until the caller subscribes.
        return mHttpApiService.downloadFile(url, headers)
                .compose(schedulersTransformernewThread())
                .compose(transformer(tClass, new RxBuilder.Builder<T>()
                        .setParseClass(tClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(isH5Request)
                        .setRequestMethod(RequestMethod.GET.toString())));
    }


    /**************************************************************操作符***************************************************************************************/
    //请求在io线程执行，结果在main线程处理
    FlowableTransformer schedulersTransformer() {
        // Subscription and disposal both happen on io threads, so the blocking Retrofit call stays
        // off the main thread, while every later operator and the subscriber receive items on the
        // main thread.
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) { //上游的变化
                return upstream
                        //更改上游的线程
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        //更改后续下游的线程
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    //在map中把response解析为实体，因为response body是个流，所以只能调用一次string方法
    public <T> FlowableTransformer<Response<ResponseBody>, T> transformer(final Class<T> parseClass, final RxBuilder.Builder<T> builder) {
        // Runs ParseToEntity with isOriginalParse true, so items are a JsonResponse when
        // parseClass is null and an EntityResponse otherwise. onErrorResumeNext catches both
        // network failures and the exceptions ParseToEntity throws.
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) { //上游的变化
                return upstream
                        //解析body
                        .map(new ParseToEntity(parseClass, builder, true))
                        //异常处理
                        .onErrorResumeNext(new HttpResponseFunc(builder));
            }
        };
    }

    //在map中把response解析为ResponseBean，因为response body是个流，所以只能调用一次string方法
    public <T> FlowableTransformer<Response<ResponseBody>, T> transBaseformer(final Class<T> parseClass, final RxBuilder.Builder<T> builder) {
        // Setting isOriginalParse to false makes ParseToEntity emit ResponseBean objects that
        // carry the status code, the data and the refresh-token flag.
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) { //上游的变化
                return upstream
                        //解析body
                        .map(new ParseToEntity(parseClass, builder, false))
                        //异常处理
                        .onErrorResumeNext(new HttpResponseFunc(builder));
            }
        };
    }

    /***
     * 下载用的线程调度，请求在io线程执行，结果在main线程处理
     */
    FlowableTransformer schedulersTransformernewThread() {

        // Like schedulersTransformer, delivers results on the main thread and disposes on an io
        // thread.
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) { //上游的变化
                return upstream
                        .subscribeOn(Schedulers.io())   //请求数据的事件发生在io线程
                        .unsubscribeOn(Schedulers.io())  //解除订阅也在IO线程
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());    //在main线程处理数据返回结果
            }
        };
    }

    //更改一下后续事件被观察在什么线程上
    public <T> Flowable<T> switchSchedulersIo(Flowable<T> upstream) {
        // Unlike the transformers, this also observes on io, so subscribers receive results on a
        // background thread.
        return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    private OkHttpClient obtainOkHttpClient() {

        OkHttpClient.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 9) {
            // Keeps up to 10 idle connections, each for at most 15 minutes. Connect, read and
            // write each time out after 30 seconds, and BaseInterceptor is added as an application
            // interceptor.
            builder = new OkHttpClient.Builder()
                    .connectionPool(new ConnectionPool(10, 15, TimeUnit.MINUTES))
                    .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                    .readTimeout(30000L, TimeUnit.MILLISECONDS) // 设置读取超时
                    .writeTimeout(30000L, TimeUnit.MILLISECONDS) // 设置写入超时
                    .addInterceptor(new BaseInterceptor());
        }
        // ContextConfig.getApplication() must already return a Context before the first
        // getInstance call, because getCacheDir is called on it here.
        Context context = ContextConfig.getApplication();

        // 20971520 bytes is a 20 MiB HTTP cache in the app's cache directory, used according to
        // the cache headers of responses.
        final Cache cache = new Cache(context.getCacheDir(), 20971520L);//设置缓存
        //设置超时重新连接
        builder.retryOnConnectionFailure(true);
        builder.cache(cache);
        return builder.build();
    }

    //目前不需要
    private SSLSocketFactory getCertificates(InputStream... certificates) {
        // Builds a TLS socket factory that trusts the given X.509 certificates, stored under the
        // aliases "0", "1" and so on. Each stream is closed after it is read, and any failure is
        // printed and yields null.
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");//证书类型
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());//密钥库
            // load(null) creates an empty in-memory key store, which must be initialized before
            // certificate entries can be set.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks both dispatcher lists, because a matching call may still be queued or already
     * running. tag must be non-null, since equals is called on it.
     */
    private void cancelTag(Object tag) {
        if (mRetrofit == null)
            return;
        okhttp3.Call.Factory factory = mRetrofit.callFactory();
        if (factory instanceof OkHttpClient) {
            OkHttpClient okHttpClient = (OkHttpClient) factory;
            for (okhttp3.Call call : okHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }

            for (okhttp3.Call call : okHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
        }
    }

    /**
     * Returns the live map, not a copy, and it is null until setRequestCacheHeader first runs. The
     * field is volatile, so the map created by double-checked locking is visible to other threads.
     */
    public HashMap<String, Headers> getRequestCacheHeaders() {
        return mRequestCacheHeaders;
    }

    public int getCurrentRequestSize() {
        // Returns 0 until the first cached header creates the map.
        return mRequestCacheHeaders != null ? mRequestCacheHeaders.size() : 0;
    }

    public void setRequestCacheHeader(String requestID, Headers headers) {
        // Double-checked creation: the outer check skips locking once the map exists, and the
        // inner check stops two threads from both creating it.
        if (mRequestCacheHeaders == null) {
            synchronized (this) {
                if (mRequestCacheHeaders == null) {
                    mRequestCacheHeaders = new HashMap<>();
                }
            }
        }
        // Writes lock on the singleton, the same monitor ParseToEntity holds while reading and
        // removing, so a put and a take for one request ID do not interleave.
        synchronized (this) {
            mRequestCacheHeaders.put(requestID, headers);
        }
    }

    public void removeRequestCacheHeader(String requestID) {
        if (mRequestCacheHeaders != null) {
            synchronized (this) {
                // A missing ID is a no-op. ParseToEntity can call this while already holding the
                // same monitor, because Java locks are reentrant.
                if (mRequestCacheHeaders.containsKey(requestID)) {
                    mRequestCacheHeaders.remove(requestID);
                }
            }
        }
    }

    /**************************************************************----------网络辅助类-------***************************************************************************************/
    //把response解析为实体，并更新builder里的请求信息
    private static class ParseToEntity<T> implements Function<Response<ResponseBody>, IParseResponse<T>> {
        /**
         * This is the same builder instance given to the request's HttpResponseFunc, so the
         * headers and data recorded here are still available when an error is converted.
         */
        RxBuilder.Builder<T> builder;
        /**
         * Stays false unless a non-200 response comes back for the refresh-token URL.
         */
        boolean isRefreshTokenRequest;
        Class<T> parseClass;
        /**
         * True when created by transformer and false when created by transBaseformer. It chooses
         * between JsonResponse or EntityResponse and ResponseBean.
         */
        boolean isOriginalParse = false;

        public ParseToEntity(Class<T> parseClass, RxBuilder.Builder<T> builder, boolean isOriginalParse) {
            this.builder = builder;
            this.parseClass = parseClass;
            this.isRefreshTokenRequest = false;
            this.isOriginalParse = isOriginalParse;
        }

        @Override
        public IParseResponse<T> apply(Response<ResponseBody> response) throws Exception {
            isSuccessful(response);

            // Records the sent request headers before any status check can throw, so they reach
            // the error path too.
            if (response.raw() != null) {
                Request request = response.raw().request();
                if (request != null) {
                    builder.setRequestHeaders(request.headers());
                }
            }
            String requestID = builder.getRequestID();
            //for refresh token request
            synchronized (RetrofitClient.getInstance()) {
                if (!TextUtils.isEmpty(requestID) && RetrofitClient.getInstance().getRequestCacheHeaders() != null
                        && RetrofitClient.getInstance().getRequestCacheHeaders().containsKey(requestID)) {
                    if (builder.getRequestHeaders() == null)
                        builder.setRequestHeaders(RetrofitClient.getInstance().getRequestCacheHeaders().get(requestID));
                    RetrofitClient.getInstance().removeRequestCacheHeader(requestID);
                }
            }


            // Falls back to errorBody because Retrofit leaves body() null for non-2xx responses.
            // string() consumes the stream, so responseData is the only copy.
            ResponseBody okhttpBody = (response.body() == null ? response.errorBody() : response.body());
            String responseData = okhttpBody == null ? null : okhttpBody.string();	//服务器返回的字符串

            // Example: 201 sets sucessed to false and computes the refresh flag but does not
            // throw, so parsing continues. 404 throws ResponseThrowable, which onErrorResumeNext
            // hands to HttpResponseFunc while the builder already holds the error body and code.
            if (response.code() != 200) {
                builder.setResponseData(responseData).setSucessed(false).setCode(response.code());
                // Marks the refresh-token request itself, so a failing refresh cannot request
                // another refresh (BasePresenter.failed).
                isRefreshTokenRequest = HttpConfig.RequestUrl.getIamRefreshToken().equals(builder.getRequestUrl());
                if (response.code() != 201) {
                    throw new ResultExceptionUtils.ResponseThrowable(new Throwable());		//结果码不是200或201
                }
            }
            // Sets data and code again so the 200 path fills them too. For 201, the earlier
            // setSucessed(false) remains in place.
            builder.setResponseData(responseData).setCode(response.code());
            // Without a class, the raw body text is the result and no JSON check is made, so an
            // empty body is accepted here.
            if (parseClass == null) {
                builder.build().printLog();
                if (isOriginalParse)
                    return new JsonResponse(response.code() + "", responseData);
                else {
                    ResponseBean bean = new ResponseBean<String>();
                    bean.setErrCode(response.code());
                    bean.setData(responseData);
                    bean.setRefreshTokenRequest(isRefreshTokenRequest);
                    return bean;
                }
            }

            T entityData = null;
            try {
                // Gson returns null for null or empty input, so an empty body or a literal null
                // reaches the checks below rather than this catch.
                entityData = new Gson().fromJson(responseData, parseClass);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ResultExceptionUtils.RxJsonParRxseException(responseData);			//解析异常
            }
            // String data为String时候 "" 返回true
            if (TextUtils.isEmpty(responseData)) {
                throw new ResultExceptionUtils.RxJsonParRxseException(responseData);			//解析异常
            } else if (entityData == null) {
                throw new ResultExceptionUtils.RxJsonParRxseException(responseData);			//解析异常
            }
            // The log is printed only after data and code are set on a path that will return a
            // value.
            builder.build().printLog();
            if (isOriginalParse)
                return new EntityResponse<T>(entityData, builder);
            else {
                ResponseBean bean = new ResponseBean<T>();
                bean.setErrCode(response.code());
                bean.setData(entityData);
                bean.setCarry(builder);
                bean.setRefreshTokenRequest(isRefreshTokenRequest);
                return bean;
            }
        }

        /**
         * Counts any 2xx response, or one of the codes listed in isSuccessfulWithCode, as
         * successful.
         */
        public boolean isSuccessful(Response response) {
            return response.isSuccessful() || isSuccessfulWithCode(response);
        }


        /**
         * Reads the code from the raw OkHttp response. Only these seven non-2xx codes are
         * accepted.
         */
        private boolean isSuccessfulWithCode(Response response) {
            return response.raw().code() == 405 || response.raw().code() == 407 || response.raw().code() == 450 || response.raw().code() == 460 || response.raw().code() == 470 || response.raw().code() == 490 || response.raw().code() == 497;
        }
    }

    //把异常转换为统一的异常类
    private static class HttpResponseFunc<T> implements Function<Throwable, Flowable<T>> {
        /**
         * Shared with the request's ParseToEntity, so any headers and response data it recorded
         * are already present here.
         */
        RxBuilder.Builder<T> rxBuilder;

        public HttpResponseFunc(RxBuilder.Builder<T> builder) {
            this.rxBuilder = builder;
        }

        @Override
        public Flowable<T> apply(Throwable t) {		//t可能是ResultExceptionUtils.ResponseThrowable
            String requestID = rxBuilder.getRequestID();
            // Marks the request as failed before conversion. Headers fall back to the cache only
            // when ParseToEntity never set them, for example when the call failed before any
            // response arrived.
            rxBuilder.setSucessed(false);
            if(rxBuilder.getRequestHeaders() == null && !TextUtils.isEmpty(requestID) && RetrofitClient.getInstance().getRequestCacheHeaders() != null
                    && RetrofitClient.getInstance().getRequestCacheHeaders().containsKey(requestID)){
                rxBuilder.setRequestHeaders(RetrofitClient.getInstance().getRequestCacheHeaders().get(requestID));
                RetrofitClient.getInstance().removeRequestCacheHeader(requestID);
            }
            // Returning Flowable.error keeps the stream failed, so subscribers still receive
            // onError, but with the converted throwable.
            return Flowable.error(ResultExceptionUtils.handleException(t, rxBuilder));
        }
    }

    /**
     * toString yields the constant's name, so GET gives "GET". This text goes only into the
     * builder through setRequestMethod.
     */
    private enum RequestMethod {
        GET, POST, DELETE
    }
}
