/*
 * Adds a custom toolbar above the bound content. bindView passes a preset builder with back icon,
 * colors and bold title to setToolbar. A non-null result is built, placed in toolbar_layout of the
 * shared frame and made the support action bar, while a null builder falls back to the parent's
 * plain layout. initSystemBar then reapplies the parent's bar styling with the toolbar registered
 * as the title bar.
 */
package com.lansavio.base.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;
import com.lansavio.base.base.IBaseViewModel;
import com.lansavio.base.systembar.SystemBar;
import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.view.BaseToolbar;

public abstract class BaseToolbarActivity<B extends ViewDataBinding, VM extends IBaseViewModel> extends BaseActivity<B, VM> {

    protected LinearLayout toolbarLayout;
    protected BaseToolbar mBaseToolbar;

    @Override
    public void bindView() {
        BaseToolbar.Builder toolbarBuilder = setToolbar(new BaseToolbar.Builder(getContext())
                .setBackButton(R.mipmap.back_icon)
                .setBackgroundColor(ContextUtil.getColor(this, R.color.toolbar_background_color))
                .setSubTextColor(ContextUtil.getColor(this, R.color.toolbar_sub_title_color))
                .setTitleTextBold(true)
                .setTitleTextColor(ContextUtil.getColor(this, R.color.toolbar_title_color)));
        // A null builder leaves mBaseToolbar null, and every later method checks for that.
        if (toolbarBuilder != null) {
            mBaseToolbar = toolbarBuilder.build();
        }
        if (mBaseToolbar != null) {
            // 父布局
            ViewGroup group = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.base_frame_layout, null);
            // 内容布局
            contentLayout = group.findViewById(R.id.frame_layout);
            // Toolbar布局
            toolbarLayout = group.findViewById(R.id.toolbar_layout);

            toolbarLayout.addView(mBaseToolbar);
            // Binds the same way as the parent's bindView, but the toolbar is added to the frame
            // first.
            binder = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), contentLayout, true);
            setContentView(group);
            setSupportActionBar(mBaseToolbar);
        } else {
            super.bindView();
        }
    }

    @Override
    protected void initSystemBar() {
        // The parent chain already applies its full styling; this second SystemBar repeats it and
        // adds the toolbar as title bar.
        super.initSystemBar();
        //状态栏菜单沉浸到标题栏
        SystemBar systemBar = SystemBar.with(this);
        systemBar.fitsSystemWindows(true);
        systemBar.statusBarColor(getStatusBarTintColor());
        //判断是否存在底部虚拟按键
        if (SystemBar.hasNavigationBar(this)) {
            systemBar.navigationBarColor(getNavigationBarColor());
        }
        if (isDarkMode() && SystemBar.isSupportStatusBarDarkFont()) {
            systemBar.statusBarDarkFont(true);
        } else {
            systemBar.autoDarkModeEnable(true, 0.2f);
        }
        // mBaseToolbar is already set here because bindView runs before initSystemBar in onCreate.
        // Without a toolbar, no title bar is registered.
        if (mBaseToolbar != null) {
            systemBar.titleBar(mBaseToolbar);
        }
        systemBar.init();
    }

    /**
     * 设置Toolbar
     * <p>
     * 可通过 {@link BaseToolbar.Builder#build()} 方法替换掉系统Toolbar
     * <p>
     *
     * <p> 尽量保证返回不为空，否则Toolbar将不会替换掉系统Toolbar </p>
     */
    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder);

    public BaseToolbar getToolbar() {
        return mBaseToolbar;
    }

    public void showToolbar() {
        // Both show and hide do nothing when no toolbar was built.
        if (mBaseToolbar != null) {
            mBaseToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (mBaseToolbar != null) {
            mBaseToolbar.setVisibility(View.GONE);
        }
    }
}
