/*
 * Runs the quota module as an application: after the base setup it starts ARouter on this app and
 * sets the network environment from HttpConfig.ENV_NUMBER.
 */
package com.telneria.model.quota;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

public class XszQuotaApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        setEnvironment(HttpConfig.ENV_NUMBER);
    }
}
