/*
 * Adds a view model and system bar styling on top of the binding activity base. During onCreate
 * the base class calls initSystemBar and then initViewModel. The view model class is found by
 * reflection from the second type argument and created with its no-argument constructor. It is
 * attached to the activity and detached in onDestroy. Status and navigation bar colors and the
 * font shade come from overridable getters, and the setTranslucentStatus overloads reapply the
 * same styling with a color the caller chooses. The soft keyboard is hidden on pause, stop and
 * destroy.
 */
package com.lansavio.base.base.activity;

import android.content.res.Configuration;

import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;
import com.lansavio.base.base.IBaseViewModel;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.KeyBoardHelper;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends IBaseViewModel> extends BaseBindActivity<B> {

    /**
     * Stays null when reflection fails, and every use checks for null.
     */
    private VM mViewModel;

    @Override
    protected void bindView() {
        super.bindView();
    }

    @Override
    protected void initViewModel() {
        // createViewModel also stores its result in this field, and attach runs only when creation
        // succeeded.
        mViewModel = createViewModel();
        if (mViewModel != null) {
            mViewModel.attachView(this);
        }
    }

    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
        // Any exception from the bar setup is printed and swallowed, so a styling failure does not
        // stop onCreate.
        try {
            SystemBar systemBar = SystemBar.with(this);
            systemBar.fitsSystemWindows(true);
            systemBar.statusBarColor(getStatusBarTintColor());
            //判断是否存在底部虚拟按键
            if (SystemBar.hasNavigationBar(this)) {
                systemBar.navigationBarColor(getNavigationBarColor());
            }
            // isDarkMode is true when the night-mode bit is not set, so in day mode dark status
            // bar icons are used where supported; otherwise autoDarkModeEnable is called with 0.2
            // as its second argument.
            if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
                systemBar.statusBarDarkFont(true);
            } else {
                systemBar.autoDarkModeEnable(true, 0.2f);
            }
            systemBar.autoNavigationBarDarkModeEnable(true);
            // The subclass hook may return a different SystemBar. When it returns null only this
            // one is applied; otherwise the hook's result is applied first and this one after it.
            SystemBar hookSystemBar = initSystemBar(systemBar);
            if (hookSystemBar == null) {
                systemBar.init();
            } else {
                hookSystemBar.init();
                systemBar.init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardHelper.hideSoftInput(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyBoardHelper.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardHelper.hideSoftInput(this);
        // Mirrors the attach in initViewModel and is skipped when creation failed.
        if (mViewModel != null) {
            mViewModel.detachView();
        }
    }

    public VM createViewModel() {
        try {
            // Reads the second type argument of the direct generic superclass, so a subclass
            // declared as extending BaseActivity<FooBinding, FooViewModel> yields FooViewModel. If
            // that superclass is not parameterized, the cast throws, the exception is printed, and
            // the current field value (null on the first call) is returned. The view model needs
            // an accessible no-argument constructor.
            Class<VM> cls = (Class<VM>) ((ParameterizedType) this.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[1];
            mViewModel = cls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mViewModel;
    }

    /**
     * 设置通知栏颜色
     */
    public void setTranslucentStatus(String color) {
        setTranslucentStatus(color, false);
    }

    /**
     * 设置通知栏颜色
     */
    public void setTranslucentStatus(String color, boolean isNotLeaveRoom) {
        try {
            SystemBar systemBar = SystemBar.with(this);
            systemBar.fitsSystemWindows(!isNotLeaveRoom);
            systemBar.statusBarColor(color);
            //判断是否存在底部虚拟按键
            if (SystemBar.hasNavigationBar(this)) {
                // The navigation bar copies the status bar color only when getNavigationBarColor
                // returns zero or less; otherwise it keeps that getter's value.
                if (getNavigationBarColor() <= 0) {
                    systemBar.navigationBarColor(color);
                } else {
                    systemBar.navigationBarColor(getNavigationBarColor());
                }
            }
            if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
                systemBar.statusBarDarkFont(true);
            } else {
                systemBar.autoDarkModeEnable(true, 0.2f);
            }
            systemBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置通知栏颜色
     */
    public void setTranslucentStatus(int color) {
        setTranslucentStatus(color, false);
    }

    /**
     * 设置通知栏颜色
     */
    public void setTranslucentStatus(int color, boolean isNotLeaveRoom) {
        try {
            SystemBar systemBar = SystemBar.with(this);
            systemBar.fitsSystemWindows(!isNotLeaveRoom);
            systemBar.statusBarColor(color);
            //判断是否存在底部虚拟按键
            if (SystemBar.hasNavigationBar(this)) {
                if (getNavigationBarColor() <= 0) {
                    systemBar.navigationBarColor(color);
                } else {
                    systemBar.navigationBarColor(getNavigationBarColor());
                }
            }
            if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
                systemBar.statusBarDarkFont(true);
            } else {
                systemBar.autoDarkModeEnable(true, 0.2f);
            }
            systemBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置通知栏颜色
     */
    public void setTranslucentStatusColor(int color) {
        setTranslucentStatus(color);
    }

    /**
     * Both getters return a color resource id, not a color value, and subclasses override them to
     * change the bars set in initSystemBar.
     */
    protected int getStatusBarTintColor() {
        return R.color.toolbar_background_color;
    }

    protected int getNavigationBarColor() {
        return R.color.toolbar_background_color;
    }

    protected boolean isDarkMode() {
        // Masks uiMode with UI_MODE_NIGHT_MASK and returns true for anything but
        // UI_MODE_NIGHT_YES, so day mode and an undefined night mode both give true.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }

    @Deprecated
    protected boolean isViewPadding() {
        return true;
    }
}
