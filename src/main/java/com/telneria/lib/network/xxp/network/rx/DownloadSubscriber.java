/*
 * Connects an RxJava download stream to a DownloadCallBack. Start, error and completion events go
 * to the callback when it is non-null, and DownLoadManager writes each emitted body to filePath.
 * The context sits in a static weak reference shared by all instances, so the most recent
 * constructor given a non-null context decides the context for every pending download.
 */
package com.telneria.lib.network.xxp.network.rx;

import android.content.Context;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;

public class DownloadSubscriber<ResponseBody> extends DisposableSubscriber<ResponseBody> {

    public static WeakReference<Context> mContextReference;
    /*下载回调函数*/
    DownloadCallBack downloadCallBack;
    public String filePath;

    public DownloadSubscriber(DownloadCallBack downloadCallBack, Context context) {
        this.downloadCallBack = downloadCallBack;
        if (context != null) {
            // Storing the application context means the reference is not tied to an Activity
            // passed in.
            this.mContextReference = new WeakReference<Context>(context.getApplicationContext());
        }
    }

    public DownloadSubscriber(DownloadCallBack downloadCallBack, Context context, String filePath) {
        this.downloadCallBack = downloadCallBack;
        this.filePath = filePath;
        if (context != null) {
            this.mContextReference = new WeakReference<Context>(context.getApplicationContext());
        }
    }

    @Override
    public void onStart() {
        // Calling super keeps DisposableSubscriber's default onStart, which requests an unbounded
        // number of items; without it, nothing would be emitted.
        super.onStart();
        if (downloadCallBack != null) {
            downloadCallBack.onStart();
        }
    }

    //下载异常回调
    @Override
    public void onError(Throwable e) {
        if (downloadCallBack != null) {
            downloadCallBack.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (downloadCallBack != null) {
            downloadCallBack.onCompleted();
        }
    }

    /**
     * 将下载内容写入磁盘
     */
    @Override
    public void onNext(ResponseBody responseBody) {
        // The type parameter named ResponseBody hides okhttp3.ResponseBody, so the cast is needed.
        // mContextReference must have been set by an earlier constructor call with a non-null
        // context, because it is read here without a check.
        DownLoadManager.getInstance(downloadCallBack).writeResponseBodyToDisk(mContextReference.get(), (okhttp3.ResponseBody) responseBody, filePath);
    }
}
