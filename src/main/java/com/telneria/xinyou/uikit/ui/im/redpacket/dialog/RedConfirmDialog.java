/*
 * Confirmation dialog that shows a red packet amount with a pay-method selector and a confirm
 * button, kept as one shared, lazily created instance. getInstance(Context) creates it on the
 * first call and returns the same object afterwards, ignoring any later context, while the
 * no-argument getInstance needs that earlier call. onRecycleDialog clears the static reference so
 * the next getInstance(Context) builds a fresh dialog. The setters return this for chaining.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PreconditionUtils;

public class RedConfirmDialog extends CommonBusinessDialog<RedConfirmDialog> {

    public interface OnRedPayConfirmListener {
        /**
         *  点击支付选择按钮
         */
        void onRedPaySelectClick(RedConfirmDialog redConfirmDialog);

        /**
         * 点击确认支付按钮
         */
        void onRedPayConfirmClick(RedConfirmDialog redConfirmDialog);
    }

    /**
     * Holds the shared instance until onRecycleDialog sets it back to null.
     */
    private static RedConfirmDialog mRedConfirmDialog;

    protected RedConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .setContentView(R.layout.xy_red_confirm_dialog)
                .setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                })
                .build();
        return mCommonDialog;
    }

    public static RedConfirmDialog getInstance(Context context) {
        if (mRedConfirmDialog == null) {
            // The lock is the CommonBusinessDialog class, the same one the other dialogs'
            // getInstance methods use, and the second null check stops two threads that passed the
            // first check from both creating an instance.
            synchronized (CommonBusinessDialog.class) {
                if (mRedConfirmDialog == null) {
                    mRedConfirmDialog = new RedConfirmDialog(context);
                }
            }
        }
        return mRedConfirmDialog;
    }

    public static RedConfirmDialog getInstance() {
        // Fails with the given message when getInstance(Context) has not created the instance, or
        // after onRecycleDialog has cleared it.
        PreconditionUtils.checkNotNull(mRedConfirmDialog, "请先调用getInstance(Context context)来初始化并创建对象...");
        return mRedConfirmDialog;
    }

    @Override
    protected void onRecycleDialog() {
        mRedConfirmDialog = null;
    }

    /**
     * 显示红包金额
     */
    public RedConfirmDialog setRedAmount(String amount) {
        setText(R.id.tv_red_amount, amount);
        return this;
    }

    /**
     * 设置支付选择及确认按钮点击
     */
    public RedConfirmDialog setRedPaySelectAndConfirmListener(final OnRedPayConfirmListener redPayConfirmListener) {
        // With a null listener the select click does nothing, while the confirm click below
        // dismisses the dialog.
        mCommonDialog.setOnclickListener(R.id.tv_pay_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redPayConfirmListener != null) {
                    redPayConfirmListener.onRedPaySelectClick(RedConfirmDialog.this);
                }
            }
        });
        mCommonDialog.setOnclickListener(R.id.btn_pay_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redPayConfirmListener != null) {
                    redPayConfirmListener.onRedPayConfirmClick(RedConfirmDialog.this);
                } else {//如果未处理click事件则对框框的进行关闭
                    dismissDialog();
                }
            }
        });
        return this;
    }
}
