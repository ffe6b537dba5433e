/*
 * Integer codes that choose the main thread or a background thread, plus a source-retained Mode
 * IntDef so lint limits annotated ints to these two values.
 */
package com.drasafen.android.networkmonitor.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThreadMode {

    /**
     * 主线程
     */
    public static final int THREADMODE_MAIN = 0x0001;

    /**
     * 后台线程
     */
    public static final int THREADMODE_BACKGROUND = 0x0002;

    @IntDef(value = {
            ThreadMode.THREADMODE_MAIN,
            ThreadMode.THREADMODE_BACKGROUND,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

}
