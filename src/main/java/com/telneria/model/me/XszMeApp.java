/*
 * Application class that, after the base setup, starts ARouter routing and calls
 * setEnvironment(2).
 */
package com.telneria.model.me;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.base.BaseApplication;

public class XszMeApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);

        setEnvironment(2);
    }
}
