package com.norravia.trtc.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * 项目处理异常抓取
 */
public class UnCatchExceptionHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Single eager instance. init must run before it handles anything, and it then replaces the
     * default handler for every thread in the process.
     */
    private static UnCatchExceptionHandler exceptionHandler = new UnCatchExceptionHandler();
    private Context mContext;       //程序的Context对象
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    Dialog errorDialog;

    public static UnCatchExceptionHandler get() {
        return exceptionHandler;
    }

    /**
     * 初始化
     */
    public void init(Context ctx) {
        //设置系统默认的异常处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        //获取Context，方便内部使用
        mContext = ctx;
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // Logs the message, which may be null, then passes the error on to the previous default
        // handler.
        LogUtils.d(ex.getMessage());
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
