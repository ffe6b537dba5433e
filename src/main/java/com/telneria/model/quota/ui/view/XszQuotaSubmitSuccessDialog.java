/*
 * A centred confirmation popup that cannot be closed by touching outside it. Its only interaction
 * is the confirm view, whose click handler is supplied by the caller through
 * setOnSureClickListener.
 */
package com.telneria.model.quota.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telneria.model.quota.R;

import razerdp.basepopup.BasePopupWindow;

public class XszQuotaSubmitSuccessDialog extends BasePopupWindow {
    private TextView mTvConfirm;

    public XszQuotaSubmitSuccessDialog(Context context) {
        super(context);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setPopupGravity(Gravity.CENTER);
        // The lookup depends on the layout that onCreateContentView gave the base constructor.
        mTvConfirm = getContentView().findViewById(R.id.tv_confirm);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.xsz_quota_popwindow_submit_success);
    }

    /**
     * Replaces any earlier listener on the confirm view and returns the dialog for chaining.
     * Nothing shown here dismisses the dialog on that click.
     */
    public XszQuotaSubmitSuccessDialog setOnSureClickListener(View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(listener);
        return this;
    }

}
