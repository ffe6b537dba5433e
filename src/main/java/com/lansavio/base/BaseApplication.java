/*
 * Keeps a lazily created process-wide instance that holds the Application passed to onCreate and
 * an optional BaseConfigInterceptor. getContext returns null and toMain does nothing until these
 * are set. Configuration changes are passed on through the default EventBus.
 */
package com.lansavio.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import com.lansavio.base.base.BaseConfigInterceptor;

import org.simple.eventbus.EventBus;

public class BaseApplication {
    protected static BaseApplication instance;

    /**
     * Creates the instance on first call while holding the class lock, so concurrent first calls
     * share one object.
     */
    public static BaseApplication getInstance() {
        synchronized (BaseApplication.class){
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
            return instance;
        }
    }

    private Application application;

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        // Returns null until onCreate has stored an application.
        if (application == null) {return null;}
        return getApplication().getApplicationContext();
    }

    private BaseConfigInterceptor baseConfigInterceptor;

    public void onCreate(Application application) {
        this.application = application;

        // 设置空的VmPolicy，不检测文件Uri暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Fires for every configuration change, not only night-mode switches, and posts an empty
        // string under the NightModeChanged tag.
        EventBus.getDefault().post("", "NightModeChanged");
    }

    /**
     * 注册Config
     */
    public void registerConfig(BaseConfigInterceptor baseConfigInterceptor) {
        this.baseConfigInterceptor = baseConfigInterceptor;
    }

    public BaseConfigInterceptor getBaseConfigInterceptor() {
        return baseConfigInterceptor;
    }

    public void toMain(Activity mActivity) {
        // Without a registered interceptor, the call is silently ignored.
        if (getBaseConfigInterceptor() == null) {return;}
        getBaseConfigInterceptor().toMain(mActivity);
    }

}
