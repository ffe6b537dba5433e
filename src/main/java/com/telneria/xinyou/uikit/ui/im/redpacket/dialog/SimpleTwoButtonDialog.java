/*
 * A configurable confirm dialog with an optional title, a message, and either a cancel/confirm
 * pair or a single confirm button, all from one layout whose parts the setters show or hide. It
 * can be shared through getInstance(Context), which keeps a static reference until onRecycleDialog
 * clears it, or created fresh with newInstance. Every setter returns this for chaining. The button
 * setters fall back to a default label on empty text, and to dismissing the dialog when given a
 * null listener.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnCancelListener;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;

public class SimpleTwoButtonDialog extends CommonBusinessDialog<SimpleTwoButtonDialog> {

    /**
     * Shared instance used by the getInstance methods; newInstance never stores into it.
     */
    private static SimpleTwoButtonDialog mCommonBusinessDialog;

    private SimpleTwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Cancel gets a plain dismiss at build time, so the dialog can close even if
        // setCancleButListener is never called. The built dialog is stored in the field as well as
        // returned.
        mCommonDialog = new CommonDialog.Builder(context)
                .setContentView(R.layout.xy_red_two_button_dialog)
                .setOnClickListener(R.id.btn_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .build();
        return mCommonDialog;
    }

    /**
     * The first call's context creates the dialog, and later calls get the same one until it is
     * recycled.
     */
    public static SimpleTwoButtonDialog getInstance(Context context) {
        if (mCommonBusinessDialog == null) {
            synchronized (CommonBusinessDialog.class) {
                if (mCommonBusinessDialog == null) {
                    mCommonBusinessDialog = new SimpleTwoButtonDialog(context);
                }
            }
        }
        return mCommonBusinessDialog;
    }

    public static SimpleTwoButtonDialog newInstance(Context context) {
        return new SimpleTwoButtonDialog(context);
    }

    /**
     * Returns the shared dialog, or null if none exists. It is typed as the base class, so
     * chaining this class's setters needs a cast.
     */
    public static CommonBusinessDialog getInstance() {
        return mCommonBusinessDialog;
    }

    @Override
    protected void onRecycleDialog() {
        mCommonBusinessDialog = null;
    }

    public SimpleTwoButtonDialog setNoTitle() {
        setViewVisible(R.id.tv_title, false);

        return this;
    }

    public SimpleTwoButtonDialog setTitle(String title) {
        // Null or empty text hides the title instead of showing an empty line.
        if (!TextUtils.isEmpty(title)) {
            setText(R.id.tv_title, title);
            setViewVisible(R.id.tv_title, true);
        } else {
            setViewVisible(R.id.tv_title, false);
        }
        return this;
    }

    public SimpleTwoButtonDialog setContentText(String content) {
        // Empty text is ignored, leaving whatever the content view already shows.
        if (!TextUtils.isEmpty(content)) {
            mCommonDialog.setText(R.id.tv_content, content);
        }

        return this;
    }
    /**
     * Works like setContentText but also left-aligns the message.
     */
    public SimpleTwoButtonDialog setContentLeftText(String content) {
        if (!TextUtils.isEmpty(content)) {
            TextView textView = (TextView) getView(R.id.tv_content);
            textView.setGravity(Gravity.LEFT);
            textView.setText(content);
        }

        return this;
    }

    public SimpleTwoButtonDialog setCancleButText(String cancle) {
        // Empty text restores the default label meaning Cancel rather than leaving a blank button.
        if (!TextUtils.isEmpty(cancle)) {
            mCommonDialog.setText(R.id.btn_cancle, cancle);
        } else {
            mCommonDialog.setText(R.id.btn_cancle, "取消");
        }

        return this;
    }

    /**
     * Registers a new cancel handler. A non-null listener receives this dialog and decides whether
     * to dismiss it; null means just dismiss.
     */
    public SimpleTwoButtonDialog setCancleButListener(final OnBtnCancelListener btnCancelListener) {
        mCommonDialog.setOnclickListener(R.id.btn_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnCancelListener != null) {
                    btnCancelListener.onClick(SimpleTwoButtonDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });

        return this;
    }


    public SimpleTwoButtonDialog setSureButText(String sure) {
        // Empty text restores the default label meaning OK.
        if (!TextUtils.isEmpty(sure)) {
            mCommonDialog.setText(R.id.btn_sure, sure);
        } else {
            mCommonDialog.setText(R.id.btn_sure, "确定");
        }
        return this;
    }

    /**
     * Confirm works like cancel: a given listener must dismiss the dialog itself, and null means
     * just dismiss.
     */
    public SimpleTwoButtonDialog setSureBtnListener(final OnBtnConfirmListener sureOnClickListener) {
        mCommonDialog.setOnclickListener(R.id.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOnClickListener != null) {
                    sureOnClickListener.onClick(SimpleTwoButtonDialog.this);
                } else {
                    dismissDialog();
                }

            }
        });
        return this;
    }

    /**
     * The single-button label uses the same OK default for empty text.
     */
    public SimpleTwoButtonDialog setSingleBtnText(String sure) {
        if (!TextUtils.isEmpty(sure)) {
            mCommonDialog.setText(R.id.btn_single_sure, sure);
        } else {
            mCommonDialog.setText(R.id.btn_single_sure, "确定");
        }
        return this;
    }

    /**
     * Switches to single-button mode by hiding the two-button row and showing the standalone
     * confirm button, whose clicks go to setSingleBtnListener's handler.
     */
    public SimpleTwoButtonDialog setSingleBtn() {
        setViewVisible(R.id.lly_two_btn, false);
        setViewVisible(R.id.btn_single_sure, true);

        return this;
    }

    public SimpleTwoButtonDialog setSingleBtnListener(final OnBtnConfirmListener sureOnClickListener) {
        mCommonDialog.setOnclickListener(R.id.btn_single_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOnClickListener != null) {
                    sureOnClickListener.onClick(SimpleTwoButtonDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });

        return this;
    }

    /**
     * The two divider views are set to opposite states, so exactly one is visible after any call.
     */
    public SimpleTwoButtonDialog setShowPaddingLine(boolean showPadding) {
        // false表示没有padding,则添加实际测量的那条线   true表示有padding，则添加带padding的那条线
        setViewVisible(R.id.line, !showPadding);
        setViewVisible(R.id.line_padding, showPadding);

        return this;
    }
}
