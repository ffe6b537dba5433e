/*
 * Base for fragments that also serve as a presenter's view. The view comes from getLayoutId():
 * through DataBindingUtil for a binding layout, by plain inflation otherwise, and from the default
 * Fragment behaviour when the id is not positive. initPresenter() and init() run in onViewCreated,
 * so they run again each time the view is recreated. Navigation uses the fragment's own start
 * methods, the ByFinish variants finish the host activity, and a lazily created loading dialog is
 * dismissed when the view is destroyed.
 */
package com.telneria.lib.common.module_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.telneria.lib.common.module_base.base.ibase.IBaseEvent;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;

/**
 * Fragment base: inflates getLayoutId() (through data binding when the layout has one), then
 * initPresenter() and init() once the view exists.
 */
public abstract class BaseFragment extends Fragment implements IBaseView, IBaseEvent {
    /**
     * Set in onAttach and never cleared, so it still holds that context after the fragment
     * detaches.
     */
    protected Context mct;
    /**
     * Null when the layout has no binding or no layout is used, so subclasses must check before
     * use.
     */
    private ViewDataBinding dataBinding;
    private LoadingAlertDialog mAlertDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    public void initPresenter() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mct = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero or negative id means no layout; if the default then gives no view, onViewCreated,
        // and so init, is never called.
        if (getLayoutId() <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToParent is false because the FragmentManager adds the view to the container
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // DataBindingUtil.inflate gives null for a layout without a binding, so the same id is
        // inflated plainly.
        return dataBinding != null ? dataBinding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, so after the view is rebuilt from the back stack both hooks run
        // again.
        initPresenter();
        init();
    }

    protected ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    @Override
    public void onDestroyView() {
        // Hides the loading dialog before the view goes, so a dialog shown by this fragment does
        // not outlive its view.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onResponse(boolean isError, Class evt, ResponseBean response) {
    }

    @Override
    public void skipActivity(Class<? extends IBaseView> objectClass) {
        startActivity(new Intent(getCtx(), objectClass));
    }

    @Override
    public void skipActivity(Class<? extends IBaseView> objectClass, Bundle bundle) {
        startActivity(new Intent(getCtx(), objectClass).putExtras(bundle));
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> objectClass, int requestCode) {
        // The fragment's own startActivityForResult, so onActivityResult comes back to this
        // fragment.
        startActivityForResult(new Intent(getCtx(), objectClass), requestCode);
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> classes, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(getCtx(), classes).putExtras(bundle), requestCode);
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass) {
        skipActivity(objectClass);
        // Finishes the host only while attached; otherwise only the new activity starts.
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass, Bundle bundle) {
        skipActivity(objectClass, bundle);
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void showLoaddingDialog() {
        if (mAlertDialog == null) {
            // Built from getCtx, the attach context, once and then reused.
            mAlertDialog = new LoadingAlertDialog(getCtx());
            mAlertDialog.setCancelable(true);
        }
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

    /**
     * Time of the last accepted click; 0 at start, so the first call is accepted.
     */
    private long lastClickTime = 0;

    /** As BaseView's: true when called again within 500 ms of the last accepted call. */
    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only a positive gap under 500 ms counts; example: calls at 1000, 1300 and 1600 ms give
        // false, true, false, since the rejected call at 1300 does not move lastClickTime.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public Activity getAty() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public Context getCtx() {
        return mct != null ? mct : getContext();
    }
}
