package com.telneria.lib.common.module_base.manager;

import android.app.Activity;

import com.telneria.lib.common.module_base.base.ibase.IBaseView;

import java.util.Stack;

/**
 * The stack of open screens: BaseView adds itself; back finishes the top one.
 */
public class ViewManager {
    private final Stack<Activity> activityStack = new Stack<>();

    private ViewManager() {
    }

    public static ViewManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ViewManager INSTANCE = new ViewManager();
    }

    public void addView(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes the screen on top and drops it (and any screen already finished) from the stack.
     */
    public void finishView() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    /** The screen on top: a BaseView, which adds itself. */
    public IBaseView topView() {
        return (IBaseView) activityStack.lastElement();
    }

    /** Finishes every screen and ends the process. */
    public void AppExit() {
        finishAllView();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void finishAllView() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
