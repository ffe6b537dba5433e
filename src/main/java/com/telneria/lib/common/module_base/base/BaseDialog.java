/*
 * Base for dialogs that also serve as a presenter's view. Subclasses supply the content layout and
 * may override the window gravity and the two setup hooks, which the constructor calls in a fixed
 * order. Navigation starts activities from the dialog's context, the ByFinish variants dismiss
 * this dialog rather than finishing an activity, and a cancelable loading dialog is created on
 * first use and reused. onResponse, setLoaddingMsg, alertSuccess, alertFailed and cancelToast do
 * nothing unless overridden.
 */
package com.telneria.lib.common.module_base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.telneria.lib.common.module_base.base.ibase.IBaseEvent;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * Dialog base: the constructor sets the layout (full width, at setGravity()), then initPresenter(),
 * then init(), so subclasses can find their views right after super().
 */
public abstract class BaseDialog extends Dialog implements IBaseView, IBaseEvent {
    private LoadingAlertDialog mAlertDialog;

    public BaseDialog(Context context) {
        // Theme 0 lets Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getLayoutId, setGravity, initPresenter and init all run inside super(), before the
        // subclass's field initializers and constructor body, so overrides must not rely on them.
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            // The transparent background shows the layout's own shape instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after setContentView so it replaces the default size: screen width, content
            // height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(setGravity());
        }
        // Runs before init(), so whatever initPresenter sets up is ready there.
        initPresenter();
        init();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    /**
     * Override to place the window, such as Gravity.BOTTOM; read once in the constructor, so later
     * changes have no effect.
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    public void initPresenter() {
    }

    @Override
    public void onResponse(boolean isError, Class evt, ResponseBean response) {
    }

    @Override
    public void skipActivity(Class<? extends IBaseView> objectClass) {
        getCtx().startActivity(new Intent(getCtx(), objectClass));
    }

    @Override
    public void skipActivity(Class<? extends IBaseView> objectClass, Bundle bundle) {
        getCtx().startActivity(new Intent(getCtx(), objectClass).putExtras(bundle));
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> objectClass, int requestCode) {
        // Results go to the Activity found by getAty, since Dialog has no startActivityForResult
        // of its own.
        getAty().startActivityForResult(new Intent(getCtx(), objectClass), requestCode);
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> classes, Bundle bundle, int requestCode) {
        getAty().startActivityForResult(new Intent(getCtx(), classes).putExtras(bundle), requestCode);
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass) {
        skipActivity(objectClass);
        // Dismisses only this dialog; the activity under it stays.
        dismiss();
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass, Bundle bundle) {
        skipActivity(objectClass, bundle);
        dismiss();
    }

    @Override
    public void showLoaddingDialog() {
        // Built once and reused; cancelable, so the back key can close it.
        if (mAlertDialog == null) {
            mAlertDialog = new LoadingAlertDialog(getContext());
            mAlertDialog.setCancelable(true);
        }
        // Guarded so repeated calls do not show it twice.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when no loading dialog exists or it is already hidden.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void setLoaddingMsg(String msg) {
    }

    @Override
    public LoadingAlertDialog getLoadingDialog() {
        return mAlertDialog;
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showLocalToast(text);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showLocalToast(resId);
    }

    @Override
    public void showLongToast(String text) {
        ToastUtils.showLocalToast(text);
    }

    @Override
    public void showLongToast(int resId) {
        ToastUtils.showLocalToast(resId);
    }

    @Override
    public void alertSuccess() {
    }

    @Override
    public void alertFailed() {
    }

    @Override
    public void cancelToast() {
    }

    @Override
    public Activity getAty() {
        Context context = getContext();
        // Unwraps wrapper contexts, such as the theme wrapper a dialog usually gets, until an
        // Activity appears; a context with no Activity behind it, such as the application context,
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public Context getCtx() {
        return getContext();
    }
}
