/*
 * Callback base with empty onStart and onCompleted, leaving success and error handling.
 */
package com.platform.http.callback;

/**
 * <p>描述：只关心成功和失败接口</p>
 * 1.不关心开始和完成时机<br>
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
	@Override
	public void onStart() {

	}

	@Override
	public void onCompleted() {

	}
}
