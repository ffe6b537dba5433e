/*
 * Shows an envelope that can no longer be opened, with a label chosen by the constructor flag:
 * either it expired after 24 hours or it was fully claimed. The dialog also shows the creator's
 * name and an avatar loaded from createAvatar. While that image loads, and if it fails, a head
 * bitmap generated from the creator's name is shown instead. The detail link closes the dialog and
 * opens the detail screen with the same envelope.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ViewDetailActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.telneria.xinyoulib.common.utils.ResUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ExpiredOrLootedDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout mRlRoot;
    private CircleImageView mIvWhoHead;
    private TextView mTvFromWho;
    private TextView mTvLabel;

    private boolean mIsExpired; // 是否是过期，是：过期，否：抢光
    private Activity mActivity;
    private EnvelopeInfo.DataBean mInfo;

    /**
     * info must be non-null when the dialog is shown, because onCreate reads createName and
     * createAvatar.
     */
    public ExpiredOrLootedDialog(Activity activity, boolean isExpired, EnvelopeInfo.DataBean info) {
        super(activity);
        this.mActivity = activity;
        mIsExpired = isExpired;
        mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity,
                android.R.color.transparent)));
        setContentView(R.layout.xy_im_expired_or_looted_dialog);
        getWindow().setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mRlRoot = findViewById(R.id.rl_root);
        mIvWhoHead = findViewById(R.id.iv_from_who_head);
        mTvFromWho = findViewById(R.id.tv_from_who);
        mTvLabel = findViewById(R.id.tv_label);
        mTvLabel.setText(mIsExpired ? "该红包超过24小时，已过期" : "手慢了，红包抢光了");
        findViewById(R.id.tv_detail).setOnClickListener(this);

        // A 31dp square head built by HeadUtil from createName, which is 93px per side at density
        // 3.
        Bitmap head = HeadUtil.createHeadByName(ConvertUtils.dp2px(31), ConvertUtils.dp2px(31), mInfo.createName);
        BitmapDrawable placeHolderDrawable = new BitmapDrawable(ResUtil.getResources(), head);
        // The same drawable serves as placeholder and error image, so a slow or failed avatar load
        // still shows the name-based head.
        RequestOptions options = RequestOptions.placeholderOf(placeHolderDrawable).error(placeHolderDrawable);
        Glide.with(mActivity).load(mInfo.createAvatar).apply(options).into(mIvWhoHead);
        mTvFromWho.setText(mInfo.createName + "的红包");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_detail) {
            // Closes the dialog before starting the detail screen, whereas the exclusive dialog's
            // detail link leaves its dialog open.
            dismiss();
            Intent intent = new Intent(mActivity, ViewDetailActivity.class);
            intent.putExtra("info", mInfo);
            mActivity.startActivity(intent);
        }
    }
}
