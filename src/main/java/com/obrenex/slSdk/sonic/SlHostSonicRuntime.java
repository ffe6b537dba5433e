/*
 * Ties the Sonic runtime to the host Application; it adds nothing beyond the superclass
 * constructor.
 */
package com.obrenex.slSdk.sonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic 宿主运行环境
 */
public class SlHostSonicRuntime extends SonicRuntime {
    public SlHostSonicRuntime(Application application) {
        super(application);
    }
}
