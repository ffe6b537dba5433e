/*
 * Hooks every activity resume. While RTCActivity.IS_START_STOP is true and the resuming activity's
 * simple name contains neither StartShareActivity nor RTCActivity, each running task whose top
 * activity's class name contains RTCActivity is moved back to the front.
 */
package com.norravia.trtc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;

import com.norravia.trtc.mvp.RTCActivity;

import java.util.List;

public class ProxyInstrumentation extends Instrumentation {

    /** Activity 生命周期的回调 */
    @Override
    public void callActivityOnResume(Activity activity) {
        LogUtils.d("Hook Activity lifecyc");
        //判断是否是分享界面 如果是则不处理
        if(!activity.getClass().getSimpleName().contains("StartShareActivity")){
            //判断会议界面是否打开了
            if(RTCActivity.IS_START_STOP){
                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                // Only the ten most recent tasks are scanned, and newer Android versions limit
                // this list to the app's own tasks.
                List<ActivityManager.RunningTaskInfo> runningTask = activityManager.getRunningTasks(10);
                int size = runningTask.size();
                for (int i = 0; i < size; i++) {
                    if(runningTask.get(i).topActivity.getClassName().contains("RTCActivity")){
                        if(!activity.getClass().getSimpleName().contains("RTCActivity")){
                            LogUtils.d(activity.getClass().getSimpleName());
                            activityManager.moveTaskToFront(runningTask.get(i).id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                        }
                    }
                }
            }
        }
        // Called unconditionally and last, so the resume completes whether or not a task was
        // moved.
        super.callActivityOnResume(activity);
    }


}
