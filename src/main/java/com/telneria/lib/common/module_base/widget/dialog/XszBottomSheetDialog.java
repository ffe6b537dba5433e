/*
 * Base for bottom sheets that act as an MVP view. Its constructor sets the layout and the window
 * gravity, builds the P presenter and the injected presenters, and only then calls initView, so
 * subclasses find everything ready there. onStart applies a positive peek height, and onStop
 * unbinds the injected presenters. The IBaseView calls start activities from the dialog's context,
 * drive one reused loading dialog, or show toasts.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telneria.lib.common.module_base.base.ibase.IBaseEvent;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.mvp.PresenterDispatch;
import com.telneria.lib.common.module_base.mvp.PresenterProviders;
import com.telneria.lib.common.module_base.mvp.presenter.BasePresenter;
import com.telneria.lib.common.module_base.utils.ReflectionUtils;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * A bottom sheet with a presenter, as XszBaseMvpUrlDialog is a dialog with one: the constructor sets
 * getViewId(), makes the presenter named by P (and the @CreatePresenter ones), then initView().
 * getPeekHeight() above 0 sets how far the sheet opens.
 */
public abstract class XszBottomSheetDialog<P extends BasePresenter> extends BottomSheetDialog implements IBaseView, IBaseEvent {

    /**
     * This is null when no superclass type argument with a matching constructor is found.
     */
    protected P mPresenter;

    /**
     * Holds the presenters injected by PresenterProviders, which onStop unbinds.
     */
    private PresenterDispatch presenterDispatch;

    /**
     * Created on the first showLoaddingDialog call and reused afterwards.
     */
    private LoadingAlertDialog mAlertDialog;

    public XszBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public XszBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // getViewId and setGravity run before the subclass constructor body and field
        // initialisers, so they must not rely on subclass fields. The same holds for initView.
        setContentView(getViewId());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(setGravity());
        }
        // The presenter's constructor receives this dialog before the subclass has finished
        // constructing.
        mPresenter = ReflectionUtils.createPresenter(this);
        presenterDispatch = new PresenterDispatch(PresenterProviders.inject(this));
        initView();
    }

    protected abstract int getViewId();

    protected void initView() {
    }

    /**
     * A value of zero or less keeps the sheet's default peek height.
     */
    protected int getPeekHeight() {
        return 0;
    }

    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is read on every start, so a changed value takes effect the next time the sheet is
        // shown.
        if (getPeekHeight() > 0) {
            getBehavior().setPeekHeight(getPeekHeight());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This runs on every stop, including a dismiss followed by a later show. The dispatch is
        // not rebuilt for the next show.
        presenterDispatch.unBind();
    }

    @Override
    public void onResponse(boolean isSuccess, Class evt, ResponseBean response) {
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
        // Results go to the activity found by getAty, not to this sheet. When the context wraps no
        // activity, getAty is null and this call throws.
        getAty().startActivityForResult(new Intent(getCtx(), objectClass), requestCode);
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> classes, Bundle bundle, int requestCode) {
        getAty().startActivityForResult(new Intent(getCtx(), classes).putExtras(bundle), requestCode);
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass) {
        // The new screen starts first, then only this sheet closes, and the underlying activity
        // stays open.
        skipActivity(objectClass);
        dismiss();
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass, Bundle bundle) {
        skipActivity(objectClass, bundle);
        dismiss();
    }

    @Override
    public void showLoaddingDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new LoadingAlertDialog(getContext());
            // Being cancelable lets the user close the spinner with back.
            mAlertDialog.setCancelable(true);
        }
        // The isShowing check makes repeated calls harmless.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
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
        // This uses the same showLocalToast as the short variant.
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
        // Unwraps ContextWrapper layers, such as the dialog's themed context, until an Activity is
        // found. Reaching a context that is not a wrapper ends the search with null.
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
