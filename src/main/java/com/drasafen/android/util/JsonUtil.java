package com.drasafen.android.util;

import com.google.gson.Gson;

/**
 * Gson in and out; a reply that does not parse gives null.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LoggerUtil.e("JsonUtil.fromJson " + e.getMessage());
            return null;
        }
    }
}
