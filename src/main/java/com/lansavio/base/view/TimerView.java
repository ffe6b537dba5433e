/*
 * Turns a text view into a countdown button: start saves the current label, detaches the click
 * listener and shows a number that a Handler-posted runnable lowers every second from 60. Once the
 * count passes zero, stop restores the label, colour and listener. The overridden
 * setOnClickListener keeps its own copy of the listener so stop can reinstall it. The overridden
 * setText keeps widening the minimum width so the view does not shrink as the text changes.
 */
package com.lansavio.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.lansavio.base.R;
import com.lansavio.base.utils.CheckEmptyUtil;

public class TimerView extends AppCompatTextView {

    private static final int MAX_TIME = 60;//默认60秒

    private int time = MAX_TIME;
    private CharSequence text;//textTips
    private int normalTextColor;//字体颜色
    private int maxLength = 5;//最小宽度
    private Handler handler = new Handler();
    private int countTextRes;//格式化 倒计时文本
    private OnClickListener onClickListener;
    private boolean isAutoRecovery = true;//离开页面时是否恢复正常
    private boolean isCounting = false;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase(context, attrs, defStyleAttr);
    }

    private void initBase(Context context, AttributeSet attrs, int defStyleAttr) {
        setGravity(Gravity.CENTER);
        normalTextColor = getCurrentTextColor();
        setMinEms(maxLength);
    }

    public void setAutoRecovery(boolean isAutoRecovery) {
        this.isAutoRecovery = isAutoRecovery;
    }

    public void setCountTextRes(int countTextRes) {
        this.countTextRes = countTextRes;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The minimum width in ems only grows to the longest text seen, with empty text counting
        // as 5; a 7-character label followed by the 2-digit count keeps 7 ems.
        int textLength = CheckEmptyUtil.isEmpty(text) ? 5 : text.length();
        if (textLength > maxLength) {
            maxLength = textLength;
            setMinEms(textLength);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
        super.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            setTextColor(normalTextColor);
        } else {
            setTextColor(getResources().getColor(R.color.white));
        }
        super.setEnabled(enabled);
    }

    /**
     * 开始倒计时-默认60秒
     */
    public void start() {
        // Dropping any pending tick first keeps a restart from running two countdowns at once.
        handler.removeCallbacks(runnable);
        time = MAX_TIME;
        // The label is saved only when idle; on a restart it would otherwise capture the current
        // number.
        if (!isCounting) {
            text = getText();
        }
        isCounting = true;
        setClickable(false);
        // Calls the superclass directly so the stored listener survives for stop to restore.
        super.setOnClickListener(null);
        updateCountTime();
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 结束倒计时
     */
    public void stop() {
        handler.removeCallbacks(runnable);
        isCounting = false;
        setClickable(true);
        super.setOnClickListener(onClickListener);
        setText(CheckEmptyUtil.isEmpty(text) ? "获取验证码" : text);
        setTextColor(normalTextColor);
    }

    /**
     * 格式化倒计时文本
     */
    private void updateCountTime() {
        if (countTextRes > 0) {
            setText(getContext().getString(countTextRes,time));
        } else {
            setText(String.valueOf(time));
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            --time;
            // From 60 the display reaches 0 after 60 ticks, and the 61st tick stops the countdown.
            if (time < 0) {
                stop();
                return;
            }
            updateCountTime();
            handler.postDelayed(runnable, 1000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here removes pending ticks so the handler does not keep updating a detached
        // view.
        if (isAutoRecovery) {
            stop();
        }
    }
}
