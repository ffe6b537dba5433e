/*
 * OkHttp interceptor that rewrites every outgoing request before it reaches the network. intercept
 * first builds the new body with makeRequestBody. It then assembles headers from the caller's
 * values and the tokens held by TokenHelper, and re-sends with the original method. The response
 * body is read fully into a string, since it can be consumed only once, and a fresh body is built
 * from that string.
 */
package com.lansavio.base.http;

import android.text.TextUtils;

import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.base.utils.L;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewrites each request. Form bodies become JSON, JSON bodies are kept, the headers are rebuilt,
 * and the response body is read and re-wrapped.
 */
public class ParameterInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        RequestBody body = makeRequestBody(originRequest);
        HttpUrl url = originRequest.url().newBuilder().build();

        Headers.Builder headerBuilder = new Headers.Builder();
        // A caller-set Authorization wins. Otherwise it becomes tokenType, a space and token from
        // TokenHelper, so "Bearer" and "abc" give "Bearer abc"; it is left out when no token is
        // stored.
        if (CheckEmptyUtil.isEmpty(originRequest.header("Authorization"))) {
            if (!CheckEmptyUtil.isEmpty(TokenHelper.getInstance().getToken()) && !CheckEmptyUtil.isEmpty(TokenHelper.getInstance().getToken()))
                headerBuilder.add("Authorization", TokenHelper.getInstance().getTokenType() + " " + TokenHelper.getInstance().getToken());
        } else {
            headerBuilder.add("Authorization", originRequest.header("Authorization"));
        }

        // Without a caller Content-Type, JSON content and accept types and a closing connection
        // are set; otherwise the caller's type is kept with keep-alive.
        if (CheckEmptyUtil.isEmpty(originRequest.header("Content-Type"))) {
            headerBuilder.add("Content-Type", "application/json");
            headerBuilder.add("Accept", "application/json");
            headerBuilder.add("Connection", "close");
        } else {
            headerBuilder.add("Content-Type", originRequest.header("Content-Type"));
            headerBuilder.add("Connection", "Keep-Alive");
        }

        String deviceToken = TokenHelper.getInstance().getUMDeviceToken();
        if (!CheckEmptyUtil.isEmpty(deviceToken)) {
            headerBuilder.add("deviceToken", deviceToken);
        }

        // headers() replaces the whole set, so the second call wins and only the headers built
        // above are sent.
        Request.Builder requestBuilder = originRequest.newBuilder()
                .url(url)
                .headers(originRequest.headers())
                .headers(headerBuilder.build());

        // Methods are compared in lower case. Any other method keeps the original method and body
        // from newBuilder, and GET drops the rebuilt body.
        if (TextUtils.equals(originRequest.method().toLowerCase(), "post")) {
            requestBuilder.post(body);
        } else if (TextUtils.equals(originRequest.method().toLowerCase(), "get")) {
            requestBuilder.get();
        } else if (TextUtils.equals(originRequest.method().toLowerCase(), "put")) {
            requestBuilder.put(body);
        } else if (TextUtils.equals(originRequest.method().toLowerCase(), "delete")) {
            requestBuilder.delete(body);
        }

        Response originalResponse = chain.proceed(requestBuilder.build());

        ResponseBody responseBody = originalResponse.body();
        // string() consumes the body, so it must be replaced before the response is returned.
        String resultString = responseBody.string();
        try {
            JSONObject jsonObject;
            // An empty body is passed on as an empty JSON object, "{}".
            if (CheckEmptyUtil.isEmpty(resultString)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(resultString);
            }
            ResponseBody body1 = ResponseBody.create(responseBody.contentType(), jsonObject.toString());
            return originalResponse.newBuilder().body(body1).build();
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseBody body2 = ResponseBody.create(responseBody.contentType(), resultString);
            return originalResponse.newBuilder().body(body2).build();
        }
    }

    /**
     * Builds the body to send from the original one. Form fields become one JSON object, multipart
     * requests are rebuilt, and JSON bodies are kept. Anything else, including a missing body,
     * becomes the JSON of an empty map.
     */
    private RequestBody makeRequestBody(Request originRequest) {
        Map<String, Object> stringStringMap = new HashMap<>();
        if (originRequest.body() instanceof FormBody) {
            FormBody body = (FormBody) originRequest.body();
            if (body != null) {
                // Walking from the last field down means the first of several same-named fields is
                // written last and wins: a=1 then a=2 yields a=1.
                for (int i = body.size() - 1; i >= 0; i--) {
                    String key = body.name(i);
                    String value = body.value(i);
                    Object obj;
                    // A value holding both brackets is tried as a JSON array before the braces
                    // test, so "[{...}]" goes here. If JsonUtils returns null, the raw string is
                    // kept.
                    if (value.contains("[") && value.contains("]")) {
                        obj = JsonUtils.getInstance().toJSONArray(value);
                        if (obj == null) {
                            obj = value;
                        }
                        stringStringMap.put(key, obj);
                    } else if (value.contains("{") && value.contains("}")) {
                        obj = JsonUtils.getInstance().toJSONObject(value);
                        if (obj == null) {
                            obj = value;
                        }
                        stringStringMap.put(key, obj);
                    } else {
                        stringStringMap.put(key, value);
                    }
                }
            }
        } else if (originRequest.body() instanceof MultipartBody) {
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            MultipartBody multipartBody = (MultipartBody) originRequest.body();
            for (MultipartBody.Part part : multipartBody.parts()) {
                RequestBody body = part.body();
                // Fields of form parts are collected only into the map, which is logged; the
                // rebuilt multipart body carries just the other parts.
                if (body instanceof FormBody) {
                    FormBody fromBody = (FormBody) body;
                    for (int i = 0; i < fromBody.size(); i++) {
                        // Unlike the plain form branch, encoded names and values are read here.
                        String value = fromBody.encodedValue(i);
                        Object obj = value;
                        com.alibaba.fastjson.JSONObject jsonObjects = JsonUtils.getInstance().toJSONObject(value);
                        String name = fromBody.encodedName(i);
                        if (jsonObjects != null) {
                            obj = jsonObjects;
                        }
                        stringStringMap.put(name, obj);
                    }
                } else {
                    multipartBodyBuilder.addPart(part);
                }
            }
            L.e("请求参数：" + stringStringMap.toString());
            // OkHttp's build() throws IllegalStateException when no part was added, as happens
            // when every part was a form body.
            return multipartBodyBuilder.build();
        } else if (originRequest.body() != null && originRequest.body().contentType() != null
                && TextUtils.equals(originRequest.body().contentType().subtype(), "json")) {
            // A JSON body is already what the server reads, so it is sent as it is.
            return originRequest.body();
        }

        L.w("请求参数：" + stringStringMap.toString());
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JsonUtils.getInstance().toJSON(stringStringMap));
    }
}
