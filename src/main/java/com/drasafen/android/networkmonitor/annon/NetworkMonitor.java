package com.drasafen.android.networkmonitor.annon;

import com.drasafen.android.networkmonitor.type.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method (one int parameter: the NetType) that NetworkManager calls when the network turns
 * into one of netTypes; a sticky method is also called with the current type when it registers.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMonitor {
    int[] netTypes();

    boolean sticky() default false;

    int threadMode() default ThreadMode.THREADMODE_MAIN;
}
