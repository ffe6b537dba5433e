/*
 * Shows a cash coupon dialog: a borderless, transparent window sized to the screen width minus
 * 108dp, whose hint line carries an underlined gold span. Clicking the close icon dismisses it.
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telneria.xinyou.uikit.R;

public class CashCouponDialog extends Dialog implements View.OnClickListener {

    private TextView mTvViewDetail, mTvCouponType, mTvAmount, mTvAccept;
    private Activity mActivity;

    public CashCouponDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first; the
        // transparent background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, android.R.color.transparent)));
        setContentView(R.layout.xy_im_cash_coupon_dialog);
        // Width is screen width minus 108dp, e.g. a 1080px screen at density 3 gives 1080 - 324 =
        // 756px; height wraps the content.
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(108), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvCouponType = findViewById(R.id.tv_coupon_type);
        mTvAmount = findViewById(R.id.tv_amount);
        mTvAccept = findViewById(R.id.tv_accept);
        mTvAccept.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mTvViewDetail = findViewById(R.id.tv_view_detail);
        setViewDetailSpan();
    }

    private void setViewDetailSpan() {
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan.
        mTvViewDetail.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder("可在“我的-卡包/卡券”中查看已领取卡券");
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

            }
        };

        // Indices 3 to 11 (end exclusive) cover 我的-卡包/卡券 inside the quotes, so only that part is
        // gold and underlined; changing the sentence means recounting these offsets.
        builder.setSpan(myClick, 3, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvViewDetail.setText(builder);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the close icon's id passes this test, so only it dismisses the dialog.
        if (viewId != R.id.tv_accept && viewId == R.id.iv_close) {
            dismiss();
        }
    }
}
