/*
 * Keeps page-supplied key/value data in the static LOCAL_JSON_DATA map and stores the whole map in
 * SharedPreferences as a Java-serialized, Base64 string under one key. setLocalJsonData merges new
 * entries and rewrites the stored copy; readObject returns the stored map without touching the
 * in-memory one.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.obrenex.slSdk.SLSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * h5 本地存储：内存中的 LOCAL_JSON_DATA，持久化于 SharedPreferences
 */
public class SlSpUtil {
    private static final String SP_NAME = "slsdk_local_data";
    private static final String KEY = "local_json_data";

    public static Map<String, Object> LOCAL_JSON_DATA = new HashMap<>();

    public static void setLocalJsonData(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        if (LOCAL_JSON_DATA == null) {
            LOCAL_JSON_DATA = new HashMap<>();
        }
        // putAll merges: existing keys are overwritten, others kept.
        LOCAL_JSON_DATA.putAll(data);
        // Storage is skipped until SLSDK holds an application, leaving the change in memory only.
        if (SLSDK.getInstance().application != null) {
            saveObject(SLSDK.getInstance().application, LOCAL_JSON_DATA);
        }
    }

    public static void setLocalJsonData(String json) {
        // Empty or malformed JSON parses to null, and the call then changes nothing.
        setLocalJsonData(StringUtils.getJsonHashMap(json));
    }

    public static void saveObject(Context context, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A map that is not a HashMap is copied into one first; a value that is not
            // Serializable makes writeObject throw, and that is only logged.
            oos.writeObject(object instanceof HashMap ? object : new HashMap<>((Map<?, ?>) object));
            oos.close();
            // apply() writes asynchronously; NO_WRAP keeps the stored string on one line.
            sp(context).edit().putString(KEY, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
        }
    }

    public static Object readObject(Context context) {
        String value = sp(context).getString(KEY, null);
        if (value == null) {
            // Missing and unreadable data both come back as an empty HashMap.
            return new HashMap<String, Object>();
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            return ois.readObject();
        } catch (Exception e) {
            SlLogUtil.e(e.getMessage());
            return new HashMap<String, Object>();
        }
    }

    public static void clear(Context context) {
        // Removes only the stored copy; LOCAL_JSON_DATA keeps its entries.
        sp(context).edit().remove(KEY).apply();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
