/*
 * Builds the screen from a data-binding layout and carries the shared display behaviour declared
 * by IBaseDisplay. onCreate runs a fixed sequence: delegate setup, bindView, initSystemBar,
 * initViewModel, initialize and initListener, so subclasses have the binding and view model by the
 * time initialize runs. Progress dialogs, errors, orientation and recreation are forwarded to a
 * lazily created BaseDelegate. The content can be swapped for an empty-state view on demand, and
 * login results are reported back. The soft keyboard is hidden when a touch lands outside the
 * focused text field.
 */
package com.lansavio.base.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.ButtonUtils;
import com.lansavio.base.utils.L;
import com.lansavio.base.view.EmptyView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Locale;

public abstract class BaseBindActivity<B extends ViewDataBinding> extends RxAppCompatActivity implements IBaseDisplay, View.OnClickListener {

    public static final String KEY_LOGIN_EVENT = "login_event";
    public static final int REQUEST_CODE = 0x5678;
    /**
     * A RESULT_OK reply carrying this request code makes onActivityResult call backFromLogin.
     */
    public static final int REQUEST_LOGIN = 0x1234;
    protected LinearLayout contentLayout;
    private EmptyView emptyView;
    protected B binder;

    /**
     * Created on first use by getBaseDelegate, so callers go through that getter rather than this
     * field.
     */
    protected BaseDelegate mBaseDelegate;

    public BaseDelegate getBaseDelegate() {
        if (mBaseDelegate == null) {
            mBaseDelegate = new BaseDelegate(this);
        }
        return mBaseDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseDelegate().onCreate(savedInstanceState);
        // bindView runs first because it sets binder and contentLayout, and in BaseToolbarActivity
        // it also sets the toolbar that initSystemBar later reads.
        bindView();
        initSystemBar();
        initViewModel();
        // Runs after the view model is attached; the default ignores the bundle and calls
        // initialize().
        initialize(savedInstanceState);
        initListener();
    }

    protected void bindView() {
        // The layout id is inflated into frame_layout of the shared frame and attached there. The
        // frame, not the binding root, becomes the content view.
        ViewGroup group = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.base_frame_layout, null);
        contentLayout = group.findViewById(R.id.frame_layout);
        binder = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), contentLayout, true);
        setContentView(group);
    }

    protected void initSystemBar() {
        SystemBar.with(this).fitsSystemWindows(true).init();
    }


    protected void initViewModel() {

    }

    /**
     * 获取根布局的id
     */
    protected abstract int getLayoutId();

    /**
     * Hook called by BaseActivity.initSystemBar; the default returns the given builder unchanged.
     */
    protected SystemBar initSystemBar(SystemBar systemBar) {
        return systemBar;
    }


    /**
     * 初始化
     */
    protected abstract void initialize();

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();


    public BaseBindActivity getActivity() {
        return this;
    }

    @Override
    public BaseBindActivity getBaseActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRequestFinish() {

    }

    public void showEmptyView(EmptyView.EmptyItemBean emptyBean) {
        if (emptyView == null) {
            // A ViewStub is replaced when inflated, so findViewById can no longer find it; the
            // inflated view is kept in emptyView and reused.
            emptyView = (EmptyView) ((ViewStub) findViewById(R.id.frame_empty)).inflate();
        }
        // The binding root is hidden and the empty view raised above it, and hideEmptyView
        // reverses both.
        binder.getRoot().setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.bringToFront();
        emptyView.showEmptyView(emptyBean);
    }

    public void hideEmptyView() {
        // There is nothing to undo before the first showEmptyView.
        if (emptyView == null) return;
        binder.getRoot().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 重新登录啦
     *
     * @return true 已经处理啦
     */
    @Override
    public boolean reLogin() {
        // Logs and returns false, meaning not handled, and subclasses override this to handle it.
        L.w("登录失效");
        return false;
    }

    @Override
    protected void onResume() {
        // The delegate is notified before the framework's onResume.
        getBaseDelegate().onResume();
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reads the delegate's flag directly, which starts as true.
     */
    public boolean isOrientationPortrait() {
        return getBaseDelegate().mOrientationPortrait;
    }

    public void setOrientationPortrait(boolean portrait) {
        getBaseDelegate().setOrientationPortrait(portrait);
    }

    public boolean isEqualsLanguage(Locale loc1, Locale loc2) {
        return getBaseDelegate().isEqualsLanguage(loc1, loc2);
    }

    public void reCreate() {
        getBaseDelegate().reCreate();
    }

    @Override
    public void showProgressDialog() {
        getBaseDelegate().showProgressDialog();
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        getBaseDelegate().showProgressDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        getBaseDelegate().hideProgressDialog();
    }

    @Override
    public void changeDayNightMode(boolean isNight) {
    }

    @Override
    public void showError(Throwable throwable) {
        getBaseDelegate().showError(throwable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_LOGIN is handled; a null intent or a missing extra
        // gives a loginEvent of 0.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN) {
            int loginEvent = 0;
            if (data != null) {
                loginEvent = data.getIntExtra(KEY_LOGIN_EVENT, 0);
            }
            backFromLogin(loginEvent);
        }
    }

    protected void backFromLogin(int loginEvent) {

    }

    @Override
    public void onClick(View v) {
        // Returns early on a fast repeated click and does nothing else, so subclasses add their
        // handling in an override.
        if (ButtonUtils.isFastDoubleClick(v)) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initialize(Bundle savedInstanceState) {
        initialize();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so hiding the
        // keyboard does not consume the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // 判定是否需要隐藏
    private boolean isHideInput(View v, MotionEvent ev) {
        // Only an AppCompatEditText counts; any other focused view, or no focus, keeps the
        // keyboard.
        if (v != null && v instanceof AppCompatEditText && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from getLocationInWindow and are compared with the event coordinates
            // using strict inequalities. Example: a field at (100, 200) sized 300 by 50 spans x
            // 100 to 400 and y 200 to 250. A touch at (150, 220) returns false, while one at (50,
            // 220) or exactly at x 100 returns true.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // 隐藏键盘
    private void hideSoftInput(IBinder token) {
        // A null window token is skipped. HIDE_NOT_ALWAYS leaves the keyboard up if the user
        // opened it explicitly.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
