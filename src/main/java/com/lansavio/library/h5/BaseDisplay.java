/*
 * Supplies do-nothing defaults for part of WalletBaseDisplay, so subclasses override only what
 * they need; platformBack and platformPop are not implemented here and stay abstract.
 */
package com.lansavio.library.h5;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * base view
 */
public abstract class BaseDisplay implements WalletBaseDisplay {

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Gives callers a null transformer rather than one bound to a lifecycle.
        return null;
    }

    @Override
    public void showProgressDialog(CharSequence txt) {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public boolean reLogin() {
        return false;
    }

    @Override
    public void onRechargeSuc() {

    }

    @Override
    public void changeDayNightMode(boolean isNightMode) {

    }
}
