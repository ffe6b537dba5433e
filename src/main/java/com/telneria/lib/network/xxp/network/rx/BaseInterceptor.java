/*
 * Runs on each OkHttp request. It adds a reqHead header holding a JSON object with the request
 * URL. When the request carries the REQUEST_ID header, it also stores the request's final headers
 * with RetrofitClient under that id before sending it on.
 */
package com.telneria.lib.network.xxp.network.rx;

import com.telneria.lib.network.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the reqHead header ({"reqUrl": ...}) and caches each request's headers under its REQUEST_ID,
 * where RetrofitClient and RxUtils.printCurrentRequestUrl read them back.
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JSONObject reqHead = new JSONObject();
        try {
            reqHead.put("reqUrl", request.url().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request = request.newBuilder().header("reqHead", reqHead.toString()).build();
        // The id is read from the rebuilt request, so the cached headers already include reqHead.
        String requestId = request.header(RetrofitClient.REQUEST_ID);
        if (requestId != null) {
            RetrofitClient.getInstance().setRequestCacheHeader(requestId, request.headers());
        }
        return chain.proceed(request);
    }
}
