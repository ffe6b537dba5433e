// Stand-in for React Native's context: holds the native modules of the stand-in host, lets a
// caller in JS's place call their @ReactMethod methods (callNativeModule), and keeps the events
// sent to JS through the device event emitter (getEmittedEvents).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private final List<Object[]> emitted = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) { super(base); }

    public void addNativeModule(NativeModule module) { modules.put(module.getName(), module); }

    public Activity getCurrentActivity() { return currentActivity; }

    public void setCurrentActivity(Activity activity) { currentActivity = activity; }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (type == DeviceEventManagerModule.RCTDeviceEventEmitter.class && method.getName().equals("emit")) {
                        emitted.add(args);
                    }
                    return null;
                });
    }

    /** Events sent to JS, as {name, params}, oldest first. */
    public List<Object[]> getEmittedEvents() { return emitted; }

    /** Calls a module's @ReactMethod as JS would. */
    public void callNativeModule(String module, String method, Object... args) throws Exception {
        NativeModule m = modules.get(module);
        for (Method x : m.getClass().getMethods()) {
            if (x.getName().equals(method) && x.isAnnotationPresent(ReactMethod.class) && x.getParameterCount() == args.length) {
                x.invoke(m, args);
                return;
            }
        }
        throw new NoSuchMethodException(module + "." + method);
    }
}
