/*
 * A centred popup that shows one of three approval states: loading, passed or failed. Each state
 * setter shows either the status icon or the progress bar, hides the other, updates the text and
 * returns the popup for chaining. The three views are looked up once in the constructor from the
 * layout returned by onCreateContentView.
 */
package com.telneria.model.quota.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telneria.model.quota.R;

import razerdp.basepopup.BasePopupWindow;

public class XszQuotaIntelligentApprovalPopupWindow extends BasePopupWindow {
    ImageView mIvState;
    TextView mTvState;
    ProgressBar mProgressBar;
    public XszQuotaIntelligentApprovalPopupWindow(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // The content view exists by this point because the BasePopupWindow constructor has
        // already built it through onCreateContentView. Any view lookup must come after super.
        mIvState = getContentView().findViewById(R.id.iv_state);
        mTvState = getContentView().findViewById(R.id.tv_state);
        mProgressBar = getContentView().findViewById(R.id.pv_loading);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.xsz_quota_popwindow_intelligent_approval);
    }

    /**
     * Touches the view only when it is GONE. A view that is INVISIBLE is left as it is.
     */
    public void setVisible(View view){
        if(view.getVisibility() == View.GONE){
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(View view){
        if(view.getVisibility() != View.GONE){
            view.setVisibility(View.GONE);
        }
    }

    public XszQuotaIntelligentApprovalPopupWindow setSuccessState(){
        setVisible(mIvState);
        setGone(mProgressBar);
        mIvState.setImageResource(R.mipmap.xsz_quota_icon_intelligent_approval_success);
        // The success text is a literal string, while the failed and loading texts come from
        // string resources.
        mTvState.setText("审批通过");
        return this;
    }


    public XszQuotaIntelligentApprovalPopupWindow setFailedState(){
        setVisible(mIvState);
        setGone(mProgressBar);
        mIvState.setImageResource(R.mipmap.xsz_quota_icon_intelligent_approval_fail);
        mTvState.setText(R.string.xsz_quota_intelligent_approval_fail);
        return this;
    }


    public XszQuotaIntelligentApprovalPopupWindow setLoadState(){
        // Only the loading state hides the icon. The success and failed states hide the progress
        // bar instead.
        setVisible(mProgressBar);
        setGone(mIvState);
        mTvState.setText(R.string.xsz_quota_intelligent_approval_load);
        return this;
    }

}
