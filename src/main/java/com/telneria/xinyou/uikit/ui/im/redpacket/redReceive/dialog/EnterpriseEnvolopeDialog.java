/*
 * Shows an enterprise red packet in a borderless, transparent dialog filled from an
 * EnterprisePacketInfo. Both the accept button and the gold 查看账单 link fetch an electronic ticket
 * URL from RedH5Route behind a loading dialog. Accept passes the URL to FuliRedEnvelopeHelper's
 * salary-sign screen and the link passes it to its income-bill screen. Success closes this dialog
 * before opening the next screen, and failure only toasts the error. The close icon dismisses
 * without a request.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.bean.EnterprisePacketInfo;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lansavio.library.FuliRedEnvelopeHelper;

/**
 * @Description 企业红包消息
 */
public class EnterpriseEnvolopeDialog extends Dialog implements View.OnClickListener {

    private TextView mTvAmount, mTvLabel, mTvCompany, mTvViewRemaining;
    private Activity mActivity;
    /**
     * May be null; setData then returns and the layout's defaults stay.
     */
    private EnterprisePacketInfo mInfo;
    private ImageView mIvCompany;

    public EnterpriseEnvolopeDialog(Activity activity, EnterprisePacketInfo info) {
        super(activity);
        mActivity = activity;
        mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, android.R.color.transparent)));
        setContentView(R.layout.xy_im_enterprise_dialog);
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(108), ViewGroup.LayoutParams.WRAP_CONTENT);
        mIvCompany = findViewById(R.id.iv_company);
        mTvCompany = findViewById(R.id.tv_company);
        mTvAmount = findViewById(R.id.tv_amount);
        mTvLabel = findViewById(R.id.tv_label);
        findViewById(R.id.tv_accept).setOnClickListener(this);
        mTvViewRemaining = findViewById(R.id.tv_view_remaining);
        mTvViewRemaining.setOnClickListener(this);
        setViewRemainingSpan();
        findViewById(R.id.iv_close).setOnClickListener(this);
        setData();
    }

    private void setViewRemainingSpan() {
        // Needed so taps on the span reach its onClick.
        mTvViewRemaining.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder("红包已到账，点击查看账单");
        //动态设置点击位置
        ClickableSpan myClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#E5BB77"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                go2IncomeList();
            }
        };

        // Offset 8 starts at 查 in 红包已到账，点击查看账单, and the end is the builder's length (12), so 查看账单
        // is the underlined, clickable part.
        builder.setSpan(myClick, 8, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvViewRemaining.setText(builder);
    }

    private void setData() {
        if (mInfo == null) return;
        // The bundled enterprise envelope image stands in while the logo loads and if it fails.
        Glide.with(mActivity).load(mInfo.logo).apply(RequestOptions.errorOf(R.drawable.xy_iv_envelope_enterprise).placeholder(R.drawable.xy_iv_envelope_enterprise)).into(mIvCompany);
        mTvCompany.setText(mInfo.compName);
        mTvAmount.setText(mInfo.amount);
        // An empty or null greeting falls back to 恭喜发财，大吉大利.
        mTvLabel.setText(TextUtils.isEmpty(mInfo.greeting) ? "恭喜发财，大吉大利" : mInfo.greeting);
    }

    @Override
    public void onClick(View v) {
        // The view-remaining text also has this listener, but its id matches neither branch; its
        // link action comes from the span.
        int viewId = v.getId();
        if (viewId == R.id.tv_accept) {
            accept();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }

    private void accept() {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(mActivity);
        loadingDialog.show();
        // Requests with argument 0, like go2IncomeList; the two differ only in the
        // FuliRedEnvelopeHelper screen opened with the URL.
        RedH5Route.getInstance().getElectronicTicket(0, new CommonResponse<String>() {
            @Override
            public void onTypeResponse(int id, String resultHttpUrl) {
                // Late responses are dropped once the activity is null or finishing, so no screen
                // is launched from it.
                if (mActivity == null || mActivity.isFinishing()) return;
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                    // This dialog is closed before openSalarySign is handed the activity and URL.
                    EnterpriseEnvolopeDialog.this.dismiss();
                    FuliRedEnvelopeHelper.getInstance().openSalarySign(mActivity, resultHttpUrl);
                }
            }

            @Override
            public void onDataFailException(int id, ApiException e) {
                // On failure this dialog stays open; the spinner is closed and the ApiException
                // message is toasted.
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                ToastUtils.showShort(e.message);
            }
        });
    }

    private void go2IncomeList() {
        // Each call makes its own loading dialog, captured by the callbacks below.
        LoadingDialog loadingDialog = LoadingDialog.newInstance(mActivity);
        loadingDialog.show();
        RedH5Route.getInstance().getElectronicTicket(0, new CommonResponse<String>() {
            @Override
            public void onTypeResponse(int id, String resultHttpUrl) {
                if (mActivity == null || mActivity.isFinishing()) return;
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                    EnterpriseEnvolopeDialog.this.dismiss();
                    // Same flow as accept, but the URL opens the income bill screen.
                    FuliRedEnvelopeHelper.getInstance().openIncomeBill(mActivity, resultHttpUrl);
                }
            }

            @Override
            public void onDataFailException(int id, ApiException e) {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                ToastUtils.showShort(e.message);
            }
        });
    }
}
