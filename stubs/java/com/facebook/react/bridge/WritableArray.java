// Stand-in for React Native's array written to JS.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);
    void pushMap(ReadableMap value);
}
