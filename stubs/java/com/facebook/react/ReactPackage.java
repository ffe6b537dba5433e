// Stand-in for React Native (react-android needs its native JS engine, which can't run on the JVM):
// a package hands its native modules to the stand-in host.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
