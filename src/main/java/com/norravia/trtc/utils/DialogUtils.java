/*
 * Builds Dialogs from inflated layouts using two fluent builders. Builder collects title, content,
 * button texts, colours, listeners and cancelability through chained setters. Its create(Context)
 * inflates a one-button or two-button layout and applies those values. BuilderLoading does the
 * same for a loading layout with optional text. The setters only store values, so they must be
 * called before create, and one builder can create several dialogs with the same settings.
 */
package com.norravia.trtc.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norravia.trtc.R;

public class DialogUtils {

    /**
     * Dialog类
     */
    public static class Builder {

        String title;
        /**
         * 1 selects the single-button layout; any other value, including the default 0, selects
         * the two-button layout.
         */
        int buttons;
        String content;
        String cancelText;
        /**
         * 0, the default, keeps the layout's own colour.
         */
        int cancelTextColor;
        String confirmText;
        int confirmTextColor;
        View.OnClickListener cancelListener;
        /**
         * This listener is the confirm button's only click action. Nothing in create dismisses the
         * dialog, so the listener has to do that.
         */
        View.OnClickListener comfirListener;
        /**
         * Defaults to false, so a dialog built without setCancelable(true) cannot be dismissed
         * with back or an outside touch.
         */
        boolean cancelable;
        /**
         * Each create call overwrites these, so they refer to the views of the last dialog built.
         */
        private TextView mTvTitle;
        private TextView mTvContent;
        private TextView mTvConfirm;
        private TextView mTvCancel;

        public Builder() {
        }
        public Builder setButtons(int buttons) {
            this.buttons = buttons;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }
        public Builder setCancelTextColor(int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }


        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmTextColor(int confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setComfirListener(View.OnClickListener comfirListener) {
            this.comfirListener = comfirListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Dialog create(Context context) {
            Dialog dialog = new Dialog(context);
            View layout;
            LayoutInflater inflater = LayoutInflater.from(context);

            if (buttons == 1) {
                layout = inflater.inflate(R.layout.dialog_single_buttons, null);
                mTvTitle = layout.findViewById(R.id.tv_dialog_title);
                // The content view is looked up, filled and made visible only when
                // EmptyUtils.isEmpty(content) is false.
                if(!EmptyUtils.isEmpty(content)) {
                    mTvContent = layout.findViewById(R.id.tv_dialog_content);
                    mTvContent.setText(content);
                    mTvContent.setVisibility(View.VISIBLE);
                }
                mTvConfirm = layout.findViewById(R.id.tv_dialog_confirm);

                // title and confirmText are applied whether or not they were set, so set them
                // before create.
                mTvTitle.setText(title);
                mTvConfirm.setText(confirmText);
                mTvConfirm.setOnClickListener(comfirListener);

            } else {
                layout = inflater.inflate(R.layout.dialog_double_buttons, null);
                mTvTitle = layout.findViewById(R.id.tv_dialog_title);
                if(!EmptyUtils.isEmpty(content)) {
                    mTvContent = layout.findViewById(R.id.tv_dialog_content);
                    mTvContent.setText(content);
                    mTvContent.setVisibility(View.VISIBLE);
                }

                mTvConfirm = layout.findViewById(R.id.tv_dialog_confirm);
                mTvCancel = layout.findViewById(R.id.tv_dialog_cancel);

                mTvTitle.setText(title);
                mTvCancel.setText(cancelText);
                mTvCancel.setOnClickListener(cancelListener);
                // For example, setCancelTextColor(0xFFFF0000) makes the cancel text red, while
                // leaving it at 0 skips this call.
                if(cancelTextColor!=0)
                    mTvCancel.setTextColor(cancelTextColor);

                mTvConfirm.setText(confirmText);
                mTvConfirm.setOnClickListener(comfirListener);
                if(confirmTextColor!=0)
                    mTvConfirm.setTextColor(confirmTextColor);

            }

            dialog.setCancelable(cancelable);
            // The layout was inflated with a null parent and becomes the dialog's whole content
            // view.
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Builds the loading dialog: the text is optional, and cancelable defaults to false.
     */
    public static class BuilderLoading {

        String loadingText;
        boolean cancelable;
        TextView mTvLoadingText;

        public BuilderLoading setLoadingText(String loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public BuilderLoading setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Dialog create(Context context) {
            Dialog dialog = new Dialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.rtc_dialog_loading, null);
            mTvLoadingText = layout.findViewById(R.id.tv_trc_loading_text);
            // Without loading text, the text view is left as the layout defines it.
            if (!EmptyUtils.isEmpty(loadingText)) {
                mTvLoadingText.setText(loadingText);
                mTvLoadingText.setVisibility(View.VISIBLE);
            }
            dialog.setCancelable(cancelable);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
