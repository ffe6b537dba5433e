/*
 * Wraps the default MMKV instance behind one shared instance, with string, boolean and
 * integer-pair accessors.
 */
package com.telneria.xinyoulib.common.utils;

import android.util.Pair;

import com.tencent.mmkv.MMKV;

/**
 * IM 的键值存储（草稿、图片尺寸、红包已领取等），存在 MMKV 默认实例里。
 * Pair 以 "first,second" 存。
 */
public class MmkvUtil {
    private static final MmkvUtil INSTANCE = new MmkvUtil();

    public static MmkvUtil getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    /**
     * Returns null when the key is absent; otherwise it splits the stored text at the comma, so
     * "120,80" comes back with first 120 and second 80.
     */
    public Pair<Integer, Integer> getPair(String key) {
        String value = MMKV.defaultMMKV().decodeString(key, null);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        return new Pair<>(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
    }

    public void putPair(String key, Pair<Integer, Integer> value) {
        // Stored as first, a comma, then second, which is the form getPair parses.
        MMKV.defaultMMKV().encode(key, value.first + "," + value.second);
    }
}
