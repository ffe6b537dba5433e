/*
 * Base screen for the payment pages. onCreate registers the page with PayApi, creates a
 * main-thread Handler and styles the status and navigation bars through SystemBar; it then
 * inflates getLayoutId and calls the initView, initData and initListener hooks in that order. One
 * lazily built WheelProgressDialog is shared by the showDialog overloads and released by
 * dismissDialog. The setResult and cancel helpers fill a result Intent with pay_code, pay_message,
 * payState and extras, then finish. When registerNetworkMonitorObserver returns true, the page is
 * registered with NetworkManager in onPostCreate and unregistered in onDestroy.
 */
package com.drasafen.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.drasafen.android.lib.systembar.SystemBar;
import com.drasafen.android.networkmonitor.NetworkManager;
import com.drasafen.android.util.AppInstallUtil;
import com.drasafen.android.util.AppSettingsUtil;
import com.drasafen.android.util.LoggerUtil;
import com.drasafen.android.util.ToastUtils2;
import com.drasafen.android.widget.WheelProgressDialog;
import com.drasafen.android.widget.dialog.AppDialogHelper;

public abstract class BaseJHActivity extends FragmentActivity {
    /**
     * Shared by every showDialog overload and set back to null by dismissDialog, so the next show
     * builds a fresh dialog with new settings.
     */
    private WheelProgressDialog mDialog;
    /**
     * Bound to the main looper in onCreate; onDestroy clears its pending work and nulls it, so
     * subclasses must null-check it after destruction.
     */
    public Handler mHandler;

    /**
     * 网络监听提示dialog
     */
    protected AppDialogHelper networkMonitorDialogHelper;

    protected void showDialog() {
        showDialog(true);
    }

