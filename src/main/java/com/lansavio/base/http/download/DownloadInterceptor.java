/*
 * Intercepts an OkHttp response and swaps in a body whose reads report cumulative progress to an
 * RxCallback, keeping the original content type and length.
 */
package com.lansavio.base.http.download;

import com.lansavio.base.http.RxCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps the response body so reading it reports (bytes read, total, percent) to the callback.
 */
public class DownloadInterceptor implements Interceptor {
    private final RxCallback<String> callback;

    public DownloadInterceptor(RxCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // Responses without a body pass through untouched.
        if (body == null) return response;
        long total = body.contentLength();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // End of stream (-1) adds nothing but still triggers one last progress call.
                read += n == -1 ? 0 : n;
                // The percent uses integer math: 4096 of 8192 bytes gives 50, while an unknown
                // length (-1) or a zero length reports 0.
                callback.onProgress(read, total, total > 0 ? (int) (read * 100 / total) : 0);
                return n;
            }
        });
        MediaType type = body.contentType();
        // The wrapped source is drained only as the caller reads the body, so progress arrives
        // during the copy, not here.
        return response.newBuilder().body(ResponseBody.create(type, total, source)).build();
    }
}
