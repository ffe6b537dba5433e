/*
 * Application class for the goout module that initializes ARouter after the base application
 * setup.
 */
package com.telneria.model.goout.base

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.base.BaseApplication

class XszGooutApp:BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}
