/*
 * Wraps a subclass's data-bound layout inside a shared frame layout and keeps that view for the
 * fragment's whole life, even when its view is destroyed and rebuilt. On the first onCreateView it
 * inflates the frame, binds the content, runs initialize and initListener, and registers with
 * EventBus. On later calls it reuses the same view. Progress dialogs, day/night changes and
 * language checks go to the host activity when it is a BaseBindActivity. Otherwise progress
 * dialogs go to a BaseDelegate created on first use. An empty view held in a ViewStub can swap
 * places with the bound content.
 */
package com.lansavio.base.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;
import com.lansavio.base.base.activity.BaseBindActivity;
import com.lansavio.base.base.activity.BaseDelegate;
import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.ToastUtils;
import com.lansavio.base.view.EmptyView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Locale;

import org.simple.eventbus.EventBus;

public abstract class BaseBindFragment<B extends ViewDataBinding> extends RxFragment implements IBaseDisplay {
    private EmptyView emptyView;
    protected LinearLayout contentLayout;
    protected B binder;

    protected View mView;
    protected AppCompatActivity mActivity;
    protected Context mContext;

    protected BaseDelegate mBaseDelegate;
    private int position;
    private String title;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onAttach(final Context context) {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException before the
        // fragment finishes attaching.
        mActivity = (AppCompatActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        //初始化viewModel
        initViewModel();
        // The view-model hook above runs on every view creation, but binding, initialisation and
        // EventBus registration happen only once, while mView is still null.
        if (this.mView == null) {
            this.mView = bindView(inflater, container);
            //初始化
            initialize(savedInstanceState);
            initListener();
            EventBus.getDefault().register(this);
        } else {
            // A reused view may still be attached to the container it had last time, and Android
            // refuses to add a child that already has a parent, so it is detached first.
            ViewGroup vg = (ViewGroup) this.mView.getParent();
            if (vg != null) {
                vg.removeView(this.mView);
            }
        }
        return this.mView;
    }

    protected View bindView(final LayoutInflater inflater, final ViewGroup container) {
        // The frame is inflated with a null root, and its frame_layout slot receives the subclass
        // layout; with attachToParent true, binder.getRoot() is that layout's root, not the frame.
        final ViewGroup mLinearLayout = ((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.base_frame_layout, null));
        contentLayout = mLinearLayout.findViewById(R.id.frame_layout);
        binder = DataBindingUtil.inflate(inflater, getLayoutId(), contentLayout, true);
        return mLinearLayout;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initSystemBar() {
        SystemBar.with(this).keyboardEnable(true).init();
    }

    /**
     * Created lazily, so it is only used when the host is not a BaseBindActivity or when
     * initialize forces its creation.
     */
    public BaseDelegate getBaseDelegate() {
        if (mBaseDelegate == null) {
            mBaseDelegate = new BaseDelegate(getActivity());
        }
        return mBaseDelegate;
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() instanceof BaseBindActivity) {
            ((BaseBindActivity) getActivity()).showProgressDialog();
        } else {
            getBaseDelegate().showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog(final CharSequence message) {
        if (getActivity() instanceof BaseBindActivity) {
            ((BaseBindActivity) getActivity()).showProgressDialog(message);
        } else {
            getBaseDelegate().showProgressDialog(message);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() instanceof BaseBindActivity) {
            ((BaseBindActivity) getActivity()).hideProgressDialog();
        } else {
            getBaseDelegate().hideProgressDialog();
        }
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void changeDayNightMode(final boolean isNightMode) {
        // Does nothing when the host is not a BaseBindActivity.
        if (getActivity() instanceof BaseBindActivity) {
            ((BaseBindActivity) getActivity()).changeDayNightMode(isNightMode);
        }
    }

    @Override
    public void showError(final Throwable e) {
        ToastUtils.getInstance().s(mContext, e.getMessage());
    }

    /**
     * Returns false for any pair of locales when the host is not a BaseBindActivity.
     */
    public boolean isEqualsLanguage(final Locale curLanguage, final Locale language) {
        if (getActivity() instanceof BaseBindActivity) {
            return ((BaseBindActivity) getActivity()).isEqualsLanguage(curLanguage, language);
        } else {
            return false;
        }
    }

    /**
     * Needs mView, so it can only be called after onCreateView. A ViewStub can be inflated only
     * once, which is why the inflated EmptyView is cached and reused.
     */
    public void showEmptyView(EmptyView.EmptyItemBean schemeListItemBean) {
        if (emptyView == null) {
            final ViewStub emptyViewStub = this.mView.findViewById(R.id.frame_empty);
            emptyView = (EmptyView) emptyViewStub.inflate();
        }
        binder.getRoot().setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.bringToFront();
        emptyView.showEmptyView(schemeListItemBean);
    }

    /**
     * Does nothing if showEmptyView has never been called, because no empty view exists yet.
     */
    public void hideEmptyView() {
        if (emptyView == null) {
            return;
        }
        binder.getRoot().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Throws rather than returning null, so callers can rely on a non-null result.
     */
    @Override
    public BaseBindActivity getBaseActivity() {
        if (getActivity() instanceof BaseBindActivity) {
            return (BaseBindActivity) getActivity();
        } else {
            throw new RuntimeException("getActivity is not instanceof BaseBindActivity");
        }
    }

    @Override
    public void onDestroy() {
        // Registration happens once per instance in onCreateView and the cached view outlives
        // onDestroyView, so unregistering here matches that lifetime.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean reLogin() {
        L.w("登录失效");
        return false;
    }

    /**
     * Hook called at the start of every onCreateView; empty here.
     */
    protected void initViewModel() {

    }

    protected abstract int getLayoutId();

    protected abstract void initListener();

    protected abstract void initialize();

    /**
     * Called only on first view creation. It makes sure the delegate exists before the subclass's
     * initialize runs, and the bundle is not passed on.
     */
    protected void initialize(final Bundle bundle) {
        getBaseDelegate();
        initialize();
    }
}
