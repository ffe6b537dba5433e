/*
 * One Gson instance shared by all calls, as Gson is thread-safe; the Type overload carries generic
 * targets such as lists, which a Class cannot express.
 */
package com.platform.http.code.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson in one place.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
