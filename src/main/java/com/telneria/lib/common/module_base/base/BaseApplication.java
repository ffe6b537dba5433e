/*
 * Sets up process-wide state at startup: static Handlers for the main thread and a background
 * HandlerThread in every process, and, in the main process only, the scanner display, LitePal, the
 * network context, the file downloader, the saved refresh token and an activity lifecycle
 * callback. Environment-specific setup lives in setEnvironment, which onCreate does not call, so
 * whoever knows the environment must call it.
 */
package com.telneria.lib.common.module_base.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.multidex.MultiDexApplication;

import com.telneria.lib.common.module_base.bean.response.XszToken;
import com.telneria.lib.common.module_base.entity.ActivityLifecycleCallbacksImpl;
import com.telneria.lib.common.module_base.otherbusiness.XszAppInitOtherBusinessUtils;
import com.telneria.lib.common.module_base.otherbusiness.XszBusinessClientIdAndUrl;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.config.ContextConfig;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.liulishuo.filedownloader.FileDownloader;
import com.platform.http.code.PlatformManager;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.litepal.LitePal;

/**
 * @Desc: 基类Application
 */
public class BaseApplication extends MultiDexApplication {

    /**
     * Both static handlers are assigned in onCreate, so they are null until the application object
     * has been created.
     */
    public static Handler mMainThreadHandler;//提供给程序中所有的类使用Handler的，避免频繁创建和销毁Handler。
    public static Handler mThreadHandler;
    private ActivityLifecycleCallbacksImpl mActivityLifecycleCallbacks = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;


        mMainThreadHandler = new Handler(Looper.getMainLooper());//Handler和Looper在同一个线程中

        // Background-priority thread whose Looper backs mThreadHandler; it has to be started
        // before getLooper, which waits until the looper exists.
        HandlerThread handlerThread = new HandlerThread(BaseApplication.class.getSimpleName(), android.os.Process.THREAD_PRIORITY_BACKGROUND);//子线程，
        handlerThread.start();//子线程创建完成

        mThreadHandler = new Handler(handlerThread.getLooper());//需要传递一个Looper对象，该对象就是Handler在子线程进行创建

        // The handlers are made in every process, but library setup runs only when this process
        // name equals the package name.
        if (isMainProcess(this)) {

            ZXingLibrary.initDisplayOpinion(this);
            //数据库初始化
            LitePal.initialize(this);

            //工具类初始化
            ContextConfig.initContext(this);

            //下载工具初始化
            FileDownloader.setupOnApplicationOnCreate(this);

            //数据初始化
            initLitePalData();

            //加入生命周期管理
            initBackgroundCallBack();
        }

    }

    /**
     * Configures storage, base URL, client id and URL data, the platform manager and other
     * business setup for one environment code.
     */
    public void setEnvironment(int env){
        //MMKV初始化
        initMMKV(env);
        // 网络请求服务区初始化
        HttpConfig.initBaseUrl(env);
        //用于初始化 与业务相关的基础数据   如  设备ID  ，全局URL 等
        XszBusinessClientIdAndUrl.initAll(env);
        //平台(H5插件、IM请求头)的用户与token
        PlatformManager.getInstance().init(this, env, false, CommonUtils::squeezelogOut);

        XszAppInitOtherBusinessUtils.getInstall(this).init(env);

    }

    /**
     * 读取数据库数据
     */
    private void initLitePalData() {
        // LitePal.initialize in onCreate must run before this query; the newest saved token seeds
        // the in-memory refresh token, and an empty table leaves the cache as it was.
        XszToken token = LitePal.findLast(XszToken.class);

        if (token != null) {
            /*刷新之前的token*/
            RunMemoryCache.getInstance().setRefreshToken(token.refresh_token);

        }

    }

    /**
     * 初始化MMKV 根据环境
     *
     * @param env 当前app环境
     */
    private void initMMKV(int env) {
        String data = getFilesDir().getPath();

        // Each environment gets its own MMKV root, e.g. env 2 gives filesDir/data/xsz_test/; any
        // value other than 1 to 4 leaves the root at the files directory itself.
        if (env == 1) {
            data = data + "/data/xsz_dev/";
        } else if (env == 2) {
            data = data + "/data/xsz_test/";

        } else if (env == 3) {
            data = data + "/data/xsz_beta/";

        } else if (env == 4) {
            data = data + "/data/xsz_online/";

        }

        MMKV.initialize(data);

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private static BaseApplication mApplication;

    public static BaseApplication getContext() {
        return mApplication;
    }

    protected static boolean isMainProcess(Context context) {
        String curProcessName = getCurProcessName(context);
        String mainProcessName = context.getPackageName();
        // If no running process matches the current pid, curProcessName is null and equals returns
        // false, so the process counts as non-main.
        return mainProcessName.equals(curProcessName);
    }


    private static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses())
            if (appProcess.pid == pid) return appProcess.processName;
        return null;
    }

    private void initBackgroundCallBack() {
        // The null check keeps the callback from being registered a second time if this runs
        // again.
        if (mActivityLifecycleCallbacks == null) {
            mActivityLifecycleCallbacks = new ActivityLifecycleCallbacksImpl();
            registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        }
    }


}
