// Stand-in for React Native's Arguments: maps and arrays kept in Java collections.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;

public class Arguments {
    /**
     * React Native gives native-backed collections here, while these are plain Java HashMap and
     * ArrayList subclasses.
     */
    public static WritableMap createMap() { return new JavaOnlyMap(); }

    public static WritableArray createArray() { return new JavaOnlyArray(); }

    public static class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
        public void putString(String key, String value) { put(key, value); }
        public void putInt(String key, int value) { put(key, value); }
        public void putDouble(String key, double value) { put(key, value); }
        public void putBoolean(String key, boolean value) { put(key, value); }
        public void putArray(String key, ReadableArray value) { put(key, value); }
        public HashMap<String, Object> toHashMap() { return new HashMap<>(this); }
    }

    public static class JavaOnlyArray extends ArrayList<Object> implements WritableArray {
        public void pushString(String value) { add(value); }
        public void pushMap(ReadableMap value) { add(value); }
        public ReadableMap getMap(int index) { return (ReadableMap) get(index); }
    }
}
