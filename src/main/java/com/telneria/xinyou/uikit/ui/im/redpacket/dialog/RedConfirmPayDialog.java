/*
 * Full-width dialog that slides in from the bottom, holds an InputPassWord view built in code,
 * shows a red packet amount and forwards password input from its PwdTextView to a caller's
 * listener. The instance is created lazily and shared: getInstance(Context) makes it once, the
 * no-argument getInstance requires that earlier call, and onRecycleDialog clears it so a later
 * call builds a new one.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.utils.PreconditionUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.InputPassWord;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.PwdTextView;

public class RedConfirmPayDialog extends CommonBusinessDialog<RedConfirmPayDialog> {
    /**
     * Holds the shared instance until onRecycleDialog sets it back to null.
     */
    private static RedConfirmPayDialog mRedConfirmPayDialog;

    /**
     * Receives the password on each change reported by PwdTextView and again when it reports
     * completion, along with this dialog so the caller can clear or dismiss it.
     */
    public interface OnPayPswChangedListener {

        void onPswChanged(RedConfirmPayDialog redConfirmPayDialog, String password);

        void onPswFinished(final RedConfirmPayDialog redConfirmPayDialog, final String password);
    }

    protected RedConfirmPayDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // The content is a view made in code rather than a layout resource, so R.id.iv_close,
        // R.id.tv_red_amount and R.id.pswView must exist inside InputPassWord.
        return new CommonDialog.Builder(context)
                .setContentView(new InputPassWord(context))
                .fullWidth()
                .animateFormBottom()
                .setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                })
                .build();
    }

    public static RedConfirmPayDialog getInstance(Context context) {
        if (mRedConfirmPayDialog == null) {
            // Double-checked creation under the CommonBusinessDialog class lock shared with the
            // other dialogs; a context passed on later calls is ignored.
            synchronized (CommonBusinessDialog.class) {
                if (mRedConfirmPayDialog == null) {
                    mRedConfirmPayDialog = new RedConfirmPayDialog(context);
                }
            }
        }
        return mRedConfirmPayDialog;
    }

    public static RedConfirmPayDialog getInstance() {
        PreconditionUtils.checkNotNull(mRedConfirmPayDialog, "请先调用getInstance(Context context)来初始化并创建对象...");
        return mRedConfirmPayDialog;
    }

    @Override
    protected void onRecycleDialog() {
        mRedConfirmPayDialog = null;
    }

    /**
     * 显示红包金额
     */
    public RedConfirmPayDialog setRedAmount(String amount) {
        setText(R.id.tv_red_amount, amount);
        return this;
    }

    /**
     * 清除密码框信息
     */
    public RedConfirmPayDialog clearInputPsd() {
        // The view with id pswView must be a PwdTextView, or the cast throws ClassCastException.
        PwdTextView pwView = (PwdTextView) getView(R.id.pswView);
        pwView.clearCurrPsw();
        return this;
    }

    /**
     * 设置密码输入完成监听事件
     */
    public RedConfirmPayDialog setConfirmPayListener(final OnPayPswChangedListener onPayPswChangedListener) {
        // A null listener attaches nothing to the password view.
        if (onPayPswChangedListener != null) {
            PwdTextView pwView = (PwdTextView) getView(R.id.pswView);
            // Wraps the caller's listener so each callback also carries this dialog.
            pwView.setOnPswChanged(new PwdTextView.OnPswChangedListener() {
                @Override
                public void onPswChanged(String psw) {
                    onPayPswChangedListener.onPswChanged(RedConfirmPayDialog.this, psw);
                }

                @Override
                public void onPswFinished(String psw) {
                    onPayPswChangedListener.onPswFinished(RedConfirmPayDialog.this, psw);
                }
            });
        }
        return this;
    }
}
