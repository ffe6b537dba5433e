/*
 * Provides the process's Application without needing a Context passed in. It reads the Application
 * from framework classes through reflection and caches it in a static field, and every resource
 * helper goes through it.
 */
package com.norravia.trtc.utils;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 获取全局ApplicationContext上下文对象
 */
public class AppGlobal {

    private static Application mCurrentApplication;

    /**
     * 反射获取Appliaction对象
     */
    public static Application getApplication(){

        if(null == mCurrentApplication){

            try {
                // Tries ActivityThread.currentApplication first and falls back to
                // AppGlobals.getInitialApplication when that returns null. Any reflection failure
                // is logged and leaves the field null, so the lookup runs again on the next call.
                mCurrentApplication = (Application)Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if(null == mCurrentApplication){
                    mCurrentApplication = (Application)Class.forName("android.app.AppGlobals")
                            .getMethod("getInitialApplication").invoke(null);
                }

            } catch (Exception e) {
                LogUtils.d("反射Appliction对象失败");
            }
        }
        return mCurrentApplication;
    }

    public static Resources getResources() {
        // When getApplication returns null this line throws NullPointerException, and so do the
        // three helpers below.
        return getApplication().getResources();
    }

    public static String getStringResource(int resId) {
        return getResources().getString(resId);
    }

    public static int getColorResource(int resId) {
        return getResources().getColor(resId);
    }

    public static Drawable getDrawableResource(int resId) {
        return getResources().getDrawable(resId);
    }
}
