/*
 * OkHttp interceptor that answers opted-in requests from a per-user SharedPreferences store
 * instead of the network. intercept reads the cache_enable and cache_time headers and builds a key
 * with getCacheTag. It then either returns a stored body re-serialized through BaseBean, or
 * proceeds and hands the network response to updateResponseCache. That method stores the body when
 * its code is 0 and rebuilds the response, because reading the body consumes it. Entries are
 * HttpCacheBean JSON strings keyed by an MD5 tag, in a file that getSP picks from the current user
 * id.
 */
package com.lansavio.base.http;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lansavio.base.BaseApplication;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.CompatUtils;
import com.lansavio.base.utils.JsonUtils;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.MD5Utils;
import com.lansavio.base.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Headers headers = request.headers();
        // Requests with no headers skip the cache entirely; caching also needs cache_enable to be
        // exactly "1".
        if (headers != null && headers.size() > 0) {
            String isEnable = headers.get("cache_enable");
            if (!TextUtils.equals(isEnable, "1")) {
                return chain.proceed(builder.build());
            }
            String cacheTag = getCacheTag(request);
            // An empty tag, including the one returned for users who are not logged in, means no
            // caching.
            if (CheckEmptyUtil.isEmpty(cacheTag)) {
                L.d("Http缓存--tag获取失败，url = " + request.url().toString());
                return chain.proceed(builder.build());
            }
            // cache_time is in minutes, since it is multiplied by 60 * 1000 below; a value that
            // parses to zero or less falls back to CACHE_TIME_DEFAULT.
            long cacheTime = CompatUtils.parseLong(headers.get("cache_time"));
            if (cacheTime <= 0) {
                cacheTime = CACHE_TIME_DEFAULT;
            }
            String url = request.url().toString();
            SharedPreferences mSharedPreferences = getSP();
            if (!mSharedPreferences.contains(cacheTag)) {
                //本地无缓存
                L.d("Http缓存--本地无缓存，url = " + url + " ,cacheTag = " + cacheTag);
                return updateResponseCache(cacheTag, request, chain.proceed(builder.build()));
            }
            String response = mSharedPreferences.getString(cacheTag, "");
            HttpCacheBean httpCache = JsonUtils.getInstance().parseObject(response, HttpCacheBean.class);
            if (httpCache == null) {
                //本地缓存解析失败
                L.d("Http缓存--本地缓存解析失败，url = " + url);
                // A corrupt entry is deleted before refetching, so a failed refetch does not leave
                // it to be parsed again.
                mSharedPreferences.edit().remove(cacheTag).apply();
                return updateResponseCache(cacheTag, request, chain.proceed(builder.build()));
            }

            // Expiry example: with cache_time 5, an entry older than 300000 ms is removed and
            // refetched.
            if (System.currentTimeMillis() - httpCache.getCacheTime() > cacheTime * 60 * 1000) {
                //本地缓存过期
                L.d("Http缓存--本地缓存过期，url = " + url);
                mSharedPreferences.edit().remove(cacheTag).apply();
                return updateResponseCache(cacheTag, request, chain.proceed(builder.build()));
            }

            BaseBean baseBean = JsonUtils.getInstance().parseObject(httpCache.getContent(), BaseBean.class);
            // An entry whose code is not 0 is not served. It is left in place and is only
            // overwritten if the new response has code 0.
            if (baseBean == null || baseBean.getCode() != 0) {
                //不是有效缓存
                L.d("Http缓存--本地缓存不是有效缓存 code != 0 ，url = " + url);
                return updateResponseCache(cacheTag, request, chain.proceed(builder.build()));
            }

            L.d("Http缓存--本地缓存获取成功，url = " + url);
            // isFromCache stays false for entries younger than 3000 ms, so a response stored
            // moments ago is reported as fresh.
            if (baseBean != null && (System.currentTimeMillis() - httpCache.getCacheTime() > 3000)) {
                baseBean.isFromCache = true;
            }
            // The synthetic response always has status 200 and HTTP/1.0, and it carries the parsed
            // BaseBean serialized again rather than the stored text.
            return new Response.Builder()
                    .protocol(Protocol.HTTP_1_0)
                    .code(200)
                    .request(request)
                    .message("ok")
                    .body(ResponseBody.create(null, JsonUtils.getInstance().toJSON(baseBean)))
                    .build();
        }

        return chain.proceed(builder.build());
    }

    /**
     * Refreshes existing entries only. Successful responses whose tag is already stored go through
     * updateResponseCache; everything else is returned untouched.
     */
    private Response handlerResponse(String cacheTag, Request request, Response originResponse) throws IOException {
        if (CheckEmptyUtil.isEmpty(cacheTag) || request == null || originResponse == null) {
            return originResponse;
        }

        if (!originResponse.isSuccessful()) {
            //非200情况
            return originResponse;
        }

        SharedPreferences mSharedPreferences = getSP();
        if (mSharedPreferences.contains(cacheTag)) {
            //已有本地缓存，更新缓存
            return updateResponseCache(cacheTag, request, originResponse);
        }

        return originResponse;
    }

    private Response updateResponseCache(String cacheTag, Request request, Response originResponse) throws IOException {
        if (CheckEmptyUtil.isEmpty(cacheTag) || request == null || originResponse == null) {
            return originResponse;
        }

        if (!originResponse.isSuccessful()) {
            //非200情况
            return originResponse;
        }

        // string() consumes the one-shot body, so the response must be rebuilt from bodyString
        // below for callers to read it.
        String bodyString = originResponse.body().string();
        try {
            BaseBean baseBean = JsonUtils.getInstance().parseObject(bodyString, BaseBean.class);
            // Only bodies with code 0 are stored, stamped with the current time that the expiry
            // check in intercept compares against.
            if (baseBean != null && baseBean.getCode() == 0) {
                SharedPreferences mSharedPreferences = getSP();
                String cacheContent = JsonUtils.getInstance().toJSON(
                        new HttpCacheBean(System.currentTimeMillis(), bodyString));
                mSharedPreferences.edit().putString(cacheTag, cacheContent).apply();
                L.d("Http缓存--本地缓存更新，url = " + request.url().toString() + " ,cacheTag = " + cacheTag);
            } else {
                L.d("Http缓存--异常返回结果本地不做缓存，url = " + request.url().toString());
            }
        } catch (Exception ex) {
            //不是json 直接回调
        }

        // Rebuilt with the original status code but with message "ok" and HTTP/1.0; the original
        // headers are not copied.
        return new Response.Builder()
                .protocol(Protocol.HTTP_1_0)
                .code(originResponse.code())
                .request(request)
                .message("ok")
                .body(ResponseBody.create(null, bodyString))
                .build();
    }

    private String getCacheTag(Request request) {
        try {
            // 拼接用户id 拼接接口参数, 拼接sdk版本号
            Map<String, Object> params = new HashMap<>();
            // Form fields are read last to first into a HashMap, so with a repeated name the first
            // occurrence wins (a=1, a=2 keeps 1). A value containing both brackets or both braces
            // is stored as parsed JSON when parsing succeeds.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                if (body != null) {
                    for (int i = body.size() - 1; i >= 0; i--) {
                        String key = body.name(i);
                        String value = body.value(i);
                        if (value.contains("[") && value.contains("]")) {
                            JSONArray array = JsonUtils.getInstance().toJSONArray(value);
                            params.put(key, array == null ? value : array);
                        } else if (value.contains("{") && value.contains("}")) {
                            JSONObject object = JsonUtils.getInstance().toJSONObject(value);
                            params.put(key, object == null ? value : object);
                        } else {
                            params.put(key, value);
                        }
                    }
                }
            } else if (request.body() instanceof MultipartBody) {
                MultipartBody body = (MultipartBody) request.body();
                // Only multipart parts whose body is itself a FormBody contribute, using encoded
                // names and values; other parts do not affect the key.
                for (MultipartBody.Part part: body.parts()) {
                    if (part.body() instanceof FormBody) {
                        FormBody formBody = (FormBody) part.body();
                        for (int i = 0; i < formBody.size(); i++) {
                            String value = formBody.encodedValue(i);
                            JSONObject obj = JsonUtils.getInstance().toJSONObject(value);
                            params.put(formBody.encodedName(i), obj == null ? value : obj);
                        }
                    }
                }
            }

            String paramsJson = JsonUtils.getInstance().toJSON(params);
            String line = request.url().toString();
            StringBuffer str = new StringBuffer();
            str.append(line);
            str.append(paramsJson);

            if (BaseApplication.getInstance().getBaseConfigInterceptor() != null) {
                long userId = BaseApplication.getInstance().getBaseConfigInterceptor().getUserId();
                // When a config is present, a user id of 0 or less returns an empty tag, which
                // disables caching for that request.
                if (userId <= 0) { // 非登录玩家, 不缓存
                    return "";
                }

                String sdkVersion = BaseApplication.getInstance().getBaseConfigInterceptor().getSDKVersion();
                str.append(userId);
                str.append("");
                str.append(sdkVersion);
            }

            CheckEmptyUtil.isEmpty(TokenHelper.getInstance().getToken());

            // The key material is the url, the params JSON, the user id and the sdk version,
            // hashed with MD5; without a config only the url and params are used.
            return MD5Utils.md5(str.toString());
        } catch (Exception ex) {
            // Any failure while building the key yields an empty tag, so the request goes to the
            // network uncached.
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Value in minutes: 600, i.e. ten hours once intercept multiplies it by 60 * 1000.
     */
    private final long CACHE_TIME_DEFAULT = 10 * 60;

    /**
     * Stored form of an entry: the storage time in epoch milliseconds and the raw response body
     * text.
     */
    public static class HttpCacheBean implements Parcelable {
        public long cacheTime;
        public String content;

        public HttpCacheBean() {
        }

        public HttpCacheBean(long cacheTime, String content) {
            this.cacheTime = cacheTime;
            this.content = content;
        }

        public long getCacheTime() {
            return cacheTime;
        }

        public void setCacheTime(long cacheTime) {
            this.cacheTime = cacheTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in the Parcel constructor: cacheTime first,
         * then content.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.cacheTime);
            dest.writeString(this.content);
        }

        protected HttpCacheBean(Parcel in) {
            this.cacheTime = in.readLong();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<HttpCacheBean> CREATOR = new Parcelable.Creator<HttpCacheBean>() {
            @Override public HttpCacheBean createFromParcel(Parcel source) {
                return new HttpCacheBean(source);
            }

            @Override public HttpCacheBean[] newArray(int size) {
                return new HttpCacheBean[size];
            }
        };
    }

    private static final String CACHE_NAME = "HTTP_CACHE_";

    /**
     * Entries live in a file named HTTP_CACHE_ plus the current user id, so each user has a
     * separate store; without a config the bare prefix is used.
     */
    private static SharedPreferences getSP() {
        if (BaseApplication.getInstance().getBaseConfigInterceptor() != null) {
            long userId = BaseApplication.getInstance().getBaseConfigInterceptor().getUserId();
            return SPUtil.getSP(BaseApplication.getInstance().getContext(), CACHE_NAME + userId);
        }
        return SPUtil.getSP(BaseApplication.getInstance().getContext(), CACHE_NAME);
    }

    /**
     * Clears only the store of the user who is current at call time; errors are ignored.
     */
    public static void clear() {
        try {
            getSP().edit().clear().apply();
        } catch (Exception e) {
        }
    }
}
