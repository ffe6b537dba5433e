/*
 * Single shared wrapper around fastjson for turning JSON text into objects, lists, JSONObject and
 * JSONArray values and back. getInstance creates the one instance lazily; the wrapper holds no
 * other state. Most methods catch parse errors and return a fallback (null, "" or -1) instead of
 * throwing, so callers must tell a fallback apart from real data. parseArray with a key is the
 * exception: it lets fastjson errors propagate.
 */
package com.lansavio.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static JsonUtils instance;

    private JsonUtils() {
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls end up sharing one
     * instance.
     */
    public static JsonUtils getInstance() {
        if (instance == null) {
            synchronized (JsonUtils.class) {
                if (instance == null) {
                    synchronized (JsonUtils.class) {
                        instance = new JsonUtils();
                    }
                }
            }
        }
        return instance;
    }

    public <T> T parseObject(String jsonString, Class<T> clazz) {
        T t = null;
        try {
            t = JSON.parseObject(jsonString, clazz);
        } catch (Exception e) {
            t = null;
            e.printStackTrace();
        }
        return t;
    }

    public <T> T parseObject(String jsonString, Type type) {
        T t = null;
        try {
            t = JSON.parseObject(jsonString, type);
        } catch (Exception e) {
            t = null;
            e.printStackTrace();
        }
        return t;
    }

    public <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        List<T> ts = null;
        try {
            ts = JSON.parseArray(jsonString, clazz);
        } catch (Exception e) {
            ts = null;
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * Pulls one field out of each array element: [{"id":1},{"x":2}] with key "id" gives [1].
     * Elements that are not objects, or that lack the key, are skipped.
     */
    public <T> List<T> parseArray(String jsonString, String key, Class<T> clazz) {
        if (jsonString == null) {
            return null;
        }
        JSONArray array = JSON.parseArray(jsonString);
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object != null) {
                Object jsonObject = object.get(key);
                if (jsonObject != null) {
                    // The cast is unchecked, so each value keeps the type fastjson stored, such as
                    // Integer or JSONObject, and a mismatched T fails only where the caller uses
                    // it.
                    list.add((T) jsonObject);
                }
            }
        }
        return list;
    }

    public String toJSON(Object object) {
        String str = "";
        try {
            str = JSON.toJSON(object).toString();
        } catch (Exception e) {
            str = "";
            e.printStackTrace();
        }
        return str;
    }

    public JSONObject toJSONObject(String jsonString) {
        JSONObject object = null;
        try {
            object = JSONObject.parseObject(jsonString);
        } catch (Exception e) {
            object = null;
        }

        return object;
    }

    public JSONArray toJSONArray(String jsonString) {
        JSONArray array = null;
        try {
            array = JSONObject.parseArray(jsonString);
        } catch (Exception e) {
            array = null;
        }

        return array;
    }

    /**
     * A missing key gives null, while malformed JSON gives "".
     */
    public String getString(String jsonString, String key) {
        String value = null;
        try {
            value = JSONObject.parseObject(jsonString).getString(key);
        } catch (Exception e) {
            value = "";
            e.printStackTrace();
        }
        return value;
    }

    public int getInt(String jsonString, String key) {
        int value = -1;
        try {
            // fastjson's getIntValue returns 0 for a missing key, so 0 may mean absent, while -1
            // means the text failed to parse.
            value = JSONObject.parseObject(jsonString).getIntValue(key);
        } catch (Exception e) {
            value = -1;
            e.printStackTrace();
        }
        return value;
    }
}
