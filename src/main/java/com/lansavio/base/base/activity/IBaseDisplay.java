/*
 * Contract for a screen that shows progress, errors, re-login and day-night changes and exposes
 * its activity and context. BaseBindActivity implements it, returning itself and forwarding most
 * calls to BaseDelegate.
 */
package com.lansavio.base.base.activity;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseDisplay {
    /**
     * UI回调完成啦
     */
    void onRequestFinish();

    /**
     * 显示网络加载进度
     */
    void showProgressDialog();

    /**
     * 显示网络加载进度(可设置消息)
     *
     * @param message 消息
     */
    void showProgressDialog(CharSequence message);

    /**
     * 隐藏网络加载进度
     */
    void hideProgressDialog();

    /**
     * 重新登录啦
     *
     * @return true 已经处理啦
     */
    boolean reLogin();

    /**
     * 白天黑夜模式转换
     *
     * @param isNightMode 是否黑夜模式
     */
    void changeDayNightMode(boolean isNightMode);

    Activity getBaseActivity();

    Context getContext();

    /**
     * BaseBindActivity forwards this to BaseDelegate, which toasts the message.
     */
    void showError(Throwable throwable);

    <T> LifecycleTransformer<T> bindToLifecycle();
}
