// Stand-in for okhttputils (com.zhy:okhttputils, not served): the members the pay SDK calls,
// over OkHttp 3. A request really goes out on OkHttp's dispatcher; the reply (or the failure)
// reaches the callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds an OkHttp request from a url and optional headers; postString adds a text body, which is
 * plain UTF-8 text unless mediaType is set and empty when the content is null. The request runs on
 * OkHttp's dispatcher and the outcome is posted to the main looper. Replies with a 2xx code go to
 * onResponse, and other codes or I/O failures go to onError, always with id 0.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RequestBuilder postString() {
        return new RequestBuilder(true);
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    /** One request being put together: url, headers, and for POST a text body of a media type. */
    public static final class RequestBuilder {
        private final boolean post;
        private String url;
        private Map<String, String> headers;
        private String content = "";
        private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
            if (post) {
                builder.post(RequestBody.create(mediaType, content == null ? "" : content));
            }
            return new RequestCall(builder.build());
        }
    }

    public static final class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Call call = CLIENT.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(Call c, Response response) {
                    final String body;
                    final int code = response.code();
                    try {
                        body = response.body() == null ? "" : response.body().string();
                    } catch (final IOException e) {
                        onFailure(c, e);
                        return;
                    } finally {
                        response.close();
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code >= 200 && code < 300) {
                                callback.onResponse(body, 0);
                            } else {
                                callback.onError(call, new IOException("request failed , reponse's code is : " + code), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
