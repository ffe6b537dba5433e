/*
 * Holds one process-wide Context in a static field; getApplication returns null until initContext
 * has been called.
 */
package com.telneria.lib.network.xxp.config;

import android.content.Context;

public class ContextConfig {

    public static Context sApplication;

    public static void initContext(Context application) {
        ContextConfig.sApplication = application;
    }

    public static Context getApplication() {
        if (sApplication != null) {
            return sApplication;
        } else {
            return null;
        }
    }

}
