/*
 * Shows how to obtain a company invitation and offers a button that opens XszCaptureActivity to
 * scan one. It uses data binding mode with its own layout and title.
 */
package com.telneria.model.login.ui.joincompany;

import android.text.Html;

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.ui.scan.XszCaptureActivity;
import com.telneria.model.login.R;
import com.telneria.model.login.databinding.XszLoginActivityJoinCompanyBinding;

public class XszJoinCompanyActivity extends XszBaseMvpUrlView {
    private XszLoginActivityJoinCompanyBinding mBinding;
    @Override
    protected int getView() {
        return R.layout.xsz_login_activity_join_company;
    }

    @Override
    public void init() {
        // The cast relies on the binding being created from the layout returned by getView, with
        // useDataDingMode returning true.
        mBinding = (XszLoginActivityJoinCompanyBinding) getDataBinding();
        // Html.fromHtml colours the two quoted phrases blue inside the otherwise plain instruction
        // text.
        mBinding.tvGetMethod.setText(Html.fromHtml("<font color='#006EFE'>企业同事</font>  打开薪收支，点击 <font color='#006EFE'>我的-邀请新同事</font> 即可获取"));
        mBinding.btnJoin.setOnClickListener(v -> XszCaptureActivity.start());
    }

    @Override
    protected String getNavigationTitleText() {
        return "加入企业";
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
