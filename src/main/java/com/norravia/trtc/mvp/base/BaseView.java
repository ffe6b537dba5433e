/*
 * Base activity for the MVP screens. onCreate restarts RTC when either server URL is empty,
 * obtains and binds the presenter, builds three non-cancelable loading dialogs, adjusts the bars
 * and creates the main Handler. The show and dismiss methods post their dialog work to the UI
 * thread and use that Handler for delayed show and auto-dismiss. onResume brings an active meeting
 * task to the front, and onDestroy unbinds the presenter and cancels any pending dialog runnables.
 * Subclasses supply the presenter, the action-bar flag and the contract.
 */
package com.norravia.trtc.mvp.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.norravia.trtc.core.RTC;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.utils.DialogUtils;
import com.norravia.trtc.utils.EmptyUtils;
import com.norravia.trtc.utils.LogUtils;
import com.norravia.trtc.utils.ProxyInstrumentation;
import com.norravia.trtc.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class BaseView<P extends BasePresenter, CONTRACT> extends AppCompatActivity {
    public P p;
    public Dialog loading;
    public Dialog netbedLoading;
    public Dialog socketReConnectionLoading;
    private Handler mMainHandler;
    /**
     * Posted by showLoading to run 3000 ms later, so the dialog appears only if dismissLoading has
     * not cancelled it first.
     */
    private Runnable mLoadingTimeoutRunnable = () -> loading.show();
    /**
     * Posted alongside the show, at 3000 * 3 = 9000 ms, so a loading dialog that was never
     * dismissed closes itself.
     */
    private Runnable mLoadingTimeoutDismissRunnable = this::dismissLoading;

    /**
     * Auto-dismisses the poor-network dialog 2000 * 3 = 6000 ms after its latest show.
     */
    private Runnable mNetBedLoadingTimeoutRunnable = this::dissmissNetbedLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RTC restart happens before the presenter is created, so the presenter starts with
        // the URLs already reset.
        if (EmptyUtils.isEmpty(RTC.getRTCBaseURL()) || EmptyUtils.isEmpty(RTC.getRTCWebSocketURL())) {
            RTC.restartRTC(this);
        }
        p = getPresenter();
        loading = new DialogUtils.BuilderLoading().setCancelable(false).create(this);
        WindowManager.LayoutParams layoutParams = loading.getWindow().getAttributes();
        // A dimAmount of 0 keeps the screen behind the loading dialog from darkening.
        layoutParams.dimAmount = 0.f;
        loading.getWindow().setAttributes(layoutParams);
        netbedLoading = new DialogUtils.BuilderLoading().setLoadingText("网络不佳").setCancelable(false).create(this);
        socketReConnectionLoading = new DialogUtils.BuilderLoading().setLoadingText("正在重连...").setCancelable(false).create(this);
        // getPresenter may return null; in that case no binding happens, and onDestroy skips
        // unbinding as well.
        if (p != null) {
            p.bindView(this);
        }
        // This branch runs only when isHideActionBar() returns false: it hides the support action
        // bar and applies dark status icons and the status-bar colour.
        if (!isHideActionBar()) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            ScreenUtils.setDarkStatusIcon(getWindow(), true);
            ScreenUtils.setWindowStatusBarColor(this);
        }

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread. It is created last, so the dialog methods cannot be used before onCreate
        // finishes.
        mMainHandler = new Handler();
    }

    /**
     * Replaces ActivityThread's mInstrumentation, obtained through currentActivityThread(), with a
     * ProxyInstrumentation via reflection. Any reflection failure is only printed, and the field
     * stays as it was.
     */
    public void hookActivityThread() {
        Field field;
        try {
            field = Class.forName("android.app.ActivityThread").getDeclaredField("mInstrumentation");

            Object activityThread = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread").invoke(null);

            field.setAccessible(true);

            field.set(activityThread, new ProxyInstrumentation());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果当前会议室中
        if (RTCActivity.IS_START_STOP) {
            //将会议界面所在的任务移到前台
            ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans up to 10 running tasks. Every task whose top activity class name contains
            // "RTCActivity" is moved to the front, unless this activity's own simple name contains
            // it.
            List<ActivityManager.RunningTaskInfo> infolist = mActivityManager.getRunningTasks(10);
            for (int i = 0; i < infolist.size(); i++) {
                boolean isRtcActivity = infolist.get(i).topActivity.getClassName().contains("RTCActivity");
                if (isRtcActivity) {
                    if (!this.getClass().getSimpleName().contains("RTCActivity")) {
                        LogUtils.d(this.getClass().getSimpleName());
                        mActivityManager.moveTaskToFront(infolist.get(i).id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.unBindView();
        }
        // Cancels every pending show and dismiss so none of them runs against this destroyed
        // activity's dialogs.
        mMainHandler.removeCallbacks(mLoadingTimeoutRunnable);
        mMainHandler.removeCallbacks(mNetBedLoadingTimeoutRunnable);
        mMainHandler.removeCallbacks(mLoadingTimeoutDismissRunnable);
    }

    /**
     * 展示进度条
     */
    public void showLoading() {
        // The dialog is not shown immediately: it is scheduled to appear at 3000 ms and to close
        // at 9000 ms. A dismissLoading call within 3 s cancels both, so quick requests never flash
        // it.
        if (!EmptyUtils.isEmpty(loading) && !loading.isShowing()) {
            runOnUiThread(() -> {
                try {
                    mMainHandler.postDelayed(mLoadingTimeoutRunnable, 3000);
                    mMainHandler.postDelayed(mLoadingTimeoutDismissRunnable, 3000 * 3);
                } catch (Exception e) {
                }

            });
        }
    }

    /**
     * 隐藏进度条
     */
    public void dismissLoading() {
        // Cancellation is posted to the UI thread; the dialog is dismissed separately, and only if
        // it is already showing.
        runOnUiThread(() -> {
            if (mLoadingTimeoutRunnable != null) {
                mMainHandler.removeCallbacks(mLoadingTimeoutRunnable);
            }
            if (mLoadingTimeoutDismissRunnable != null) {
                mMainHandler.removeCallbacks(mLoadingTimeoutDismissRunnable);
            }

        });
        if (!EmptyUtils.isEmpty(loading) && loading.isShowing()) {
            runOnUiThread(() -> {
                try {
                    loading.dismiss();
                } catch (Exception e) {
                }
            });
        }
    }

    public void showNetbedLoading() {
        if (!EmptyUtils.isEmpty(netbedLoading) && !netbedLoading.isShowing()) {
            runOnUiThread(() -> {
                try {
                    netbedLoading.show();
                    // Removing the old timer before posting keeps one 6000 ms countdown pending,
                    // restarted by each show.
                    mMainHandler.removeCallbacks(mNetBedLoadingTimeoutRunnable);
                    mMainHandler.postDelayed(mNetBedLoadingTimeoutRunnable, 2000 * 3);
                } catch (Exception e) {
                }

            });
        }
    }

    public void dissmissNetbedLoading() {
        if (!EmptyUtils.isEmpty(netbedLoading) && netbedLoading.isShowing()) {
            runOnUiThread(() -> {
                try {
                    netbedLoading.dismiss();
                } catch (Exception e) {
                }

            });
        }
    }

    public void showSocketReConnectionLoading() {
        if (!EmptyUtils.isEmpty(socketReConnectionLoading) && !socketReConnectionLoading.isShowing()) {
            runOnUiThread(() -> {
                try {
                    // This dialog has no timer; it stays up until dismissSocketReConnectionLoading
                    // is called.
                    socketReConnectionLoading.show();
                } catch (Exception e) {
                }

            });
        }
    }

    public void dismissSocketReConnectionLoading() {
        if (!EmptyUtils.isEmpty(socketReConnectionLoading) && socketReConnectionLoading.isShowing()) {
            runOnUiThread(() -> {
                try {
                    socketReConnectionLoading.dismiss();
                } catch (Exception e) {

                }
            });
        }
    }

    /**
     * Called once in onCreate, before bindView, and the result is stored in p.
     */
    public abstract P getPresenter();
    public abstract boolean isHideActionBar();

    public abstract CONTRACT getContract();
}
