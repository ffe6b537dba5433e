/*
 * Shows the about screen: the installed version, links to permission settings and to the service
 * and privacy pages, and an update check. onCreate inflates the layout, wires the clicks and calls
 * getData, which shows the loading dialog and asks CommonPresenter for the app version info.
 * onResponse parses that reply and, when StringUtils.compareVersion returns true, shows the
 * new-version label and builds the update dialog once. The update button opens that dialog only if
 * the check has built it.
 */
package com.telneria.model.me.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.response.XszQuerySupAppByChannelResponse;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.AppUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ServiceAndPrivacyH5Utils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.view.XszUpdateDialog;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.util.PackageUtils;
import com.telneria.model.me.R;
import com.telneria.model.me.databinding.XszMeActivityAboutBinding;

/**
 * Description { 关于 } <br/>
 */
@CreatePresenter(presenter = {CommonPresenter.class})
public class XszAboutActivity extends XszBaseMvpUrlView {
    private XszMeActivityAboutBinding mBinding;
    @PresenterVariable
    CommonPresenter mCommonPresenter;
    private XszUpdateDialog mXszUpdateDialog;

    @Override
    protected int getView() {
        // The layout is not supplied here; onCreate inflates it into getContentView() itself.
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    protected String getNavigationTitleText() {
        return getString(R.string.xsz_about_xsz);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.xsz_me_activity_about, getContentView(), true);
        mBinding.tvVersion.setText("版本号 v" + PackageUtils.getVersionName(getCtx()));
        mBinding.tvPermissionSetting.setOnClickListener(v -> skipActivity(XszSystemPermissionSettingsActivity.class));
        mBinding.tvService.setOnClickListener(v -> ServiceAndPrivacyH5Utils.jumpServiceH5());
        mBinding.tvPrivacy.setOnClickListener(v -> ServiceAndPrivacyH5Utils.jumpPrivacyH5());
        // The request goes out before the update button gets its listener, but the reply arrives
        // later through onResponse. The listener therefore sees whatever dialog state exists when
        // it is tapped.
        getData();
        mBinding.tvUpdate.setOnClickListener(v -> {
            // The dialog stays null until a successful reply passes the version check. A tap
            // before the reply, after a failed request, or when the check is false shows the
            // already-latest toast instead.
            if (mXszUpdateDialog != null){
                mXszUpdateDialog.show();
            }else{
                showToast("当前已经是最新版本！");
            }
        });
    }

    private void getData(){
        showLoaddingDialog();
        mCommonPresenter.querySupAppByChannel();
    }

    /**
     * 请求回调
     *
     * @param isSuccess    是否成功
     * @param responseBean 返回的版本信息
     */
    @Override
    public void onResponse(boolean isSuccess, Class postClz, ResponseBean responseBean) {
        super.onResponse(isSuccess, postClz, responseBean);
        if(isSuccess) {
            XszQuerySupAppByChannelResponse response = JsonUitls.toModel(responseBean.getData().toString(), XszQuerySupAppByChannelResponse.class);
            // The server's version is the first argument and the installed versionName the second;
            // a true result counts as an update being available.
            if (StringUtils.compareVersion(response.version, PackageUtils.getVersionName(BaseApplication.getContext()))) {
                mBinding.tvFindNewVersion.setVisibility(View.VISIBLE);
                // Built only on the first reply that passes the check, so a later reply with
                // another version or URL does not replace it.
                if (mXszUpdateDialog == null){
                    mXszUpdateDialog = new XszUpdateDialog(this, response.version, response.url).setContent(response.notice).showCancelBtn(true).setDownLoadListener(new XszUpdateDialog.DownLoadListener() {
                        @Override
                        public void downSuccess(XszUpdateDialog dialog, String path) {
                            AppUtils.installApk(getCtx(), path);
                        }
                        @Override
                        public void downFail(XszUpdateDialog dialog) {
                            showToast("下载失败,请检查您是否开通读取存储权限!");
                        }
                        @Override
                        public void onClickCancel(XszUpdateDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                mBinding.tvFindNewVersion.setVisibility(View.GONE);
            }
        }
        // Runs on failure too, so the loading dialog opened by getData is always closed.
        dismissLoadingDialog();
    }
}
