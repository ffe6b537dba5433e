package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, one at a time: a new text replaces the one still showing.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private Toast mToast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
