/*
 * Base for download callbacks: onSuccess and onCompleted are empty, so subclasses implement only
 * onComplete with the saved path and update for progress.
 */
package com.platform.http.callback;

/**
 * <p>描述：下载过程及完成回调</p>
 * 1.下载进度<br>
 * 2.文件基本信息<br>
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
	@Override
	public void onSuccess(T t) {
	}

	@Override
	public void onCompleted() {

	}


	/**
	 * 下载完成，返回文件保存路径
	 *
	 * @param fileUrl 文件保存路径
	 */
	public abstract void onComplete(String fileUrl);

	/**
	 * 进度回调
	 */
	public abstract void update(long bytesRead, long contentLength, boolean done);
}
