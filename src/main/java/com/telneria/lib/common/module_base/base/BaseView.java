/*
 * Abstract base activity that wraps every subclass screen in a shared shell: a title bar plus a
 * frame, into which the subclass layout from getView() is inflated, with data binding when chosen.
 * onCreate runs setup in a fixed order: register with ViewManager, set the theme before
 * super.onCreate, inflate the shell and content, wire the title bar, configure ImmersionBar, then
 * call initPresenter and finally init. Subclasses steer this through overridable hooks such as
 * isNeedNavigation, useDataDingMode, useTransparent and useStatusBarDarkFont, which onCreate reads
 * once. The rest offers helpers that start other IBaseView activities, a lazily created loading
 * dialog, toast forwarding to ToastUtils, and a 500 ms click debounce that also guards back
 * presses.
 */
package com.telneria.lib.common.module_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.ibase.IBaseEvent;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.utils.SoftKeyboardUtil;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseView extends AppCompatActivity implements IBaseView, IBaseEvent {

    /**
     * Created on the first showLoaddingDialog call and reused after that, so getLoadingDialog
     * returns null until a dialog has been shown once.
     */
    private LoadingAlertDialog mAlertDialog;
    /**
     * Set only when useDataDingMode() is true and getView() is positive; otherwise it stays null.
     */
    private ViewDataBinding dataBinding;
    /**
     * Time in ms of the last accepted click; starting at 0 makes the first gap the whole clock
     * value, far above 500, so the first click always passes.
     */
    private long lastClickTime = 0;
    /**
     * Created in onCreate for each instance; setkeyAble uses it without a null check, so it must
     * only be called after onCreate.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // 被系统重建时，重新从启动页进入
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
            // CLEAR_TOP means that if the launcher activity is already in the task, the activities
            // above it are removed instead of a second copy being stacked.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
            // finish() only marks this activity to close; onCreate keeps going, so the
            // registration, inflation and init calls below still run for this instance.
            finish();
        }
        // Registers this activity with ViewManager, whose finishView and finishAllView are what
        // back presses and the skip-and-finish helpers use to close screens.
        ViewManager.getInstance().addView(this);
        // The theme has to be set before super.onCreate and setContentView, or it is not applied
        // to the window that has already been created.
        setTheme(setActivityTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xsz_activity_base);
        ViewGroup frameLayout = findViewById(R.id.frameLayout_base);
        ViewGroup titleLayout = findViewById(R.id.rl_title);
        // A layout id of 0 or less means the subclass adds no content, which leaves the frame
        // empty and the binding null even in data-binding mode.
        if (getView() > 0) {
            if (useDataDingMode()) {
                // attachToRoot true puts the inflated content directly into the base frame; the
                // returned binding is kept for getDataBinding.
                dataBinding = DataBindingUtil.inflate(getLayoutInflater(), getView(), frameLayout, true);
            } else {
                getLayoutInflater().inflate(getView(), frameLayout, true);
            }
        }
        titleLayout.setVisibility(isNeedNavigation() ? View.VISIBLE : View.GONE);
        // Runs after the title bar visibility is set, and returns at once when isNeedNavigation()
        // is false, so the title views are wired only when shown.
        initLayout();

        mImmersionBar = ImmersionBar.with(this);
        if (useStatusBarDarkFont()) {
            mImmersionBar.statusBarDarkFont(true);
        }
        if (useTransparent()) {
            // Fitting system windows only while the title bar is visible keeps the bar below the
            // status bar; without a title bar the content draws under the status bar.
            mImmersionBar.fitsSystemWindows(titleLayout.getVisibility() == View.VISIBLE ? true : false);

            if (isNeedNavigation()) {
                mImmersionBar.statusBarColor(setStatusBarColor());
            }
            // ImmersionBar applies its settings in init(); because this call sits inside the
            // useTransparent branch, the dark-font setting above takes effect only when that hook
            // returns true.
            mImmersionBar.init();
        }

        // initPresenter comes before init so a subclass can create its presenter before init uses
        // it; both run after every view exists.
        initPresenter();
        init();
    }

    protected ViewDataBinding getDataBinding() {
        // Stops callers from reading a binding that was never requested; with data binding on but
        // getView() at 0 or less, this still returns null.
        if (!useDataDingMode()) throw new UnsupportedOperationException("must set override useDataDingMode() for true first");
        return dataBinding;
    }

    /**
     * Returns a color resource id, not a color value, and onCreate uses it only when
     * useTransparent and isNeedNavigation are both true.
     */
    protected int setStatusBarColor() {
        return R.color.white;
    }

    protected int setActivityTheme() {
        return R.style.AppTheme;
    }

    protected ViewGroup getContentView() {
        return findViewById(R.id.frameLayout_base);
    }


    /**
     * The left image goes through onBackPressed and so through the fast-click guard, while the
     * left text and both right views call subclass hooks that do nothing by default.
     */
    protected void initLayout() {
        if (!isNeedNavigation()) return;
        ViewGroup titleLayout = findViewById(R.id.rl_title);
        ImageView imgLeft = findViewById(R.id.iv_left);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivRight = findViewById(R.id.iv_right);
        TextView tvRight = findViewById(R.id.tv_right);

        imgLeft.setOnClickListener(v -> onBackPressed());
        tvLeft.setOnClickListener(v -> onLeft2BackAction());
        ivRight.setOnClickListener(v -> onRightIVAction());
        tvRight.setOnClickListener(v -> onRightTVAction());

        // The title text and left icon are read once here; later changes go through
        // setNavigationTitleText or the view getters.
        tvTitle.setText(getNavigationTitleText());
        imgLeft.setImageResource(getNavigationIcon());

        // getTitleBgColor is a color resource, set here as the bar's background resource.
        titleLayout.setBackgroundResource(getTitleBgColor());
    }

    /**
     * 返回左边的图片（默认返回）【可重写】
     *
     * @return
     */
    protected int getNavigationIcon() {
        return R.mipmap.xsz_icon_black_return_blod;
    }

    /**
     * 设置title text【可重写】
     *
     * @param title
     */
    protected void setNavigationTitleText(String title) {
        // Changes only the text; whether the bar is visible is decided once in onCreate.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /**
     * 获取标题text【可重写】
     *
     * @return 返回标题文字
     */
    protected String getNavigationTitleText() {
        return "";
    }

    /**
     * 获取标题TextView
     *
     * @return
     */
    public TextView getTitleView() {
        return findViewById(R.id.tv_title);
    }

    public ImageView getLeftImageView() {
        return findViewById(R.id.iv_left);
    }

    public TextView getLeftTextView() {
        return findViewById(R.id.tv_left);
    }

    /**
     * 获取标题Right TextView
     *
     * @return
     */
    protected TextView getNavigationRightText() {
        return findViewById(R.id.tv_right);
    }

    /**
     * 获取标题Right ImageView
     *
     * @return
     */
    protected ImageView getNavigationRightImage() {
        return findViewById(R.id.iv_right);
    }

    /**
     * 获取标题TextView
     *
     * @return
     */
    protected TextView getNavigationTitle() {
        // Returns the same view as getTitleView, with protected access.
        return findViewById(R.id.tv_title);
    }

    /**
     * 获取资源文件view
     *
     * @return
     */
    protected abstract int getView();

    protected int getTitleBgColor() {
        return R.color.white;
    }

    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 初始化presenter
     */
    public void initPresenter() {

    }

    /**
     * 左侧TV监听【可重写】
     */
    protected void onLeft2BackAction() {
    }

    /**
     * 是否需要titlebar
     *
     * @return
     */
    protected boolean isNeedNavigation() {
        return true;
    }

    /**
     * 是否采用DataDing模式,子类重写该方法
     *
     * @return
     */
    protected boolean useDataDingMode() {
        return false;
    }

    /**
     * 是否使用透明通知栏，子类重写该方法
     *
     * @return
     */
    protected boolean useTransparent() {
        return true;
    }

    /**
     * 是否采用状态栏图标暗色，子类重写该方法
     *
     * @return
     */
    protected boolean useStatusBarDarkFont() {
        return true;
    }

    /**
     * 右侧TV监听【可重写】
     */
    protected void onRightTVAction() {
    }

    /**
     * 右侧IV监听【可重写】
     */
    protected void onRightIVAction() {
    }

    @Override
    public void onResponse(boolean isError, Class which, ResponseBean response) {

    }

    @Override
    public void onBackPressed() {
        // A back press within 500 ms of the last accepted click is dropped; super.onBackPressed is
        // never called, and closing is left to ViewManager.finishView.
        if (isFastClick()) return;

        ViewManager.getInstance().finishView();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing loading dialog from outliving the activity's window.
        dismissLoadingDialog();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        super.onDestroy();
    }

    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: a click at 10,000 ms and another at 10,300 give a gap of 300, so this returns
        // true and lastClickTime stays 10,000; a third at 10,600 gives 600, returns false and
        // moves lastClickTime to 10,600. A gap of zero or less counts as not fast.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 键盘监听
     */
    public void setkeyAble() {

        // Turns keyboard handling off, passes the adjust-pan and hidden-state input flags, and
        // calls init again to apply them.
        mImmersionBar.keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init();
    }

    @Override
    public void skipActivity(Class<? extends IBaseView> objectClass) {
        Intent intent = new Intent(this, objectClass);
        startActivity(intent);

        // The keyboard is hidden after the next activity is started; the ForResult variants do not
        // hide it.
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    public void skipActivity(Class<? extends IBaseView> objectClass, Bundle bundle) {
        Intent intent = new Intent(this, objectClass);
        intent.putExtras(bundle);

        startActivity(intent);

        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> objectClass, int requestCode) {
        Intent intent = new Intent(this, objectClass);

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void skipActivityForResult(Class<? extends IBaseView> classes, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, classes);
        intent.putExtras(bundle);

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass) {
        // Starts the target first and then asks ViewManager to finish a screen, so the new
        // activity is launched from this one while it is still running.
        skipActivity(objectClass);
        ViewManager.getInstance().finishView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void skipActivityByFinish(Class<? extends IBaseView> objectClass, Bundle bundle) {
        skipActivity(objectClass, bundle);
        ViewManager.getInstance().finishView();
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void showLoaddingDialog() {
        // Built once and made cancelable, so back can close it; a repeat call while it is showing
        // does nothing.
        if (mAlertDialog == null) {
            mAlertDialog = new LoadingAlertDialog(this);
            mAlertDialog.setCancelable(true);
        }
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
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
        // The long variants make the same showLocalToast call as the short ones, so no separate
        // duration is chosen here.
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
        // Both getters return this activity, so code that holds only the IBaseView interface can
        // use it as an Activity or a Context.
        return BaseView.this;
    }

    @Override
    public Context getCtx() {
        return BaseView.this;
    }
}
