/*
 * Application subclass that starts ARouter with itself, then sets the network environment from
 * HttpConfig.ENV_NUMBER, once per process start.
 */
package com.telneria.model.login

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.base.BaseApplication
import com.telneria.lib.network.xxp.network.config.HttpConfig

class XszLoginApp:BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this as Application)
        setEnvironment(HttpConfig.ENV_NUMBER)
    }
}
