/*
 * JSON and text helpers built on Gson, plus emoji stripping, digit checks and phone cleanup.
 */
package com.obrenex.slSdk.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * LONG_OR_DOUBLE makes untyped numbers parse as Long when integral and Double otherwise, so
     * {"n":1} yields 1L instead of 1.0.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /**
     * json 对象转 map，整数保持为整数；不是 json 对象时为 null
     */
    public static Map<String, Object> getJsonHashMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON or a non-object such as "[1]" also gives null.
            return null;
        }
    }

    /**
     * json 对象转 map，值都取字符串
     */
    public static HashMap<String, String> fmtStrToMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            // A non-object input throws here and leaves the map empty; the error is only logged.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                // Primitives become their text ("1", "true"), nested objects and arrays their JSON
                // text, and JSON null a null value.
                map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
        }
        return map;
    }

    public static boolean isNumeric(String str) {
        // An optional minus then digits only: "-12" passes, "1.5" and "+1" do not.
        return !TextUtils.isEmpty(str) && str.matches("-?\\d+");
    }

    /**
     * 去掉 emoji 等辅助平面字符
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            // Drops every code point outside the Basic Multilingual Plane and every BMP "other
            // symbol", so "a😀b" becomes "ab".
            if (!Character.isSupplementaryCodePoint(cp) && Character.getType(cp) != Character.OTHER_SYMBOL) {
                sb.appendCodePoint(cp);
            }
            // Advances by one or two chars so a surrogate pair is skipped whole.
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * 去掉号码中的空格、横线和国家码 +86
     */
    public static String formatPhoneNum(String phone) {
        if (phone == null) {
            return null;
        }
        String num = phone.replaceAll("[\\s-]", "");
        // Separators go first, so "+86 123-4567" becomes "+861234567" and then "1234567".
        if (num.startsWith("+86")) {
            num = num.substring(3);
        }
        return num;
    }
}