    /**
     * 展示进度条
     *
     * @param cancelable 点击返回键是否可关闭
     */
    public void showDialog(boolean cancelable) {
        // Returns when the activity is finishing or the dialog is already up, so repeated calls
        // keep one dialog. Message and cancelable are applied only when the dialog is first built:
        // after showDialog(true) and a back-press cancel, mDialog stays cached, and a later
        // showDialog(false) reuses it as cancelable until dismissDialog clears it.
        if (isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new WheelProgressDialog(this);
            mDialog.setMessage(getString(R.string.loading_msg));
            mDialog.setCancelable(cancelable);
        }
        if (isFinishing()) {
            return;
        }
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * @param title 描述
     */
    protected void showDialog(String title) {
        showDialog(title, true);
    }

    /**
     * @param title      描述
     * @param cancelable 点击返回键是否可关闭
     */
    protected void showDialog(String title, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        // The title is applied only when a new dialog is created, so a dialog still cached from an
        // earlier call keeps its old message.
        if (mDialog == null) {
            mDialog = new WheelProgressDialog(this);
            mDialog.setCancelable(cancelable);
            mDialog.setMessage(title);
        }
        if (isFinishing()) {
            return;
        }
        mDialog.show();
    }

    /**
     * 关闭进度条
     */
    public void dismissDialog() {
        // Only a visible dialog is dismissed and released; a dialog already hidden, for example
        // cancelled with back, stays cached and the next showDialog reuses it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 向用户展示消息
     */
    public void showUserMsg(String result, String msg) {
        //展示给用户
        ToastUtils2.showToast(this, result, msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with PayApi.removePage in onDestroy.
        PayApi.addPage(this);
        mHandler = new Handler(Looper.getMainLooper());
        // The bars are styled before setContentView; the hooks run after the layout exists, so
        // initView can find its views and initData and initListener can use them.
        initSystemBar();
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onDestroy queries the same hook, so it must return the same value both times or the
        // NetworkManager registration is left unpaired.
        if (registerNetworkMonitorObserver()) {
            NetworkManager.getDefault().registerObserver(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null drops every pending callback and message, so posted work cannot run
            // after destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (registerNetworkMonitorObserver()) {
            NetworkManager.getDefault().unregisterObserver(this);
        }
        PayApi.removePage(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Colors come from getStatusBarTintColor and getNavigationBarColor, which subclasses may
     * override; the navigation bar is colored only when the device has one.
     */
    protected void initSystemBar() {
        //初始化沉浸式
        SystemBar systemBar = SystemBar.with(this);
        systemBar.fitsSystemWindows(true);
        systemBar.statusBarColor(getStatusBarTintColor());
        if (SystemBar.hasNavigationBar(this)) {
            //子类可以重写改变颜色
            systemBar.navigationBarColor(getNavigationBarColor());
        }
        //需要适配暗黑模式，同时判断手机是否支持修改状态栏字体的黑暗模式
        if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
            // Dark status-bar text is forced only when the subclass opts in through isDarkMode and
            // the device supports it; otherwise SystemBar chooses text and icon colors itself,
            // using the 0.2f argument.
            systemBar.statusBarDarkFont(true);
        } else {
            systemBar.autoDarkModeEnable(true, 0.2f); //自动状态栏字体和导航栏图标变色
        }
        systemBar.autoNavigationBarDarkModeEnable(true);
        systemBar.init();
    }

    /**
     * Runs the same setup as initSystemBar and also returns the configured SystemBar, so callers
     * can adjust it further.
     */
    protected SystemBar getSystemBar() {
        //初始化沉浸式
        SystemBar systemBar = SystemBar.with(this);
        systemBar.fitsSystemWindows(true);
        systemBar.statusBarColor(getStatusBarTintColor());
        if (SystemBar.hasNavigationBar(this)) {
            //子类可以重写改变颜色
            systemBar.navigationBarColor(getNavigationBarColor());
        }
        //需要适配暗黑模式，同时判断手机是否支持修改状态栏字体的黑暗模式
        if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
            systemBar.statusBarDarkFont(true);
        } else {
            systemBar.autoDarkModeEnable(true, 0.2f); //自动状态栏字体和导航栏图标变色
        }
        systemBar.autoNavigationBarDarkModeEnable(true);
        systemBar.init();
        return systemBar;
    }

    public void setTranslucentStatus(String statusBarColor) {
        //初始化沉浸式
        SystemBar systemBar = SystemBar.with(this);
        systemBar.fitsSystemWindows(true);
        systemBar.statusBarColor(statusBarColor);
        if (SystemBar.hasNavigationBar(this)) {
            // When getNavigationBarColor returns zero or less, the navigation bar takes the status
            // bar color; otherwise the subclass value is used.
            if (getNavigationBarColor() <= 0) {
                systemBar.navigationBarColor(statusBarColor);
            } else {
                systemBar.navigationBarColor(getNavigationBarColor());
            }
        }
        //初始化状态栏字体的颜色
        //需要适配暗黑模式，同时判断手机是否支持修改状态栏字体的黑暗模式
        if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
            systemBar.statusBarDarkFont(true);
        } else {
            systemBar.autoDarkModeEnable(true, 0.2f); //自动状态栏字体和导航栏图标变色
        }
        // Unlike initSystemBar, this variant does not call autoNavigationBarDarkModeEnable.
        systemBar.init();
    }

    /**
     * Same steps as the String overload, but takes a packed ARGB int.
     */
    public void setTranslucentStatus(@ColorInt int statusBarColor) {
        //初始化沉浸式
        SystemBar systemBar = SystemBar.with(this);
        systemBar.fitsSystemWindows(true);
        systemBar.statusBarColor(statusBarColor);
        if (SystemBar.hasNavigationBar(this)) {
            if (getNavigationBarColor() <= 0) {
                systemBar.navigationBarColor(statusBarColor);
            } else {
                systemBar.navigationBarColor(getNavigationBarColor());
            }
        }
        //初始化状态栏字体的颜色
        //需要适配暗黑模式，同时判断手机是否支持修改状态栏字体的黑暗模式
        if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
            systemBar.statusBarDarkFont(true);
        } else {
            systemBar.autoDarkModeEnable(true, 0.2f); //自动状态栏字体和导航栏图标变色
        }
        systemBar.init();
    }

    public void setTranslucentStatusColor(@ColorInt int statusColor) {
        setTranslucentStatus(statusColor);
    }

    @ColorRes
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultAndFinish(String payState, String payCode, String message, Bundle extras, boolean isToast) {
        dismissDialog();
        Intent intent = new Intent();
        if (isToast) {
            showUserMsg("1", message);
        }
        // The payState argument is stored under pay_code and payCode under payState.
        intent.putExtra("pay_code", payState);
        intent.putExtra("pay_message", message);
        intent.putExtra("payState", payCode);
        intent.putExtra("extras", extras);
        // The result code is always RESULT_OK here; the outcome travels only in the extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultAndFinish(String payState, String payCode, String message, boolean isToast) {
        setResultAndFinish(payState, payCode, message, new Bundle(), isToast);
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultAndFinish(String payState, String payCode, String message) {
        setResultAndFinish(payState, payCode, message, true);
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultAndFinish(String payState, String payCode, String message, Bundle extras) {
        setResultAndFinish(payState, payCode, message, extras, true);
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultAndFinish(String message) {
        setResultAndFinish(message, new Bundle());
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultAndFinish(String message, Bundle extras) {
        Intent intent = new Intent();
        // Always shows the toast, then reports pay_code "1" and payState "2" with RESULT_OK.
        ToastUtils2.showToast(BaseJHActivity.this, "1", message);
        intent.putExtra("pay_code", "1");
        intent.putExtra("pay_message", message);
        intent.putExtra("payState", "2");
        intent.putExtra("extras", extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultCancelFinish(String message) {
        setResultCancelFinish(message, new Bundle());
    }

    /**
     * 处理页面的返回结果
     */
    protected void setResultCancelFinish(String message, Bundle extras) {
        // Reports pay_code "2" and payState "10" with RESULT_OK and no toast; setCancelFinish
        // sends the same extras with RESULT_CANCELED.
        Intent intent = new Intent();
        intent.putExtra("pay_code", "2");
        intent.putExtra("pay_message", message);
        intent.putExtra("payState", "10");
        intent.putExtra("extras", extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 处理页面的返回结果
     */
    protected void setCancelFinish(String message) {
        setCancelFinish(message, new Bundle());
    }

    /**
     * 处理页面的返回结果
     */
    protected void setCancelFinish(String message, Bundle extras) {
        Intent intent = new Intent();
        intent.putExtra("pay_code", "2");
        intent.putExtra("pay_message", message);
        intent.putExtra("payState", "10");
        intent.putExtra("extras", extras);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * 变更黑暗模式
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps only the night bits of uiMode; for example, a uiMode containing UI_MODE_NIGHT_YES
        // selects the MODE_NIGHT_YES branch.
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // 在onConfigurationChanged中判断当前是否为深色模式,然后更新AppCompatDelegate中的night mode
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO: // 没有开启深色模式, 则使用日间模式
                LoggerUtil.e(" BaseJHActivity >> onConfigurationChanged currentNightMode == Configuration.UI_MODE_NIGHT_NO");
                // In every branch, AppInstallUtil.onDarkModeChange runs first when
                // PayApi.isChangeDarkModeFinishSDK is set, and then the app-wide night mode is
                // switched.
                if (PayApi.isChangeDarkModeFinishSDK) {
                    AppInstallUtil.onDarkModeChange();
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case Configuration.UI_MODE_NIGHT_YES: // 已开启深色模式, 则启动深色模式
                LoggerUtil.e(" BaseJHActivity >> onConfigurationChanged currentNightMode == Configuration.UI_MODE_NIGHT_YES");
                if (PayApi.isChangeDarkModeFinishSDK) {
                    AppInstallUtil.onDarkModeChange();
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Any value other than NO or YES, such as UI_MODE_NIGHT_UNDEFINED, falls back to
            // following the system.
            default:
                LoggerUtil.e(" BaseJHActivity >> onConfigurationChanged currentNightMode == Configuration.MODE_NIGHT_FOLLOW_SYSTEM");
                if (PayApi.isChangeDarkModeFinishSDK) {
                    AppInstallUtil.onDarkModeChange();
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    /**************************************网络监听弹窗提示**************************************/

    protected void showNetworkMonitorDialog() {
        showNetworkMonitorDialog(false);
    }

    /**
     * 网络变更监听，例如：从wifi切换到流量
     *
     * @param isFinishProcess 弹窗时是否结束界面
     */
    protected void showNetworkMonitorDialog(boolean isFinishProcess) {
        // Does nothing unless PayApi allows network dialogs.
        if (!PayApi.isShowNetworkmonitorDialog()) {
            return;
        }
        // Acts as a toggle: a visible dialog is dismissed and released without a new one
        // appearing, and a dialog is created only when none is held. A helper that is held but not
        // showing is left as it is.
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            networkMonitorDialogHelper.dismiss();
            networkMonitorDialogHelper = null;
            return;
        }
        if (networkMonitorDialogHelper == null) {
            //直接展示默认的网络弹窗
            networkMonitorDialogHelper = AppSettingsUtil.
                    showNetworkMonitorDialog(this, isFinishProcess);
        }
    }

    /**
     * 关闭网络变更弹窗
     */
    protected void closeNetworkMonitorDialog() {
        if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
            networkMonitorDialogHelper.dismiss();
            networkMonitorDialogHelper = null;
        }
    }


    /**
     * 是否接入网络监听
     * 子类可重写改变操作，默认接入
     */
    protected boolean registerNetworkMonitorObserver() {
        // Read in both onPostCreate and onDestroy; override it to return false to keep a screen
        // off NetworkManager.
        return true;
    }

    /**
     * 子类复写为true表示当前Activity支持暗黑模式
     */
    public boolean isDarkMode() {
        // Read by initSystemBar, getSystemBar and both setTranslucentStatus overloads to decide
        // whether to force dark status-bar text.
        return false;
    }

}
