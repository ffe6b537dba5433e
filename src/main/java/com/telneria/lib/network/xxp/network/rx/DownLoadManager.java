/*
 * Copies a response body's stream into a file in the app's external files folder, or the internal
 * one when that is unavailable. It reports the running byte count and the outcome to an optional
 * callback. Each getInstance call makes a new manager.
 */
package com.telneria.lib.network.xxp.network.rx;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body into the app's files folder, reporting progress and the result to the
 * callback.
 */
public class DownLoadManager {
    private final DownloadCallBack callBack;

    private DownLoadManager(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    public static DownLoadManager getInstance(DownloadCallBack callBack) {
        return new DownLoadManager(callBack);
    }

    public boolean writeResponseBodyToDisk(Context context, ResponseBody body, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), fileName);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            long done = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // The reported value is the cumulative number of bytes written, not a percentage,
                // and the total length is never read.
                if (callBack != null) callBack.onProgress(done);
            }
            out.flush();
            if (callBack != null) callBack.onSucess(file.getPath(), fileName, done);
            return true;
        } catch (Exception e) {
            if (callBack != null) callBack.onError(e);
            // Any failure, including a read error partway through, goes to onError and returns
            // false. A partly written file stays in place.
            return false;
        }
    }
}
