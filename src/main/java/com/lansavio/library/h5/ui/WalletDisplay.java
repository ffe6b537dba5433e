/*
 * Adapts a BaseDisplay to the WalletBaseDisplay and WebDisplay interfaces, so that wallet and web
 * view-model code can drive a screen through one object. Navigation, context and activity lookups,
 * and the progress dialog go to the wrapped display, each behind a null check. The error,
 * recharge, ticket, request-finished and day/night callbacks do nothing here, and reLogin and
 * bindToLifecycle return fixed values.
 */
package com.lansavio.library.h5.ui;

import android.app.Activity;
import android.content.Context;

import com.lansavio.base.http.TicketBean;
import com.lansavio.library.h5.BaseDisplay;
import com.lansavio.library.h5.WalletBaseDisplay;
import com.lansavio.library.h5.ui.vm.WebDisplay;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Forwards display callbacks to the wrapped BaseDisplay.
 */
public class WalletDisplay implements WalletBaseDisplay, WebDisplay {

    /**
     * May be null; every forwarding method checks it first, so calls on an unwrapped instance are
     * silently dropped.
     */
    private BaseDisplay baseDisplay;

    public WalletDisplay(BaseDisplay baseDisplay) {
        this.baseDisplay = baseDisplay;
    }

    @Override
    public void platformBack() {
        if (baseDisplay != null) {
            baseDisplay.platformBack();
        }
    }

    @Override
    public void platformPop() {
        if (baseDisplay != null) {
            baseDisplay.platformPop();
        }
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onRechargeSuc() {

    }

    @Override
    public void onGetTicketResult(boolean success, TicketBean ticketBean) {

    }

    @Override
    public boolean reLogin() {
        return false;
    }

    /**
     * Returns null when no display is wrapped, so callers must handle a null Context.
     */
    @Override
    public Context getContext() {
        if (baseDisplay != null) {
            return baseDisplay.getContext();
        }
        return null;
    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Uses the same null fallback as getContext when no display is wrapped.
     */
    @Override
    public Activity getBaseActivity() {
        if(baseDisplay != null){
            return baseDisplay.getBaseActivity();
        }
        return null;
    }

    @Override
    public void showProgressDialog() {
        if (baseDisplay != null) {
            baseDisplay.showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        if (baseDisplay != null) {
            baseDisplay.showProgressDialog(message);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (baseDisplay != null) {
            baseDisplay.hideProgressDialog();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    public void changeDayNightMode(boolean targetDayNightMode) {

    }
}
