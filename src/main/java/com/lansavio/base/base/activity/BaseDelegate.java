/*
 * Carries shared display work for one activity: a reference-counted loading dialog, restarting the
 * activity, comparing locales and toasting errors. The lifecycle methods are empty hooks, of which
 * BaseBindActivity calls onCreate and onResume.
 */
package com.lansavio.base.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lansavio.base.dialog.LoadingDialog;
import com.lansavio.base.utils.ToastUtils;

import java.util.Locale;

public class BaseDelegate {

    protected Activity mActivity;
    protected boolean mIsAdapterScreen = true;
    /**
     * Per instance, like the dialog field, so each delegate keeps its own count.
     */
    private int mCount = 0;
    private LoadingDialog mLoadingDialog;

    /**
     * Read by BaseBindActivity.isOrientationPortrait and starts as true.
     */
    protected boolean mOrientationPortrait = true;

    public BaseDelegate(Activity activity) {
        this.mActivity = activity;
    }


    public Context getContext() {
        return mActivity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setAdapterScreen(boolean adapterScreen) {
        this.mIsAdapterScreen = adapterScreen;
    }

    public void showProgressDialog() {
        showLoading(mActivity, null);
    }

    public void showProgressDialog(CharSequence message) {
        showLoading(mActivity, message);
    }

    public void hideProgressDialog() {
        dismissLoading();
    }

    /**
     * Only a call made while the count is zero creates and shows a dialog, so messages from nested
     * calls are ignored. Example: show, show, dismiss leaves the count at 1 with the dialog up,
     * and the next dismiss reaches 0 and closes it.
     */
    public synchronized void showLoading(Activity activity, CharSequence message) {
        if (mCount == 0) {
            mLoadingDialog = new LoadingDialog(activity, message);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(false);
            // Cancelling resets this delegate's count to zero.
            mLoadingDialog.setOnCancelListener(dialogInterface -> mCount = 0);
            mLoadingDialog.show();
        }
        mCount++;
    }

    public synchronized void dismissLoading() {
        // Extra dismiss calls at zero are ignored, so the count never goes negative.
        if (mCount == 0) {
            return;
        }
        --mCount;
        if (mCount == 0 && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Clearing the reference lets the next showLoading build a fresh dialog.
            mLoadingDialog = null;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void setOrientationPortrait(boolean orientationPortrait) {
        mOrientationPortrait = orientationPortrait;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Restarts the activity with its own intent, suppressing transitions around both finish and
     * start, then requests garbage collection.
     */
    public void reCreate() {
        Intent intent = mActivity.getIntent();
        mActivity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
        mActivity.startActivity(intent);
        System.gc();
    }

    public boolean isEqualsLanguage(Locale loc1, Locale loc2) {
        // Compares language and country only, ignoring variant; TextUtils.equals treats two null
        // strings as equal.
        return TextUtils.equals(loc1.getLanguage(), loc2.getLanguage()) && TextUtils.equals(loc1.getCountry(), loc2.getCountry());
    }

    public void showError(Throwable throwable) {
        // Toasts the throwable's message through the shared ToastUtils instance.
        ToastUtils.getInstance().s(mActivity, throwable.getMessage());
    }
}
