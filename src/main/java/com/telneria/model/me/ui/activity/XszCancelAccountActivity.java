/*
 * Lets the user read the account cancellation agreement and apply to cancel the account. The apply
 * button opens a confirm dialog whose sure action shows the loading dialog and calls
 * cancelUserAccount on XszMeCommonPresenter. onResponse then shows either a success dialog or a
 * toast, and confirming the success dialog logs out, opens the login route and closes this
 * activity.
 */
package com.telneria.model.me.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.ui.webview.DynamicsAppSample;
import com.telneria.lib.common.module_base.ui.webview.H5WebActivity;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.common.module_base.widget.dialog.XszCommonHintDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.bean.response.XszCancelUserAccountResponse;
import com.telneria.model.me.databinding.XszMeActivityCancelAccountBinding;
import com.telneria.model.me.presenter.XszMeCommonPresenter;

/**
 * desc   : 注销账号
 */
@CreatePresenter(presenter = {XszMeCommonPresenter.class})
public class XszCancelAccountActivity extends XszBaseMvpUrlView {

    private XszMeActivityCancelAccountBinding mBinding;
    @PresenterVariable
    XszMeCommonPresenter mXszMeCommonPresenter;
    // One builder is shared by the confirm dialog and the success dialog, and each use sets the
    // options it needs, such as showCancelBtn.
    private XszCommonHintDialog.Builder mBuilder;

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_cancel_account;
    }

    @Override
    public void init() {
        // The cast relies on useDataDingMode returning true.
        mBinding = (XszMeActivityCancelAccountBinding) getDataBinding();
        mBuilder = new XszCommonHintDialog.Builder(getAty());
        mBinding.tvLogoutProtocol.setOnClickListener(v -> {
            // Loads the agreement from the app's bundled assets rather than over the network; the
            // 2 is passed to H5WebActivity as given.
            H5WebActivity.start(new DynamicsAppSample.Builder().setUrl("file:////android_asset/CancelAccountAgreement.html").setTitle("账户注销协议").builder(), 2);
        });
        mBinding.btnLogoutApply.setOnClickListener(v -> {
            mBuilder.setCanceledOnTouchOutside(true).showCancelBtn(true).setTvSureText("确定").setTvCancelText("取消").setTvTitle("申请注销").setTvContent("是否注销此账号").setSureListener(xszCommonHintDialog -> {
                xszCommonHintDialog.dismiss();
                showLoaddingDialog();
                mXszMeCommonPresenter.cancelUserAccount();
            }).setCancelDismiss().build().show();
        });
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }

    @Override
    protected String getNavigationTitleText() {
        return "注销账户";
    }

    @Override
    public void onResponse(boolean isSuccess, Class postClz, ResponseBean responseBean) {
        super.onResponse(isSuccess, postClz, responseBean);
        if (isSuccess) {
            XszCancelUserAccountResponse xqcCancelUserAccountResponse = JsonUitls.toModel(responseBean.getData().toString(), XszCancelUserAccountResponse.class);
            // A successful request can still report cancelSuccess as false, which gets only the
            // generic toast. The server's message is shown only on the success path.
            if (xqcCancelUserAccountResponse.cancelSuccess) {
                showSuccessDialog(xqcCancelUserAccountResponse.message);
            } else {
                ToastUtils.showToast("注销失败，请稍后尝试！");
            }
        } else {
            showToast(responseBean.getMessage());
        }
        // Closes the loading dialog opened on confirm, whatever the outcome.
        dismissLoadingDialog();
    }

    private void showSuccessDialog(String toWebsit) {
        // With showCancelBtn(false), the exit action is the only choice, and the text from the
        // server becomes the dialog body.
        mBuilder.showCancelBtn(false).setTvTitle("申请成功").setTvContent(toWebsit).setTvSureText("退出薪税收").setSureListener(xszCommonHintDialog -> {
            xszCommonHintDialog.dismiss();
            // Logs out before the login route is opened and this activity is finished.
            CommonUtils.logOut();
            ARouter.getInstance().build("/login/XszLoginActivity").navigation();
            finish();
        }).build().show();
    }
}
