/*
 * Builds a centered, lightly dimmed dialog with a transparent window background, from a layout
 * that must contain a view with id message. create uses the SDK's circle progress layout, and
 * showProgressDialog also shows the result. An empty or null message hides the message view.
 */
package com.obrenex.slSdk.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrenex.slSdk.R;

public class CircleProgressDialog extends Dialog {
    public CircleProgressDialog(Context context) {
        super(context);
    }

    public CircleProgressDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Only works after a content view holding R.id.message is set, since it looks that view up
     * each time.
     */
    public void setMessage(String message) {
        if (message == null || message.length() == 0) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setVisibility(View.VISIBLE);
            txt.setText(message);
        }
    }

    /**
     * The content view is set before the message lookup, because findViewById searches only the
     * dialog's current content.
     */
    public static CircleProgressDialog createWithLayout(Context context, int layout, CharSequence message,
                                                         boolean cancelable, OnCancelListener cancelListener) {
        CircleProgressDialog dialog = new CircleProgressDialog(context);
        dialog.setTitle("");
        dialog.setContentView(layout);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }

        dialog.setCancelable(cancelable);
        // Touches outside never cancel the dialog; the cancelable flag only governs the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        // This gravity change and the dim below edit the same attributes object, and setAttributes
        // applies both.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 0.2 dims the screen behind the dialog only slightly.
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        // Color 0 is fully transparent, so only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public static CircleProgressDialog showProgressDialog(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        CircleProgressDialog dialog = create(context, message, cancelable, cancelListener);
        dialog.show();
        return dialog;
    }


    public static CircleProgressDialog create(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        return createWithLayout(context, R.layout.slsdk_circle_progress_dialog, message, cancelable, cancelListener);
    }
}
