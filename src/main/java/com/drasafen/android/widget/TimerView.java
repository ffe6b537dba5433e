/*
 * Text view for a verification-code countdown that shows the remaining seconds and then returns to
 * a placeholder. Once posted on handler, countdownRunnable lowers countdownSeconds and reposts
 * itself every second until the count drops below zero. resetCountdown then removes pending posts,
 * makes the view clickable and restores the text and color. Detaching from the window also resets,
 * so no post outlives the view. countdownSeconds is not restored by a reset and must be set again
 * before the next run.
 */
package com.drasafen.android.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.drasafen.android.R;

/**
 * 获取验证码的计时View
 */
public class TimerView extends AppCompatTextView {

    // 倒计时时间
    public int countdownSeconds = 60;
    // 最小宽度，5个数字宽度
    private int minEms = 5;

    //占位文本
    public CharSequence placeholderText;
    // 倒计时
    public Handler handler = new Handler();
    /**
     * Captured at construction and restored on enable and reset.
     */
    private int normalTextColor;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        normalTextColor = getCurrentTextColor();
        setMinEms(minEms);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The minimum width only grows: text longer than the current minimum raises minEms, so an
        // 8-character text sets it to 8, while shorter text never lowers it. Empty text counts as
        // 5.
        int len = TextUtils.isEmpty(text) ? 5 : text.length();
        if (len > minEms) {
            minEms = len;
            setMinEms(minEms);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            setTextColor(normalTextColor);
        } else {
            // A disabled view shows white text.
            setTextColor(getResources().getColor(R.color.white));
        }
        super.setEnabled(enabled);
    }

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public final void run() {
            countdownSeconds--;
            // Starting from 60, the view shows 59 down to 0 over 60 runs, and the next run, with
            // the count at -1, resets.
            if (countdownSeconds < 0) {
                resetCountdown();
            } else {
                setText(String.valueOf(countdownSeconds));
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    /**
     * Removing callbacks first ensures no queued tick can overwrite the placeholder afterwards.
     */
    public final void resetCountdown() {
        handler.removeCallbacks(countdownRunnable);
        setClickable(true);
        setText(TextUtils.isEmpty(placeholderText) ? "获取验证码" : placeholderText);
        setTextColor(normalTextColor);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting here stops pending posts once the view leaves the window.
        resetCountdown();
    }
}
