/*
 * Drives a TextView with Android's CountDownTimer. onTick disables it and shows the whole seconds
 * left. onFinish restores the text captured at construction, re-enables the view and then calls
 * the optional FinishCallBack.
 */
package com.telneria.lib.common.module_base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown on a label: disabled and showing the seconds left while it runs, enabled again at the end.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final CharSequence mText;
    private FinishCallBack mCallBack;

    public interface FinishCallBack {
        void onFinish();
    }

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // The label's text is captured here, so any change made to it while the timer runs is
        // overwritten at finish.
        mText = textView.getText();
    }

    public void setCallBack(FinishCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds up, so 59001 ms shows "60s" and 1000 ms shows "1s".
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText(mText);
        if (mCallBack != null) {
            mCallBack.onFinish();
        }
    }
}
