package com.lansavio.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.lansavio.base.R;

/**
 * The progress dialog BaseDelegate shows during requests (dialog_loading): a spinner and a message,
 * "加载中..." by default.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, CharSequence message) {
        super(activity, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        TextView text = findViewById(R.id.mLoadingTextView);
        text.setText(TextUtils.isEmpty(message) ? activity.getString(R.string.dialog_loading) : message);
    }
}
