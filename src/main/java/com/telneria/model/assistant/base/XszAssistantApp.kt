/*
 * Starts the ARouter routing framework after the base application has finished its own setup.
 */
package com.telneria.model.assistant.base

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.base.BaseApplication

class XszAssistantApp : BaseApplication(){

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
    }
}
