/*
 * Shows a draggable window over other apps that counts up seconds and opens RTCActivity when
 * tapped. onCreate adds the window. onBind reads the starting count from the "time" extra and
 * starts a Timer whose task increments the count each second and posts message 0x0110 to a
 * main-looper Handler, which writes the text. The touch listener moves the window by editing the
 * shared wmParams and tells the click listener, through isMove, whether the gesture was a drag.
 * VMContance.isShowFloatWindow is set true when the counter starts and false when onDestroy
 * removes the window.
 */
package com.norravia.trtc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norravia.trtc.R;
import com.norravia.trtc.mvp.RTCActivity;
import com.norravia.trtc.utils.VMContance;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 悬浮窗服务
 */
public class FloatViewService extends Service {

    private View mFloatingLayout;//悬浮按钮的布局
    private WindowManager mWindowManager;//管理窗口的对象
    private WindowManager.LayoutParams wmParams; // 布局的参数
    private LayoutInflater inflater;
    TextView tvtime;
    private int time; //开始时间
    private int timeOffset; // 时间偏移量
    private Timer timer;//计时器

    private boolean isMove;//判断悬浮球是否移动
    private int mStartX, mStartY, mStopX, mStopY;//刚按下时的位置和抬起时的位置
    private int mTouchCurrentX, mTouchCurrentY;//手指移动时的位置
    private int mTouchStartX, mTouchStartY;//手指按下时的位置


    /**
     * This handler is created with the no-argument constructor while the service is instantiated
     * on the main thread, so it binds to the main looper and setTextTime runs where view updates
     * are allowed.
     */
    private Handler myHandele = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x0110:
                    setTextTime();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A missing extra gives a starting count of 0.
        time = intent.getIntExtra("time", 0);
        // The counter and listeners are attached only here, so until a client binds, the window is
        // shown but nothing updates it or reacts to taps.
        initFloating();
        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public FloatViewService getService() {
            return FloatViewService.this;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    //当服务被销毁的时候,移除悬浮的按钮
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks before the window is removed.
        if (timer != null) {
            timer.cancel();
        }
        if (mFloatingLayout != null) {
            //移除悬浮窗口
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
            // Other code reads this flag to learn that the window is gone.
            VMContance.isShowFloatWindow = false;
        }
    }

    //初始化WindowManager
    private void initWindow() {
        // 获取WindowManager服务
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getParams_2();
        // LEFT|TOP makes x and y offsets from the screen's top-left corner, which the drag code
        // relies on when it adds finger deltas to them.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;//让重力位置为左上
        // x starts at the display width, pushing the window to the right edge, and y starts 410 px
        // from the top.
        wmParams.x = mWindowManager.getDefaultDisplay().getWidth();//XY轴初始位置
        wmParams.y = 410;
        inflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = inflater.inflate(R.layout.float_view, null);
        // Adding an overlay window needs the overlay permission to have been granted already;
        // otherwise the window manager rejects the call.
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    private WindowManager.LayoutParams getParams_2() {
        // This line assigns the field as well as returning it, so initWindow and the touch
        // listener share one params object.
        wmParams = new WindowManager.LayoutParams();
        // From Android O apps must use TYPE_APPLICATION_OVERLAY for overlays; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // 设置flag：不可聚焦，窗口外的触摸交给后面的窗口处理
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // 设置窗口的大小
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    public void setTextTime() {
        // The two ints are added before the "" turns the result into a string; for example, time
        // 12 and timeOffset 0 display "12".
        tvtime.setText(time + timeOffset + "");
    }

    //初始化一个悬浮按钮
    private void initFloating() {
        tvtime = (TextView) mFloatingLayout.findViewById(R.id.tv_time);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                time++;
                // The TimerTask runs on the Timer's own thread, so it only bumps the count and
                // hands the view update to myHandele.
                myHandele.sendEmptyMessage(0x0110);
            }
        };
        // The first tick comes after one second, then one tick follows every second.
        timer.schedule(timerTask, 1000, 1000);
        // Shows the starting value at once instead of waiting for the first tick.
        tvtime.setText(time + "");
        VMContance.isShowFloatWindow = true;
        mFloatingLayout.setOnTouchListener(new FloatingListener());
        mFloatingLayout.setOnClickListener(v -> {
            // A drag sets isMove on ACTION_UP, so releasing the window after a drag does not open
            // the meeting.
            if (!isMove) {
                //点击进入Meet
                Intent intent = new Intent(this, RTCActivity.class);
                startActivity(intent);
            }
        });
    }

    //监听悬浮球的拖动位置
    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下时实时刷新
                    // The flag is reset on each press so that a previous drag does not block the
                    // next tap.
                    isMove = false;//先判定为不移动
                    //按下时手指的位置
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    //按下时刚按下位置的Y坐标和X坐标
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE://移动时实时刷新
                    mTouchCurrentX = (int) event.getRawX();//移动时手指的位置
                    mTouchCurrentY = (int) event.getRawY();
                    // Adds the finger's movement since the last event; for example, rawX going
                    // from 300 to 320 shifts wmParams.x by 20.
                    wmParams.x += mTouchCurrentX - mTouchStartX;//更新移动后的位置
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    //移动后当前的位置
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    // Rebasing to the current point keeps each step incremental. Without it, each
                    // delta would be measured from the press point and would be added again on
                    // every event.
                    mTouchStartX = mTouchCurrentX;//从当前位置移开并实时更新位置，
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();//抬起时手指的位置
                    // Compares screen positions at down and up; a difference of 1 px or
                    // more on either axis counts as a move.
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        //考虑到误差，当移动距离大于1时则判定为移动
                        isMove = true;
                    }
                    break;
            }
            // Returning true after a drag consumes ACTION_UP, so the view never performs its
            // click. Returning false on ACTION_DOWN lets the view track the press, so a plain tap
            // still clicks.
            return isMove;//若移动则不触发点击
        }
    }

}
