/*
 * Builds a full-width bottom sheet with a cancel entry and two entries for received and sent
 * records, each record entry wired by its own setter. Every newInstance call makes a new dialog,
 * so there is no shared reference and onRecycleDialog has nothing to clear.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonBusinessDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.commonBase.CommonDialog;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.listener.OnBtnConfirmListener;

public class RedSendRecordDialog extends CommonBusinessDialog<RedSendRecordDialog> {

    protected RedSendRecordDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Cancel is wired at build time and always dismisses. The two record entries have no
        // handler until their setters are called.
        return new CommonDialog.Builder(context)
                .setContentView(R.layout.xy_red_send_record_dialog)
                .setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                })
                .fullWidth()
                .animateFormBottom()
                .setCanceledOnTouchOutside(true)
                .build();
    }

    public static RedSendRecordDialog newInstance(Context context) {
        return new RedSendRecordDialog(context);
    }

    /**
     * A non-null listener gets this dialog and nothing else happens, so it must dismiss the dialog
     * itself if needed. A null listener turns the entry into a plain dismiss.
     */
    public RedSendRecordDialog setReceiveRecordBtnListener(final OnBtnConfirmListener sureOnClickListener) {
        mCommonDialog.setOnclickListener(R.id.tv_receive_records, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOnClickListener != null) {
                    sureOnClickListener.onClick(RedSendRecordDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });

        return this;
    }

    /**
     * Follows the same rule as the received-records setter, applied to the sent-records entry.
     */
    public RedSendRecordDialog setSentRecordBtnListener(final OnBtnConfirmListener sureOnClickListener) {
        mCommonDialog.setOnclickListener(R.id.tv_send_records, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOnClickListener != null) {
                    sureOnClickListener.onClick(RedSendRecordDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });
        return this;
    }

    @Override
    protected void onRecycleDialog() {

    }
}
