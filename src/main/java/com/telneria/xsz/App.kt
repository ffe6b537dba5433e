/*
 * Initializes ARouter for every process, then, only when isMainProcess(this) returns true, sets
 * the environment from a resource and starts Bugly.
 */
package com.telneria.xsz

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.base.BaseApplication
import com.tencent.bugly.Bugly

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        if (isMainProcess(this)) {
            // The environment string resource must hold an integer, since toInt throws
            // NumberFormatException on any other text.
            setEnvironment(getString(R.string.environment).toInt())
            //初始化Bugly
            Bugly.init(applicationContext, getString(R.string.tx_bugly_app_id), false)
        }
    }
}
