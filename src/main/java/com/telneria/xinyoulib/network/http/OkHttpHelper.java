/*
 * Wraps a JSON string as an OkHttp request body with the UTF-8 JSON media type.
 */
package com.telneria.xinyoulib.network.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体工具
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
