// Stand-in for utilcode's bus Gradle plugin (not served, and Maven has no such build step): the plugin registers
// every @BusUtils.Bus method with BusUtils at build time; here a subscriber class registers its own methods once,
// before BusUtils.register(subscriber).
package com.blankj.utilcode.util;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class BusPluginRegistry {
    private static final Set<Class<?>> REGISTERED = new HashSet<>();

    public static synchronized void registerBuses(Class<?> subscriber) {
        if (!REGISTERED.add(subscriber)) return;
        for (Method m : subscriber.getDeclaredMethods()) {
            BusUtils.Bus bus = m.getAnnotation(BusUtils.Bus.class);
            if (bus == null) continue;
            Class<?>[] params = m.getParameterTypes();
            BusUtils.registerBus4Test(bus.tag(), subscriber.getName(), m.getName(),
                    params.length == 0 ? "" : params[0].getName(), params.length == 0 ? "" : "arg",
                    bus.sticky(), bus.threadMode().name(), bus.priority());
        }
    }
}
