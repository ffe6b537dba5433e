// Stand-in for React Native's type of JS modules called from Java.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
