/*
 * Confirms a submitted quota application and routes the user onward. start packs a style code and
 * the submit response into the intent; init reads both, shows a passed or manual-review hint from
 * the response status, and labels the left bar by style. onLeft2BackAction uses the same style to
 * choose where the back action goes.
 */
package com.telneria.model.quota.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.response.XszQuotaSubmitResponse;
import com.telneria.model.quota.databinding.XszQuotaActivitySubmitSuccessBinding;

import java.lang.ref.WeakReference;

public class XszQuotaSubmitSuccessActivity extends XszBaseMvpUrlView {

    private XszQuotaActivitySubmitSuccessBinding mBinding;
    /**
     * Record code taken from the response's expandData and passed to the detail screen.
     */
    private String qcrecordCode;
    /**
     * 1 returns to the home page, 2 opens the order list; any other value just closes this screen.
     */
    private int style;

    @Override
    protected int getView() {
        return R.layout.xsz_quota_activity_submit_success;
    }

    public static void start(Activity activity, int style, XszQuotaSubmitResponse response) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        Intent intent = new Intent(BaseApplication.getContext(), XszQuotaSubmitSuccessActivity.class);
        intent.putExtra("XSZ_QUOTA_SUBMIT_STYLE", style);
        intent.putExtra("XSZ_QUOTA_SUBMIT_RESPONSE", response);
        reference.get().startActivity(intent);
    }

    @Override
    public void init() {
        mBinding = (XszQuotaActivitySubmitSuccessBinding) getDataBinding();
        XszQuotaSubmitResponse response = (XszQuotaSubmitResponse) getIntent().getSerializableExtra("XSZ_QUOTA_SUBMIT_RESPONSE");
        qcrecordCode = response.expandData;
        // Only the exact status "SUCCESS" counts as passed; any other value, including null, shows
        // the manual-approval hint.
        boolean success = "SUCCESS".equals(response.respStatus);
        mBinding.tvQuotaHint.setText(success ? "已通过智能审批，审批通过" : "智能审批不通过，已提交人工审批！");
        mBinding.btnReturnHome.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/XszMainActivity").navigation();
        });
        mBinding.btnDetail.setOnClickListener(v -> {
            XszQuotaDetailActivity.start(getCtx(), qcrecordCode);
        });
        // The back arrow is hidden and replaced by a text label; for a style other than 1 or 2 the
        // label is shown without new text.
        getLeftImageView().setVisibility(View.GONE);
        TextView leftTextView = getLeftTextView();
        style = getIntent().getIntExtra("XSZ_QUOTA_SUBMIT_STYLE", 0);
        leftTextView.setVisibility(View.VISIBLE);
        if (style == 1) {
            leftTextView.setText("频道首页");
        } else if (style == 2) {
            leftTextView.setText("订单列表");
        }
    }

    @Override
    protected void onLeft2BackAction() {
        if (style == 1) {
            ARouter.getInstance().build("/home/XszMainActivity").navigation();
        } else if (style == 2) {
            // For style 2 the order list is opened and this screen finished, so going back does
            // not return here.
            skipActivity(XszQuotaOrderListActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }
}
