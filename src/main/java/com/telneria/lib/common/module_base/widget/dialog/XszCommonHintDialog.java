/*
 * Builds a two-button hint dialog with a title, a content line, a confirm button and a cancel
 * button, split by a gap view. Callers set it up through the nested Builder, which changes the
 * dialog's views directly and hands back the same dialog from build. The gap between the buttons
 * is shown only while both buttons are visible. Click behaviour comes from whichever listener was
 * set last on each button, and the default cancel click dismisses the dialog.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;

public class XszCommonHintDialog extends XszBaseMvpUrlDialog<CommonPresenter> {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;
    private TextView tvCancel;
    /**
     * Divider between the confirm and cancel buttons; it is kept visible only when both buttons
     * are showing.
     */
    private View viewGap;

    private XszCommonHintDialog(Context context) {
        super(context);
    }

    private XszCommonHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_base_hint;
    }

    @Override
    protected void init() {
        super.init();
        getWindow().setWindowAnimations(R.style.dialog_style_alpha);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        viewGap = findViewById(R.id.view_gap);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        // Default cancel behaviour; any later Builder call that sets a cancel listener replaces
        // it.
        tvCancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Each Builder owns one dialog created in its constructor, and every setter changes that
     * instance at once.
     */
    public static class Builder {
        private XszCommonHintDialog mDialog;

        public Builder(Context context) {
            // Later setters use the view fields straight away, so they depend on init having bound
            // the views while the dialog is constructed.
            mDialog = new XszCommonHintDialog(context);
        }

        public XszCommonHintDialog.Builder showTitle(boolean show) {
            mDialog.tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Switches to one button: the gap and cancel are hidden and confirm gets a fixed label, so
         * a setTvSureText call must come after this one to take effect.
         */
        public XszCommonHintDialog.Builder singleClick() {
            mDialog.viewGap.setVisibility(View.GONE);
            mDialog.tvCancel.setVisibility(View.GONE);
            mDialog.tvSure.setText("我知道了");
            return this;
        }

        public XszCommonHintDialog.Builder showCancelBtn(boolean show) {
            // The gap depends on confirm's visibility at the moment of this call. If confirm is
            // visible and show is true, the gap is VISIBLE; if confirm was hidden earlier, the gap
            // stays GONE.
            mDialog.viewGap.setVisibility(mDialog.tvSure.getVisibility() == View.VISIBLE && show ? View.VISIBLE : View.GONE);
            mDialog.tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public XszCommonHintDialog.Builder showSureBtn(boolean show) {
            // Mirrors showCancelBtn. With cancel visible, showSureBtn(false) hides both the gap
            // and confirm.
            mDialog.viewGap.setVisibility(mDialog.tvCancel.getVisibility() == View.VISIBLE && show ? View.VISIBLE : View.GONE);
            mDialog.tvSure.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public XszCommonHintDialog.Builder setGravity(int gravity) {
            mDialog.getWindow().setGravity(gravity);
            return this;
        }

        public XszCommonHintDialog.Builder setTvTitle(String title) {
            mDialog.tvTitle.setText(title);
            return this;
        }

        public XszCommonHintDialog.Builder setTvContent(String content) {
            mDialog.tvContent.setText(content);
            return this;
        }

        public XszCommonHintDialog.Builder setTvContentGravity(int gravity) {
            mDialog.tvContent.setGravity(gravity);
            return this;
        }

        public XszCommonHintDialog.Builder setTvSureText(String txt) {
            mDialog.tvSure.setText(txt);
            return this;
        }

        public XszCommonHintDialog.Builder setTvCancelText(String txt) {
            mDialog.tvCancel.setText(txt);
            return this;
        }

        /**
         * setOnClickListener replaces the button's previous listener, so this overrides any
         * listener set before it; the last call wins.
         */
        public XszCommonHintDialog.Builder setCancelAndSureDismiss() {
            mDialog.tvCancel.setOnClickListener(view -> mDialog.dismiss());
            mDialog.tvSure.setOnClickListener(view -> mDialog.dismiss());
            return this;
        }

        public XszCommonHintDialog.Builder setCancelDismiss() {
            mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            return this;
        }

        public XszCommonHintDialog.Builder setSureDismiss() {
            mDialog.tvSure.setOnClickListener(view -> mDialog.dismiss());
            return this;
        }

        /**
         * Clicking confirm calls only the listener and does not dismiss. A null listener makes
         * confirm do nothing, which also replaces any earlier dismiss behaviour.
         */
        public XszCommonHintDialog.Builder setSureListener(OnItemClickListener listener) {
            mDialog.tvSure.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(mDialog);
                }
            });
            return this;
        }

        /**
         * Replaces the default dismiss on cancel, so the listener must dismiss the dialog itself
         * if that is wanted.
         */
        public XszCommonHintDialog.Builder setCancelListener(OnItemClickListener listener) {
            mDialog.tvCancel.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(mDialog);
                }
            });
            return this;
        }

        public XszCommonHintDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /**
         * Returns the same instance on every call and does not show it; the caller calls show().
         */
        public XszCommonHintDialog build() {
            return mDialog;
        }

    }

    /**
     * Receives the dialog itself so the handler can read it or dismiss it.
     */
    public interface OnItemClickListener {
        void onItemClick(XszCommonHintDialog dialog);
    }
}
