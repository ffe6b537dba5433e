/*
 * A single-button notice dialog that reuses the two-button layout: building it hides the title and
 * the button pair, so only the message and one confirm button show. The confirm button dismisses
 * the dialog and then calls the optional SingleSureButtonClickListener. newInstance returns a
 * fresh dialog each time, so onRecycleDialog has no shared state to clear.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;

public class ToastDialog extends CommonBusinessDialog<ToastDialog> {

    private ToastDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // mCommonDialog is assigned before setNoTitle and setSingleBtn run, and those two calls
        // apply the single-button look during construction.
        mCommonDialog = new CommonDialog.Builder(context)
                .setContentView(R.layout.xy_red_two_button_dialog)
                .setOnClickListener(R.id.btn_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.btn_single_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the listener is called. The listener
                        // field is read at click time, so it can be set after the dialog is built.
                        mCommonDialog.dismiss();
                        if (listener != null){
                            listener.onSingleSureButtonClick();
                        }
                    }
                })
                .build();
        setNoTitle();
        setSingleBtn();
        return mCommonDialog;

    }

    public static ToastDialog newInstance(Context context) {
        return new ToastDialog(context);
    }

    public ToastDialog setNoTitle() {
        setViewVisible(R.id.tv_title, false);

        return this;
    }


    public ToastDialog setSingleBtn() {
        setViewVisible(R.id.lly_two_btn, false);
        setViewVisible(R.id.btn_single_sure, true);

        return this;
    }

    public ToastDialog setContentText(String content) {
        // Empty text is ignored, keeping the layout's existing message.
        if (!TextUtils.isEmpty(content)) {
            mCommonDialog.setText(R.id.tv_content, content);
        }

        return this;
    }

    public ToastDialog setSingleBtnText(String sure) {
        if (!TextUtils.isEmpty(sure)) {
            mCommonDialog.setText(R.id.btn_single_sure, sure);
        } else {
            mCommonDialog.setText(R.id.btn_single_sure, "确定");
        }
        return this;
    }


    /**
     * Shows exactly one of the plain and padded divider lines.
     */
    public ToastDialog setShowPaddingLine(boolean showPadding) {
        // false表示没有padding,则添加实际测量的那条线   true表示有padding，则添加带padding的那条线
        setViewVisible(R.id.line, !showPadding);
        setViewVisible(R.id.line_padding, showPadding);

        return this;
    }

    /**
     * Optional; while it is null, the confirm button only dismisses.
     */
    SingleSureButtonClickListener listener;

    public ToastDialog setOnSingleSureButtonClickListener(SingleSureButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SingleSureButtonClickListener {
        void onSingleSureButtonClick();
    }

    @Override
    protected void onRecycleDialog() {
    }
}
