// Stand-in for React Native's native module type.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
