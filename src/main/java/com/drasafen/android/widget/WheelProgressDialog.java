/*
 * Builds a non-cancelable, centered progress dialog from a fixed layout that holds a WheelProgress
 * and a white message line, whose text callers change through setMessage.
 */
package com.drasafen.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drasafen.android.R;

public final class WheelProgressDialog extends Dialog {

    private WheelProgress wheelProgress;
    private TextView messageView;

    public WheelProgressDialog(Context context) {
        this(context, R.style.WheelDialog);
    }

    /**
     * Private, so every instance uses the WheelDialog theme. The window is centered and given an
     * empty bitmap background before the content view is set.
     */
    private WheelProgressDialog(Context context,
                               int themeResId) {
        super(context, themeResId);
        // 窗口居中显示
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // 设置空位图作为窗口背景
        getWindow().setBackgroundDrawable(
                new BitmapDrawable());
        // 不可以取消
        setCancelable(false);

        // Inflated without a parent, so the layout_ attributes on the root of dialog_wheel_jh are
        // not applied.
        View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_wheel_jh, null);
        setContentView(v);

        // 实例化控件，然后进行设置。
        wheelProgress = (WheelProgress) v.findViewById(R.id.wheel);
        wheelProgress.setSpeed(150);
        wheelProgress.setRotate(false);
        wheelProgress.setEnabled(false);

        this.messageView = (TextView) v.findViewById(R.id.message);
        // Placeholder text shown until setMessage is called.
        this.messageView.setText("内容");
        this.messageView.setTextColor(Color.WHITE);
        this.messageView.setTextSize(16);
    }

    public final void setMessage(String message) {
        this.messageView.setText(message);
    }
}
