/*
 * Wraps Gson for converting between objects and JSON strings, creating a fresh Gson for each call,
 * so no configuration is shared between methods.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON的解析和封装
 */

public class JsonUtils {

    /**
     * 将对象转换为json字符串
     */
    public static String parseObj2Json(Object object) {
        // A null object gives an empty string rather than the text null; serializing by the
        // runtime class includes fields declared in subclasses.
        if (object == null) {
            return "";
        }
        Gson gson = new GsonBuilder().create();
        return gson.toJson(object, object.getClass());
    }

    /**
     * 将对象转换为json字符串
     */
    public static String parseOriginalObj2Json(Object object) {
        if (object == null) {
            return "";
        }
        // disableHtmlEscaping keeps characters such as <, >, &, = and ' in the output as they are
        // instead of writing them as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(object, object.getClass());
    }

    /**
     * 将json字符串转map
     */
    public static Map<String, Object> parseJson2Map(String json) {
        Gson gson = new GsonBuilder().create();
        JsonReader reader = new JsonReader(new StringReader(json));
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        // Values typed as Object come back as Gson's defaults: JSON numbers become Double, so
        // {"n":1} yields 1.0. json must not be null.
        return gson.fromJson(reader, type);
    }


    /**
     * 将字符串转换成对象
     */
    public static <T> T parseJson2Obj(String jsonStr, com.google.gson.reflect.TypeToken<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, type.getType());
    }

    /**
     * JSON字符串转换为对象实例
     */
    public static <T> T parseJson2Ob(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    /**
     * JSON字符串转换为对象实例
     */
    public static <T> T parseJson2Obj(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

}
