package com.telneria.xinyoulib.common;

import android.app.Application;
import android.content.Context;

import com.telneria.xinyoulib.common.utils.GlideUtils;

import com.blankj.utilcode.util.Utils;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;

/**
 * 芯友 IM 库入口：保存应用上下文与环境，初始化平台网络层和各个仓库。
 */
public class XinFriend {
    /**
     * 传给 H5 / 接口参数的页面版本号
     */
    public static String WEBVERSION = "1";
    /**
     * 为 true 时工作消息原文也会分发给 onNotifyWorkMessageResponse
     */
    public static boolean RECEIVE_WORK_MESSAGE_BROADCAST = false;

    private static Context sApplicationContext;

    /**
     * @param environment 环境: 1.本地 2.测试 3.预发 5.本机 其他.生产（地址表在 PlatformManager，由宿主先行初始化）
     * @param clientType  客户端标识
     * @param isDebug     是否打印日志
     */
    public static void init(Context context, int environment, int clientType, boolean isDebug) {
        sApplicationContext = context.getApplicationContext();
        Application application = (Application) sApplicationContext;
        Utils.init(application);
        GlideUtils.init(application);
        XYGlobalVariables.share().saveEnvironment(environment);
        XYInitializeProcessManager.getInstance().initRepository();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
