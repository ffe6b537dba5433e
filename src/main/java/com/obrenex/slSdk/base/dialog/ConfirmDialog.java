/*
 * Two-button confirmation dialog with a title and message, inflated from the SDK's confirm layout
 * and sized to 72 percent of the screen width. Each setter returns the dialog so calls can be
 * chained before show. Button taps are passed to the matching OnButtonClickListener, which must be
 * set for any button that can be tapped. Hiding either button also hides the divider between them.
 */
package com.obrenex.slSdk.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrenex.slSdk.R;
import com.obrenex.slSdk.utils.SlScreenUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentTextView;
    public TextView leftButton;
    public TextView rightButton;
    public View confirmLine;
    public View buttonDivider;

    public OnButtonClickListener leftClickListener;
    public OnButtonClickListener rightClickListener;
    public View contentView;

    public ConfirmDialog(Context context) {
        this(context, true);
    }

    /**
     * The flag goes to setCancelable, so it decides whether the back key can close the dialog.
     */
    public ConfirmDialog(Context context, boolean cancelableOnTouchOutside) {
        super(context, R.style.SLSDKCommonDialogStyle);
        setCancelable(cancelableOnTouchOutside);
        initView(context);
    }

    /**
     * Views are looked up once here and kept in fields, so every setter needs initView to have
     * run, which both constructors ensure.
     */
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.slsdk_confirm_dialog, null);
        titleView = contentView.findViewById(R.id.tv_title);
        contentTextView = contentView.findViewById(R.id.tv_content);
        leftButton = contentView.findViewById(R.id.tv_btn_left);
        rightButton = contentView.findViewById(R.id.tv_btn_right);
        confirmLine = contentView.findViewById(R.id.slsdk_confirm_line);
        buttonDivider = contentView.findViewById(R.id.divider_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 72 percent of the screen and truncated by the cast: a 1080 px screen gives
        // 777.6, which becomes 777 px.
        lp.width = (int)((SlScreenUtils.getScreenWidthPx(getContext())) * 0.72);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public ConfirmDialog setTitleText(CharSequence text) {
        titleView.setText(text);
        return this;
    }

    public ConfirmDialog setContentText(CharSequence text) {
        contentTextView.setText(text);
        return this;
    }

    public ConfirmDialog setLeftText(CharSequence text) {
        leftButton.setText(text);
        return this;
    }

    public ConfirmDialog setRightText(CharSequence text) {
        rightButton.setText(text);
        return this;
    }

    public ConfirmDialog setLeftTextColor(int textColor) {
        leftButton.setTextColor(textColor);
        return this;
    }

    public ConfirmDialog setRightTextColor(int textColor) {
        rightButton.setTextColor(textColor);
        return this;
    }

    public ConfirmDialog setContentTextColor(int textColor) {
        contentTextView.setTextColor(textColor);
        return this;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        contentTextView.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setTitleColor(int textColor) {
        titleView.setTextColor(textColor);
        return this;
    }

    /**
     * One color tints both the line above the buttons and the divider between them.
     */
    public ConfirmDialog setDividerColor(int color) {
        confirmLine.setBackgroundColor(color);
        buttonDivider.setBackgroundColor(color);
        return this;
    }

    /**
     * The divider is re-checked after each visibility change, so it is never left showing beside a
     * single button.
     */
    public ConfirmDialog setLeftVisibility(int visibility) {
        leftButton.setVisibility(visibility);
        updateDividerVisibility();
        return this;
    }

    public ConfirmDialog setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
        updateDividerVisibility();
        return this;
    }

    public ConfirmDialog setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return this;
    }

    public ConfirmDialog setRightClickListener(OnButtonClickListener listener) {
        this.rightClickListener = listener;
        return this;
    }

    public ConfirmDialog setLeftClickListener(OnButtonClickListener listener) {
        this.leftClickListener = listener;
        return this;
    }

    /**
     * The background goes on the inflated root, not on the window.
     */
    public ConfirmDialog setContentBackground(Drawable drawable) {
        if (contentView != null) {
            contentView.setBackground(drawable);
        }
        return this;
    }

    /**
     * The tap is matched by view id. No default action runs, so closing the dialog is left to the
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_left) {
            leftClickListener.onClick(this);
        } else if (v.getId() == R.id.tv_btn_right) {
            rightClickListener.onClick(this);
        }
    }

    /**
     * Gets the dialog itself, so a listener can call dismiss or read its views.
     */
    public interface OnButtonClickListener {
        void onClick(ConfirmDialog dialog);
    }

    /**
     * INVISIBLE still counts as present: the divider hides only when a button is GONE.
     */
    private void updateDividerVisibility() {
        if (leftButton.getVisibility() != View.GONE && rightButton.getVisibility() != View.GONE) {
            buttonDivider.setVisibility(View.VISIBLE);
        } else {
            buttonDivider.setVisibility(View.GONE);
        }
    }

}
