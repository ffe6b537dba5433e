/*
 * Shows one overlay view above other apps while a screen goes to the background. The view is kept
 * in instance fields, so each manager, including the call subclasses, owns its own window.
 * applyOrShowFloatWindow checks the overlay permission, removes any window this manager still
 * shows, inflates float_view with the application context, adds it, sets the shared VMContance
 * flag and moves the task to the back. setTime writes into the shown view, and dismissWindow
 * removes it. A tap removes it too and restarts the activity class that opened it.
 */
package com.norravia.trtc.widget.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norravia.trtc.R;
import com.norravia.trtc.utils.StrUtils;
import com.norravia.trtc.utils.VMContance;

/**
 * The small window a meeting shrinks to: it shows the meeting's time (or a status) and brings the
 * meeting screen back when tapped. Without the overlay permission the user is sent to grant it
 * and nothing is shown.
 */
public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    private WindowManager mWindowManager;
    private View mFloatView;
    private TextView mTvTime;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean applyOrShowFloatWindow(Activity activity) {
        // Below Android 6 no check is made; from then on, a missing grant opens the system page
        // and returns false without showing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return false;
        }
        // Removing any earlier window first keeps a second call from stacking two views.
        dismissWindow();
        Context app = activity.getApplicationContext();
        mWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        mFloatView = LayoutInflater.from(app).inflate(R.layout.float_view, null);
        mTvTime = mFloatView.findViewById(R.id.tv_time);
        // Only the class is kept, not the activity, so the tap listener holds no reference to it.
        Class<?> screen = activity.getClass();
        mFloatView.setOnClickListener(v -> {
            dismissWindow();
            Intent intent = new Intent(app, screen);
            // REORDER_TO_FRONT brings an existing instance of that activity forward instead of
            // starting another; NEW_TASK is needed because the start comes from the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            app.startActivity(intent);
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.TOP;
        mWindowManager.addView(mFloatView, params);
        VMContance.isShowFloatWindow = true;
        activity.moveTaskToBack(true);
        return true;
    }

    public void setTime(long second) {
        setTime(second, null);
    }

    /** The status (e.g. waiting for an answer) when given, else the elapsed time. */
    public void setTime(long second, String status) {
        // Without a shown window the text view is null and the call does nothing.
        if (mTvTime != null) {
            mTvTime.setText(status != null ? status : StrUtils.formattedTime(second));
        }
    }

    public void dismissWindow() {
        if (mFloatView != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
            mTvTime = null;
            VMContance.isShowFloatWindow = false;
        }
    }
}
