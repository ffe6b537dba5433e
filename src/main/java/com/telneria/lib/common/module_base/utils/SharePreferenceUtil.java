/*
 * Wraps one private SharedPreferences file, opened by name in the constructor. It offers typed
 * reads that fall back to a default, plus writes, single-key removal and clearing.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file.
 */
public class SharePreferenceUtil {
    private final SharedPreferences sp;

    public SharePreferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBooleanValue(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void writeBooleanValue(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but no success result is returned.
        sp.edit().putBoolean(key, value).apply();
    }

    public String getStringValue(String key, String def) {
        return sp.getString(key, def);
    }

    public String getStringValue(String key) {
        // In this overload a missing key reads as an empty string, not null.
        return sp.getString(key, "");
    }

    public void writeStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int def) {
        return sp.getInt(key, def);
    }

    public void writeIntValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void delete(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
