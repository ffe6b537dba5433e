/*
 * Application subclass that runs the base class setup first, then initializes ARouter so route
 * navigation works across the app.
 */
package com.telneria.model

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.base.BaseApplication

class XszSearchtApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}
