/*
 * Keeps the display passed to attachView and forwards each display call to it: context, activity,
 * progress dialogs, errors, re-login, request-finish, day/night mode and lifecycle binding. While
 * no display is attached, for example after detachView, the forwarded calls are skipped. The void
 * ones do nothing, reLogin returns false, and getContext and bindToLifecycle return null, so
 * callers must allow for null.
 */
package com.lansavio.base.base;

import android.app.Activity;
import android.content.Context;

import com.lansavio.base.base.activity.IBaseDisplay;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class BaseViewModel<T extends IBaseDisplay> implements IBaseViewModel, IBaseDisplay {
    protected T mView;

    @Override
    public void attachView(IBaseDisplay view) {
        // T is erased, so this cast is not checked at runtime. A display of the wrong type is only
        // found where a caller uses getView's result as a concrete T.
        mView = (T) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public T getView(){
        return mView;
    }


    @Override
    public Context getContext() {
        if (mView == null) {
            return null;
        }
        return mView.getContext();
    }

    @Override
    public Activity getBaseActivity() {
        // Returns null when no view is attached.
        if (mView == null) {
            return null;
        }
        return mView.getBaseActivity();
    }

    @Override
    public void showProgressDialog() {
        if (mView != null) {
            mView.showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog(CharSequence loadingMessage) {
        if (mView != null) {
            mView.showProgressDialog(loadingMessage);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mView != null) {
            mView.hideProgressDialog();
        }
    }

    @Override
    public void showError(final Throwable e) {
        if (mView != null) {
            mView.showError(e);
        }
    }

    @Override
    public boolean reLogin() {
        if (mView != null) {
            return mView.reLogin();
        }
        return false;
    }

    @Override
    public void onRequestFinish() {
        if (mView != null) {
            mView.onRequestFinish();
        }
    }

    @Override
    public void changeDayNightMode(boolean isDay) {
        if (mView != null) {
            mView.changeDayNightMode(isDay);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        if (mView == null) {
            return null;
        }
        return mView.bindToLifecycle();
    }


}
