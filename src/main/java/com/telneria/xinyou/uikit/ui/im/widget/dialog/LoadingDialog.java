/*
 * Lazily creates and shows a loading PictureDialog for an Activity that is held only through a
 * weak reference. Call show, dismissDialog and recycleDialog in that order; after recycleDialog,
 * show returns null.
 */
package com.telneria.xinyou.uikit.ui.im.widget.dialog;

import android.app.Activity;

import com.platform.h5.pulgin.view.PictureDialog;

import java.lang.ref.WeakReference;

public class LoadingDialog {
    private PictureDialog mLoadingDialog;

    private volatile WeakReference<Activity> mWeakReference;

    public LoadingDialog(Activity weakReference) {
        mWeakReference = new WeakReference<>(weakReference);
    }

    public static LoadingDialog newInstance(Activity weakReference) {
        return new LoadingDialog(weakReference);
    }

    /**
     * 显示 loading Dialog
     */
    public PictureDialog show() {
        // Returns null without showing anything after recycleDialog, or once the Activity has been
        // collected or is finishing.
        if (mWeakReference == null) {
            return null;
        }
        Activity activity = mWeakReference.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The dialog is built once and reused across show calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new PictureDialog(activity);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        return mLoadingDialog;
    }

    /**
     * 关闭 Loading Dialog
     */
    public void dismissDialog() {
        // Any exception from dismiss is caught and printed, so callers can invoke this in any
        // state.
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放 LoadingDialog
     */
    public void recycleDialog() {
        dismissDialog();
        // Dropping both the dialog and the reference makes any later show return null.
        mLoadingDialog = null;
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }

    }
}
