// Stand-in host for React Native (its JS engine is native and can't run on the JVM; the JS bundle
// is not in the tree). Starting the first root view creates the React context with the native
// modules of the registered packages and tells the listeners; JS calls into a module go through
// ReactContext.callNativeModule, and events sent to JS are kept by the context.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final ReactInstanceManagerBuilder builder;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private ReactApplicationContext context;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) { this.builder = builder; }

    public static ReactInstanceManagerBuilder builder() { return new ReactInstanceManagerBuilder(); }

    public ReactContext getCurrentReactContext() { return context; }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) { listeners.add(listener); }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) { listeners.remove(listener); }

    void createContext() {
        if (context != null) return;
        ReactApplicationContext ctx = new ReactApplicationContext(builder.application);
        ctx.setCurrentActivity(builder.activity);
        for (ReactPackage p : builder.packages) {
            for (NativeModule m : p.createNativeModules(ctx)) ctx.addNativeModule(m);
        }
        context = ctx;
        for (ReactInstanceEventListener l : new ArrayList<>(listeners)) l.onReactContextInitialized(ctx);
    }

    /** The activity now in front becomes the context's current activity. */
    public void onHostResume(Activity activity) {
        builder.activity = activity;
        if (context != null) context.setCurrentActivity(activity);
    }

    /** A destroyed activity that is still the current one is let go. */
    public void onHostDestroy(Activity activity) {
        if (builder.activity == activity) onHostResume(null);
    }

    /** With no JS to take the back press, the current activity handles it. */
    public void onBackPressed() {
        if (context != null && context.getCurrentActivity() != null) context.getCurrentActivity().finish();
    }
}
