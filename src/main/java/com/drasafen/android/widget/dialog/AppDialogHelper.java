/*
 * Shows a themed alert dialog in two forms: a title and message with up to two text buttons, or a
 * caller-supplied view above the same two buttons. Each form calls setContentView with its own
 * layout and looks up the button views again, so the fields always refer to the most recently set
 * layout. An empty text hides the matching view. A button whose listener is null dismisses the
 * dialog, while a supplied listener replaces that default. The static screen-size helpers supply
 * the window size as fractions of the display.
 */
package com.drasafen.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasafen.android.R;

public class AppDialogHelper extends Dialog {

    private TextView viewDialogTitle;
    private TextView viewDialogMessage;
    private TextView viewDialogCancel;
    private TextView viewDialogConfirm;
    private LinearLayout contentLayout;


    public AppDialogHelper(Context context) {
        super(context, R.style.DialogStyle);
    }

    public AppDialogHelper(Context context, int theme) {
        super(context, theme);
    }

    protected AppDialogHelper(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Confirm-only dialog: the cancel text is null, so the cancel button is hidden.
     */
    public void showDialog(String message, String confirmText, View.OnClickListener confirmListener) {
        showDialog(message, confirmText, confirmListener, null, null);
    }

    /**
     * No title is passed, so the title view is hidden.
     */
    public void showDialog(String message, String confirmText, View.OnClickListener confirmListener, String cancelText, View.OnClickListener cancelListener) {
        showDialog(null, message, confirmText, confirmListener, cancelText, cancelListener);
    }

    /**
     * Uses the app's ok and cancel strings as the button labels.
     */
    public void showPromptDialog(String title, String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        showDialog(title, message, getContext().getString(R.string.ok), confirmListener, getContext().getString(R.string.cancel), cancelListener);
    }

    /**
     * Resource-id variant; both ids must resolve to strings or getString throws.
     */
    public void showPromptDialog(int titleId, int messageId, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        showDialog(getContext().getString(titleId), getContext().getString(messageId), getContext().getString(R.string.ok), confirmListener, getContext().getString(R.string.cancel), cancelListener);
    }

    public void showDialog(String title, String message, String confirmText, View.OnClickListener confirmListener, String cancelText, View.OnClickListener cancelListener) {
        // The content view is replaced on every call, dropping whatever an earlier call showed, so
        // one instance can be reused with different texts.
        setContentView(R.layout.view_attention_dialog_jh);
        viewDialogTitle = findViewById(R.id.view_dialog_title);
        viewDialogMessage = findViewById(R.id.view_dialog_message);
        viewDialogCancel = findViewById(R.id.view_dialog_cancel);
        viewDialogConfirm = findViewById(R.id.view_dialog_confirm);

        if (TextUtils.isEmpty(title)) {
            viewDialogTitle.setVisibility(View.GONE);
        } else {
            viewDialogTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            viewDialogMessage.setVisibility(View.GONE);
        } else {
            viewDialogMessage.setText(message);
        }
        if (TextUtils.isEmpty(confirmText)) {
            viewDialogConfirm.setVisibility(View.GONE);
        } else {
            viewDialogConfirm.setText(confirmText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            viewDialogCancel.setVisibility(View.GONE);
        } else {
            viewDialogCancel.setText(cancelText);
        }

        // When only one button is visible it gets the bg_2 background. When both are visible, or
        // both are hidden, the paired cancel and confirm backgrounds are used.
        if (viewDialogCancel.getVisibility() == View.VISIBLE && viewDialogConfirm.getVisibility() == View.GONE){
            viewDialogCancel.setBackgroundResource(R.drawable.juhe_common_dialog_confirm_bg_2);
        }else if (viewDialogCancel.getVisibility() == View.GONE && viewDialogConfirm.getVisibility() == View.VISIBLE) {
            viewDialogConfirm.setBackgroundResource(R.drawable.juhe_common_dialog_confirm_bg_2);
        }else {
            viewDialogCancel.setBackgroundResource(R.drawable.juhe_common_dialog_cancel_bg);
            viewDialogConfirm.setBackgroundResource(R.drawable.juhe_common_dialog_confirm_bg);
        }

        viewDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A supplied listener runs instead of dismissing, so it must dismiss the dialog
                // itself if that is wanted.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        viewDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // Fixed size whatever the message length: on a 1080 x 1920 display the window is 810 x 640
        // pixels.
        getWindow().setLayout(getScreenWidth(getContext()) * 3 / 4, getScreenHeight(getContext()) / 3);
        show();
    }

    /**
     * Only swaps the content view; it neither shows the dialog nor wires any buttons.
     */
    public void showViewDialog(View view) {
        setContentView(view);
    }

    /**
     * The cancel listener is null, so the cancel button just dismisses.
     */
    public void showViewDialog(View v, View.OnClickListener confirmListener) {
        showViewDialog(v, getContext().getString(R.string.ok), confirmListener, getContext().getString(R.string.cancel), null);
    }

    /**
     * Unlike showDialog, this does not call show(); it returns the dialog so the caller can show
     * it.
     */
    public AppDialogHelper showViewDialog(View v, String confirmText, View.OnClickListener confirmListener, String cancelText, View.OnClickListener cancelListener) {
        setContentView(R.layout.view_message_dialog_jh);
        viewDialogCancel = findViewById(R.id.view_dialog_cancel);
        viewDialogConfirm = findViewById(R.id.view_dialog_confirm);
        contentLayout = findViewById(R.id.view_dialog_content);

        // Clears any view added by an earlier call before adding the new one; a null view leaves
        // the content area empty.
        contentLayout.removeAllViews();
        if (v != null) {
            contentLayout.addView(v);
        }
        if (TextUtils.isEmpty(confirmText)) {
            viewDialogConfirm.setVisibility(View.GONE);
        } else {
            viewDialogConfirm.setText(confirmText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            viewDialogCancel.setVisibility(View.GONE);
        } else {
            viewDialogCancel.setText(cancelText);
        }

        viewDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });

        viewDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // Width is three quarters of the screen, and the height follows the content.
        getWindow().setLayout(getScreenWidth(getContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        return this;
    }

    /**
     * Reads the default display's metrics through WindowManager; the value is in pixels.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    /**
     * Same lookup as getScreenWidth, returning the height in pixels.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }
}
