/*
 * Callback for file downloads: subclasses must handle error and success, while the start,
 * completion and progress hooks do nothing by default.
 */
package com.telneria.lib.network.xxp.network.rx;

/**
 * 文件描述：下载文件回调
 */

public abstract class DownloadCallBack  {

    public abstract void onError(Throwable errorMsg);

    public abstract void onSucess(String filePath, String fileName, long fileSize);

    public void onStart() {
    }


    public void onCompleted() {
    }

    public void onProgress(long progress) {
    }
}
