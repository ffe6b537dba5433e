// Stand-in for utilcode's bus Gradle plugin (not served, and Maven has no such build step): the plugin registers
// every @BusUtils.Bus method with BusUtils at build time; here a subscriber class registers its methods by hand
// once, before BusUtils.register(subscriber).
package com.blankj.utilcode.util;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class BusPluginRegistry {
    private static final Set<String> REGISTERED_METHODS = new HashSet<>();

    /**
     * The same registration for one method named by hand: @BusUtils.Bus is kept only in the class files
     * (RetentionPolicy.CLASS), where the plugin reads it, so reflection does not see it at run time.
     */
    public static synchronized void registerBus(Class<?> subscriber, String funName, String tag, boolean sticky,
                                                BusUtils.ThreadMode threadMode) {
        if (!REGISTERED_METHODS.add(subscriber.getName() + '#' + funName + '#' + tag)) return;
        for (Method m : subscriber.getDeclaredMethods()) {
            if (!m.getName().equals(funName)) continue;
            Class<?>[] params = m.getParameterTypes();
            BusUtils.registerBus4Test(tag, subscriber.getName(), funName,
                    params.length == 0 ? "" : params[0].getName(), params.length == 0 ? "" : "arg",
                    sticky, threadMode.name(), 0);
            return;
        }
    }
}
