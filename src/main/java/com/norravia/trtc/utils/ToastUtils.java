/*
 * Shows toasts against the application context, bottom-centred and raised by 350 pixels. The
 * (Context/Activity, String) overloads first log in debug mode and filter the text through
 * StrUtils.formatMsg. make shows the toast on the calling thread. makeUiThread posts the toast to
 * the main-thread executor. makeReset throttles repeated toasts using a static flag and a
 * main-looper Handler.
 */
package com.norravia.trtc.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.arch.core.executor.ArchTaskExecutor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Toast提示
 */

public class ToastUtils {
    /**
     * This is the throttle gate for makeReset: it is false for 5 seconds after a toast is shown
     * and is set back to true on the main thread.
     */
    private static boolean reset = true;
    /**
     * Bound to the main thread's Looper, so the first use may come from any thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The context argument is unused; the toast is always built from the application context.
     */
    public static void make(Context context, String msg) {
        if (VMContance.IS_DEBUG) {
            LogUtils.d(msg);
        }
        if (msg != null) {
            make(StrUtils.formatMsg(msg), Toast.LENGTH_SHORT);
        }
    }

    public static void makeUiThread(Activity context, String msg) {
        if (VMContance.IS_DEBUG) {
            LogUtils.d("makeUiThread:" + msg);
        }
        if (msg != null) {
            makeUiThread(StrUtils.formatMsg(msg), Toast.LENGTH_SHORT);
        }
    }
    /**
     * Same as makeUiThread(Activity, String) but with the long duration, and it logs under the
     * same "makeUiThread:" prefix.
     */
    public static void makeLongUiThread(Activity context, String msg) {
        if (VMContance.IS_DEBUG) {
            LogUtils.d("makeUiThread:" + msg);
        }
        if (msg != null) {
            makeUiThread(StrUtils.formatMsg(msg), Toast.LENGTH_LONG);
        }
    }

    public static void make(String msg, @Duration int time) {
        Toast toast = Toast.makeText(AppGlobal.getApplication(), msg, time);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);
        toast.setText(msg);
        toast.show();
    }

    public static void make(String msg) {
        Toast toast = Toast.makeText(AppGlobal.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);
        toast.setText(msg);
        toast.show();
    }
    public static void makeReset(String msg) {

        // A call made while reset is false is dropped silently rather than queued.
        if (reset) {
            Toast toast = Toast.makeText(AppGlobal.getApplication(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);
            toast.setText(msg);
            toast.show();
            reset = false;
            handler.postDelayed(()-> {
                reset = true;
                // This clears every pending callback on the shared handler, not just this one.
                handler.removeCallbacksAndMessages(null);
            },5000);
        }
    }

    public static void makeUiThread(String msg, @Duration int time) {
        // The toast work is posted to the main thread, so this can be called from a background
        // thread; the toast then appears asynchronously.
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
            Toast toast = Toast.makeText(AppGlobal.getApplication(), msg, time);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 350);
            toast.setText(msg);
            toast.show();
        });
    }

    /**
     * Limits the duration arguments to the two Toast length constants, and is checked only by
     * lint.
     */
    @IntDef({Toast.LENGTH_SHORT, Toast.LENGTH_LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

}
