/*
 * Collects request parameters in a map and serializes it with Gson into an "application/json"
 * OkHttp body, optionally logging the JSON under the "RxLog" tag first. put returns the same
 * instance so calls can be chained, and build returns the same map rather than a copy.
 */
package com.telneria.lib.network.xxp.network.rx;

import android.text.TextUtils;

import com.telneria.lib.network.xxp.util.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : map 设置成对象的数据请求格式，并打印请求日志
 * </pre>
 */
public class RxMapBuild {
    private Map<String, Object> mMap = null;

    /**
     * The given map is used as is, so later puts change the caller's map, and a null map makes put
     * throw.
     */
    public RxMapBuild(Map<String, Object> map) {
        mMap = map;
    }

    public static RxMapBuild created() {
        return new RxMapBuild(new HashMap<>());
    }

    /**
     * key为空时不放map里
     *
     * @param key
     * @param value
     * @return
     */
    public RxMapBuild put(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            mMap.put(key, value);
        }
        return this;
    }

    public Map<String, Object> build() {
        return mMap;
    }

    public RequestBody buildRequestBody() {
        // Each call creates a new Gson and serializes the map as it is at that moment, so entries
        // put afterwards are not in the body.
        String params = new Gson().toJson(build());
        return RequestBody.create(MediaType.parse("application/json"), params);
    }


    public RequestBody buildRequestBody(String tag) {
        String params = new Gson().toJson(build());
        LogUtil.d("RxLog", tag + ": " + params);
        return RequestBody.create(MediaType.parse("application/json"), params);
    }
}
