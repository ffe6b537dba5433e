/*
 * Downloads one URL to a file and reports the saved path through an RxCallback. The blocking
 * Retrofit call, the choice of file name and the byte copy all run inside one Observable callable.
 * That callable goes through LocalTransformer with the given display before the callback
 * subscribes, so the callback receives either the absolute path or the thrown error.
 */
package com.lansavio.base.http.download;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.LocalTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a URL into a folder (under the name given, else the URL's last path segment) and hands
 * the saved file's path to the callback; an HTTP error becomes an ApiException of its status.
 */
public class DownloadHelper {
    private static DownloadHelper instance;

    interface DownloadService {
        @Streaming
        @GET
        retrofit2.Call<ResponseBody> download(@Url String url);
    }

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                instance = new DownloadHelper();
            }
        }
        return instance;
    }

    public void download(String dir, String url, String fileName, IBaseDisplay display, RxCallback<String> callback) {
        Observable.fromCallable(() -> {
            Response<ResponseBody> response = RetrofitClient.getAPIService(DownloadService.class, callback).download(url).execute();
            if (!response.isSuccessful() || response.body() == null) {
                // A non-success status or a missing body becomes an ApiException with the HTTP
                // status code, such as 404.
                throw new ApiException(response.code(), response.message());
            }
            String name = fileName;
            if (name == null || name.isEmpty()) {
                String path = android.net.Uri.parse(url).getLastPathSegment();
                // With no name given, a URL whose path ends in /files/report.pdf saves as
                // report.pdf; a URL with no path segment falls back to the current time in
                // milliseconds.
                name = path == null ? String.valueOf(System.currentTimeMillis()) : path;
            }
            File folder = new File(dir);
            // Creates any missing parent folders first.
            folder.mkdirs();
            File file = new File(folder, name);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; try-with-resources closes both
                // streams even on failure.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        }).compose(new LocalTransformer<>(display, false)).subscribe(callback);
    }
}
