/*
 * Holds one Gson built at class load and passes fromJson and toJson straight to it, plus an isJson
 * check. The Gson has a lenient String adapter, so String fields come back as empty strings
 * instead of null or an error. It also has a collection adapter factory built from GsonBuilder's
 * instance creators, which are read through reflection.
 */
package com.telneria.xinyoulib.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * Explain：Gson封装工具
 * Encapsulation tool
 */
public class GsonUtils {

    /**
     * Built once in the static block and shared by every call; Gson instances may be used from
     * several threads.
     */
    private static Gson mGson;

    /**
     * Reads a JSON null, an object, array or boolean (skipped whole), and any read failure, as an
     * empty string. Write errors are printed and swallowed.
     */
    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        // A null String is written as a JSON null rather than skipped.
        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            try {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Numbers are read through nextString as their text, so 12 becomes "12".
        @Override
        public String read(JsonReader reader) {
            try {
                // Returns "" instead of null, so a JSON null never leaves a String field null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                JsonToken token = reader.peek();
                if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY
                        || token == JsonToken.BOOLEAN) {
                    // The whole nested value is skipped, so a field holding {"a":1} reads as ""
                    // and reading goes on.
                    reader.skipValue();
                    return "";
                }
                return reader.nextString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    };

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered before create(), so every String, including collection elements, goes through
        // STRING.
        gsonBuilder.registerTypeAdapter(String.class, STRING);
        //通过反射取得 GsonBuilder 的 instanceCreators，注册集合类型的适配器工厂
        try {
            // Reads the builder's private instanceCreators map so the collection factory builds
            // collections the same way the builder would.
            Field factories = gsonBuilder.getClass().getDeclaredField("instanceCreators");
            factories.setAccessible(true);
            Map instanceCreators = (Map) factories.get(gsonBuilder);
            gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            // If the reflection fails, the error is printed and the Gson is still created without
            // the extra factory.
            e.printStackTrace();
        }
        mGson = gsonBuilder.create();
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        return mGson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return mGson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return mGson.toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return mGson.toJson(src, typeOfSrc);
    }

    public static String toJson(JsonElement jsonElement) {
        return mGson.toJson(jsonElement);
    }

    /**
     * 验证字符串是否为json对象格式字符串
     */
    public static boolean isJson(String jsonStr) {
        // A null or empty string gives false without parsing.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        } else {
            try {
                // Only a JSON object passes; an array such as "[1]" makes JSONObject throw, so it
                // gives false.
                new JSONObject(jsonStr);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
