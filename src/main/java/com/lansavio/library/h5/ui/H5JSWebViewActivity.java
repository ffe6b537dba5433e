/*
 * H5 screen configured by an H5ModuleBean passed as a parcelable extra. initSystemBar reads the
 * bean, closes when it or its URL is missing, and picks the status bar and immersion mode from the
 * bean and its URL. initialize reads the bean again, sets toolbar visibility and title, and then
 * requests a ticket through the view model or loads the URL directly. onGetTicketResult appends
 * the ticket to the URL or offers a retry. rechargeSuc decides whether back, platformBack and
 * platformPop return RESULT_OK or RESULT_CANCELED.
 */
package com.lansavio.library.h5.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.view.EmptyView;
import com.lansavio.library.h5.R;
import com.lansavio.library.h5.databinding.ActivityH5JsBinding;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;
import com.lansavio.library.h5.ui.utils.WebUtils;

/**
 * 支持JSBridge的H5页面
 */
public class H5JSWebViewActivity extends BaseH5JSWebViewActivity {
    private H5ModuleBean h5ModuleBean;

    private boolean isFirst = true;

    /**
     * Set only by onRechargeSuc; it is read each time the screen sets its result on leaving.
     */
    private boolean rechargeSuc = false;

    /**
     * Passes no bean, so the screen closes itself as soon as it reads its extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, H5JSWebViewActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, H5ModuleBean h5ModuleBean) {
        Intent intent = new Intent(context, H5JSWebViewActivity.class);
        intent.putExtra("H5ModuleBean", h5ModuleBean);
        context.startActivity(intent);
    }

    /**
     * 启动页面并等待返回结果
     *
     * @param activity 发起跳转的页面
     */
    public static void start(Activity activity, H5ModuleBean h5ModuleBean, int requestCode) {
        Intent intent = new Intent(activity, H5JSWebViewActivity.class);
        intent.putExtra("H5ModuleBean", h5ModuleBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initSystemBar() {
        h5ModuleBean = getIntent().getParcelableExtra("H5ModuleBean");
        // A missing bean or an empty H5 URL closes the screen before any status bar work.
        if (h5ModuleBean == null || CheckEmptyUtil.isEmpty(h5ModuleBean.getH5url())) {
            finish();
            return;
        }
        updateSystemBar();
    }

    @Override
    protected boolean isViewPadding() {
        return false;
    }

    @Override
    protected int getStatusBarTintColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Runs the shared application's onCreate with this application each time this screen
        // initializes.
        BaseApplication.getInstance().onCreate(getApplication());

        h5ModuleBean = getIntent().getParcelableExtra("H5ModuleBean");
        // Only the bean's absence is checked here; the URL is checked in initSystemBar.
        if (h5ModuleBean == null) {
            finish();
            return;
        }
        updateModuleConfig();
    }

    private void updateSystemBar() {
        if (h5ModuleBean == null) {
            return;
        }
        // Either URL marker forces immersion on; for example a URL containing isWebImmersive=1
        // turns it on even when the bean says off. It only matters when the title bar is hidden.
        if (!CheckEmptyUtil.isEmpty(h5ModuleBean.getH5url()) && h5ModuleBean.getH5url().contains("/fete/")) {
            //节日活动配置
            h5ModuleBean.setImmersionStatus(true);
        }

        if (!CheckEmptyUtil.isEmpty(h5ModuleBean.getH5url()) && h5ModuleBean.getH5url().contains("isWebImmersive=1")) {
            //1.H5中没有工具栏，返回按钮的时候，绘制沉浸式头部 ，状态栏中的内容不会变成黑色
            //2.有工具栏显示的时候，内容区会避开状态栏的区域，所以这边状态栏设置为非沉浸式的 ，状态栏中的内容会变成黑色
            h5ModuleBean.setImmersionStatus(true);
        }

        // A visible title bar, or a hidden one without immersion, gets the bean's status bar color
        // or the toolbar color. A hidden bar with immersion gets the bean color or transparent
        // with the second flag set.
        if (h5ModuleBean.isShowTitleBar()) {
            //显示标题栏，系统状态栏内容避开，会自动变色，修改状态栏底色
            if (!CheckEmptyUtil.isEmpty(h5ModuleBean.getStatusBarColor())) {
                setTranslucentStatus(h5ModuleBean.getStatusBarColor());
            } else {
                //使用默认底色
                setTranslucentStatus(R.color.toolbar_background_color);
            }
        } else {
            //隐藏标题栏，沉浸模式，非沉浸模式
            if (h5ModuleBean.isImmersionStatus()) {
                if (!CheckEmptyUtil.isEmpty(h5ModuleBean.getStatusBarColor())) {
                    setTranslucentStatus(h5ModuleBean.getStatusBarColor(), true);
                } else {
                    setTranslucentStatus(R.color.transparent, true);
                }

                // One-shot listener: once the container is measured, the WebView's height is set
                // to the container's measured height. Returning true lets that frame draw.
                binder.webContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //移除监听，防止重复回调
                        binder.webContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                        //拿到父容器的测量高度
                        int heightcontainer = binder.webContainer.getMeasuredHeight();
                        ViewGroup.LayoutParams webLayoutParams = binder.webView.getLayoutParams();
                        webLayoutParams.height = heightcontainer;
                        binder.webView.setLayoutParams(webLayoutParams);
                        return true;
                    }
                });
            } else {
                //非沉浸，系统状态栏内容避开，会自动变色，修改状态栏底色
                if (!CheckEmptyUtil.isEmpty(h5ModuleBean.getStatusBarColor())) {
                    setTranslucentStatus(h5ModuleBean.getStatusBarColor());
                } else {
                    //使用默认底色
                    setTranslucentStatus(R.color.toolbar_background_color);
                }
            }
        }
    }

    private void updateModuleConfig() {
        if (h5ModuleBean == null) {
            return;
        }

        // Overrides the base class's hidden toolbar according to the bean.
        getToolbar().setVisibility(h5ModuleBean.isShowTitleBar() ? View.VISIBLE : View.GONE);
        title = h5ModuleBean.getTitle();
        // An empty bean title falls back to the app name, and the empty value stays in title, so
        // web page titles can still replace it.
        getToolbar().setTitle(CheckEmptyUtil.isEmpty(title) ? getString(R.string.app_name) : title);

        // needTicket wins over jumpType; without a ticket only the jump type "h5" loads anything,
        // and other types leave the page empty.
        if (h5ModuleBean.isNeedTicket()) {
            //需要获取ticket
            getTicket();
        } else {
            if (TextUtils.equals(h5ModuleBean.getJumpType(), "h5")) {
                //网页url
                loadWebData(h5ModuleBean.getH5url());
            }
        }
    }

    private void getTicket() {
        // A target of -1000 skips the request and shows the no-company dialog instead. A
        // null or empty companyId is sent as "", and target is sent as decimal text.
        if (h5ModuleBean.getTarget() != -1000) {
            getViewModel().getTicket(h5ModuleBean.getBaseUrl(), h5ModuleBean.getToken(),
                    CheckEmptyUtil.isEmpty(h5ModuleBean.getCompanyId()) ? "" : h5ModuleBean.getCompanyId(), "" + h5ModuleBean.getTarget(), h5ModuleBean.getUserId());
        } else {
            showNoCompanyDialog();
        }
    }

    private void showNoCompanyDialog() {
        AppDialogHelper dialogHelper = new AppDialogHelper(getContext());
        dialogHelper.setCanceledOnTouchOutside(false);
        dialogHelper.setCancelable(false);
        // The dialog cannot be cancelled, so its only button is the way out; it dismisses and
        // closes the screen.
        dialogHelper.showDialog("您还没有关联企业，请联系管理员关联企业",
                "知道了", v -> {
                    dialogHelper.dismiss();
                    finish();
                });
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK once onRechargeSuc has been called, otherwise RESULT_CANCELED,
        // even when it only goes back in web history.
        setResult(rechargeSuc ? RESULT_OK : RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super, which forwards the result to the bridge helper and the chrome client.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetTicketResult(boolean success, TicketBean bean) {
        // Needs success, a bean and a non-empty ticket; the URL is formatTicketUrl of the H5 URL
        // with the ticket appended. Otherwise a network-error view offers a reload that calls
        // getTicket again.
        if (success && bean != null && !CheckEmptyUtil.isEmpty(bean.getTicket())) {
            hideEmptyView();

            loadWebData(WebUtils.formatTicketUrl(h5ModuleBean.getH5url()) + bean.getTicket());
        } else {
            showEmptyView(new EmptyView.EmptyItemBean()
                    .imageDrawableRes(R.mipmap.icon_empty_net_error)
                    .tipsTextRes(R.string.empty_tips)
                    .showReload(true)
                    .reloadTextRes(R.string.empty_reload)
                    .setOnReloadClick(v -> getTicket()));
        }
    }

    @Override
    public void platformBack() {
        // Bridge back follows web history like the back key. It closes only from the first page,
        // with RESULT_OK after onRechargeSuc and RESULT_CANCELED otherwise.
        if (binder.webView.canGoBack()) {
            binder.webView.goBack();
        } else {
            setResult(rechargeSuc ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void platformPop() {
        // Unlike platformBack, this closes at once, whatever the web history holds.
        setResult(rechargeSuc ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRechargeSuc() {
        // Only sets the result and leaves the screen open. A later back press or platformBack
        // keeps RESULT_OK.
        rechargeSuc = true;
        setResult(RESULT_OK);
    }

}
