/*
 * Static wrapper over one private SharedPreferences file chosen by init; init must run before any
 * get or put, since each method uses the stored preferences. Writes use apply, so they return at
 * once and reach disk later, while reads already see the new value.
 */
package com.platform.http.code.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The platform's key-value store (one SharedPreferences file).
 */
public class Remember {
    private static SharedPreferences sPreferences;

    public static void init(Context context, String name) {
        sPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }
}
