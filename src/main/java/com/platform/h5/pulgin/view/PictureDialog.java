/*
 * Dialog that shows the xwl_picture_alert_dialog layout with its own theme and window animation;
 * the back key cancels it, but touching outside does not.
 */
package com.platform.h5.pulgin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.platform.h5.pulgin.R;

/**
 * Describe: 不定进度的加载动画
 */
public class PictureDialog extends Dialog {

    public Context context;

    public PictureDialog(Context context) {
        super(context, R.style.xwl_picture_alert_dialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.XwlDialogWindowStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, so its views exist only once show has created the dialog.
        setContentView(R.layout.xwl_picture_alert_dialog);
    }
}
