/*
 * Keeps a process-wide application context for the plugin and sets up FileDownloader. init must
 * run before getContext, which otherwise throws NullPointerException.
 */
package com.platform.h5.pulgin.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

public final class PlatformPulginUtils {
    private PlatformPulginUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application application) {
        // Storing the application-level context means the static field does not keep an activity
        // alive.
        context = application.getApplicationContext();
        FileDownloader.setupOnApplicationOnCreate(application);
    }

    public static String getVersion() {
        return "2.0.0";
    }

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }



}
