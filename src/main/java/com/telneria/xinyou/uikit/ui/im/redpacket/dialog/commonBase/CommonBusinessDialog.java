/*
 * Serves as the base for feature dialogs that wrap a CommonDialog built by the subclass and expose
 * chained setters. The type parameter is the subclass itself, so each setter returns it for
 * further chaining. showDialog, dismissDialog and recycleDialog manage the wrapped dialog's
 * lifetime.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class CommonBusinessDialog<T extends CommonBusinessDialog> {

    protected CommonDialog mCommonDialog;

    protected CommonBusinessDialog(Context context) {
        // Runs from the base constructor before subclass fields are initialised, so the override
        // must build the dialog without relying on them.
        mCommonDialog = getCustomCommonDialog(context);
    }

    public <V extends View> V getView(int viewId) {
        return mCommonDialog.getView(viewId);
    }

    // set方法 少量继承属性到子类中
    public T setCancelable(boolean cancelable) {
        // Whether the back key (and a tap outside) may close the dialog.
        mCommonDialog.setCancelable(cancelable);
        // Unchecked cast; it holds only when T is the concrete subclass.
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCommonDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return (T) this;
    }

    public T setText(int viewId, CharSequence text) {
        mCommonDialog.setText(viewId, text);
        return (T) this;
    }

    public T setOnclickListener(int viewId, View.OnClickListener listener) {
        mCommonDialog.setOnclickListener(viewId, listener);
        return (T) this;
    }

    public T setViewVisible(int viewId, boolean visibility) {
        mCommonDialog.setViewVisible(viewId, visibility);
        return (T) this;
    }

    public T setOnShowListener(DialogInterface.OnShowListener listener) {
        // A null listener is ignored, leaving any listener set earlier in place.
        if (listener != null) {
            mCommonDialog.setOnShowListener(listener);
        }
        return (T) this;
    }

    // 自定义弹窗
    protected abstract CommonDialog getCustomCommonDialog(Context context);

    // 显示弹窗
    public void showDialog() {
        try {
            // 防止弹窗重复创建
            if (mCommonDialog != null && !mCommonDialog.isShowing()) {
                mCommonDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 隐藏弹窗
    public void dismissDialog() {
        try {
            if (mCommonDialog != null && mCommonDialog.isShowing()) {
                mCommonDialog.dismiss();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recycleDialog() {
        // Dismissal comes before the reference is dropped; an exit animation already started still
        // finishes, because its posted dismiss holds its own reference to the dialog.
        dismissDialog();
        mCommonDialog = null;
        onRecycleDialog();
    }

    // 需要业务进行处理的回收参数
    protected abstract void onRecycleDialog();
}
