/*
 * Shows a directly received coupon: onCreate builds a borderless, transparent window and fills it
 * from the CouponInfo given to the constructor. The amount line depends on the coupon kind. The
 * accept button asks RedH5Route for a shop ticket URL behind a loading dialog, then closes this
 * dialog and opens the shop link. Close dismisses without a request.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.LinkUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.util.TimeUtils;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.DirectReceiveCouponInfo;

/**
 * @Description 直接领券 折扣券
 */
public class DiscountCouponDialog extends Dialog implements View.OnClickListener {

    private TextView mTvViewDetail, mTvCouponType, mTvAmount, mTvAccept, mTvInstruction, mTvDuration, mAccountHint;
    private Activity mActivity;
    /**
     * May be null; setData then leaves every field as the layout defines it.
     */
    private DirectReceiveCouponInfo.CouponInfo mCouponInfo;

    public DiscountCouponDialog(Activity activity, DirectReceiveCouponInfo.CouponInfo couponInfo) {
        super(activity);
        mActivity = activity;
        mCouponInfo = couponInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, android.R.color.transparent)));
        setContentView(R.layout.xy_im_discount_coupon_dialog);
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(108), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvCouponType = findViewById(R.id.tv_coupon_type);
        mTvAmount = findViewById(R.id.tv_amount);
        mTvInstruction = findViewById(R.id.tv_instruction);
        mTvDuration = findViewById(R.id.tv_duration);
        mTvAccept = findViewById(R.id.tv_accept);
        mTvAccept.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mTvViewDetail = findViewById(R.id.tv_view_detail);
        mAccountHint = findViewById(R.id.tv_amount_hint);
        setViewDetailSpan();
        // Runs after every view is looked up, since setData writes into them.
        setData();
    }

    private void setData() {
        if (mCouponInfo == null) return;
        mTvCouponType.setText(mCouponInfo.actName);
        String amount = null;
        // Kinds are checked in order: full reduction formats actTypeExt to two decimals (20 gives
        // "20.00"), discount divides it by ten (85 gives "8.5折"), free postage shows 免邮, and any
        // other kind leaves amount null.
        if (mCouponInfo.isFullReductieCoupon()) {
            amount = String.format("%.2f", Double.valueOf(mCouponInfo.actTypeExt));
        } else if (mCouponInfo.isDiscountCoupon()) {
            amount = String.valueOf(mCouponInfo.actTypeExt / 10.0) + "折";
        } else if (mCouponInfo.isFreeMailCoupon()) {
            amount = "免邮";
        }
        mTvAmount.setText(amount);
        // INVISIBLE rather than GONE keeps the hint's space in the layout for the other kinds.
        mAccountHint.setVisibility(mCouponInfo.isFullReductieCoupon() ? View.VISIBLE : View.INVISIBLE);
        // A minAmount of 0 reads 无门槛; otherwise, e.g. 100, it reads 满100可用.
        mTvInstruction.setText(mCouponInfo.minAmount == 0 ? "无门槛" : ("满" + mCouponInfo.minAmount + "可用"));
        // Validity range: start and end dates are each formatted by TimeUtils and joined with " -
        // ".
        mTvDuration.setText(TimeUtils.formatDateStr(mCouponInfo.effectiveStartTime) + " - " + TimeUtils.formatDateStr(mCouponInfo.uneffectiveEndTime));
    }

    private void setViewDetailSpan() {
        // Sets plain hint text with no span, unlike the cash coupon dialog.
        mTvViewDetail.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder("可在“我的-卡包/卡券”中查看已领取卡券");
        mTvViewDetail.setText(builder);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_accept) {
            toUseCoupon();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }

    private void toUseCoupon() {
        // The loading dialog is a local captured by both callbacks, so each request gets its own
        // spinner.
        LoadingDialog loadingDialog = LoadingDialog.newInstance(mActivity);
        loadingDialog.show();
        RedH5Route.getInstance().getShopTicket(0, new CommonResponse<String>() {
            @Override
            public void onTypeResponse(int id, String resultHttpUrl) {
                // A response that comes back after the activity is gone or finishing is dropped,
                // so nothing is opened from it.
                if (mActivity == null || mActivity.isFinishing()) return;
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                    // Order on success: spinner off, this dialog closed, then the shop URL from
                    // LinkUtil.getAccessShopUrl opened from the activity.
                    DiscountCouponDialog.this.dismiss();
                    LinkUtil.linkTo(mActivity, LinkUtil.getAccessShopUrl(resultHttpUrl));
                }
            }

            @Override
            public void onDataFailException(int id, ApiException e) {
                // On failure this coupon dialog stays open; only the spinner goes and the
                // ApiException message is toasted.
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                ToastUtils.showShort(e.message);
            }
        });
    }
}
