// Stand-in for React Native's base of native modules.
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule() { this(null); }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) { this.reactContext = reactContext; }

    public Map<String, Object> getConstants() { return null; }

    /**
     * Without a context this stub returns null, unlike React Native, which fails an assertion.
     */
    protected final ReactApplicationContext getReactApplicationContext() { return reactContext; }

    protected final Activity getCurrentActivity() { return reactContext.getCurrentActivity(); }
}
