/*
 * Application startup: runs base setup, initializes ARouter for this app, then calls
 * setEnvironment with 2.
 */
package com.telneria.model.home

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.base.BaseApplication

class HomeApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        setEnvironment(2)
    }
}
