/*
 * Wraps one shared Gson instance that reads a JSON string into a single object or a list of
 * objects and writes an object back to JSON.
 */
package com.telneria.lib.common.module_base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers for the raw answers of the allocation backend.
 */
public class JsonUitls {
    private static final Gson GSON = new Gson();

    public static <T> T toModel(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> toModels(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // A null or blank string gives an empty list instead of a parse error. Any other text must
        // be a JSON array, and each element is read as clazz.
        if (json == null || json.trim().isEmpty()) return list;
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static String modelToStr(Object model) {
        return GSON.toJson(model);
    }
}
