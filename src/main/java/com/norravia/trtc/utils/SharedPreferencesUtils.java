package com.norravia.trtc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in the one private file FILE_NAME.
 */
public class SharedPreferencesUtils {

    public static final String EVN_KEY = "meeting_evn";
    public static final String BASE_URL_KEY = "meeting_base_url";
    public static final String WEBSOCKET_URL_KEY = "meeting_websocket_url";
    public static final String USER_KEY = "meeting_user";
    public static final String IS_FIRST_START_KEY = "is_first_start";
    public static final String IS_FIRST_SEE_START_RECORD_KEY = "is_first_see_start_record";
    public static final String FILE_NAME = "meeting_setting";
    public static final String MIC_KEY = "meeting_mic";
    public static final String CM_KEY = "meeting_camera";


    /**
     * 把数据存入缓存
     *
     * @param context ApplicationContext
     * @param key     存储key
     * @param value   存储value
     */
    public static void put(Context context, String key, Object value) {
        if (EmptyUtils.isEmpty(context))
            return;
        SharedPreferences.Editor editor = getEditor(context);
        // A key that EmptyUtils counts as empty, or a null value, makes put a no-op. The previous
        // value is kept, not removed; an empty text is stored like any other.
        if (EmptyUtils.isEmpty(editor) || EmptyUtils.isEmpty(key) || value == null)
            return;

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString(), so reading them back needs a String
            // default.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }


    /**
     * 通过key获取其相应的value
     *
     * @param context      ApplicationContext
     * @param key          存储key
     * @param defaultValue 默认的存储value
     * @return 返回相应key存储的value，如果没有返回默认的
     */
    public static Object get(Context context, String key,
                             Object defaultValue) {
        if (EmptyUtils.isEmpty(context))
            return defaultValue;
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A null default is returned without reading the stored value.
        if (EmptyUtils.isEmpty(settings) || EmptyUtils.isEmpty(key) || defaultValue == null)
            return defaultValue;

        // The default's type picks the getter. A value stored under another type makes the getter
        // throw ClassCastException; for example, put(ctx, k, 5) followed by get(ctx, k, 5L).
        if (defaultValue instanceof String)
            return settings.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer)
            return settings.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean)
            return settings.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            return settings.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            return settings.getLong(key, (Long) defaultValue);
        // For any other default type the stored value is never read.
        return defaultValue;
    }


    /**
     * 根据key移除相应的value
     *
     * @param context ApplicationContext
     * @param key     存储key
     */
    public static void remove(Context context, String key) {
        if (EmptyUtils.isEmpty(context))
            return;
        SharedPreferences.Editor editor = getEditor(context);
        // Unlike put, the key is not checked before removing.
        editor.remove(key);
        editor.commit();
    }


    /**
     * 查询某个key是否存在
     *
     * @param context ApplicationContext
     * @param key     存储key
     * @return 判读在存储中是否存在存储key的数值
     */
    public static boolean contains(Context context, String key) {
        if (EmptyUtils.isEmpty(context))
            return false;
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return settings.contains(key);
    }


    /**
     * 清空所有数据
     *
     * @param context ApplicationContext
     */
    public static void clear(Context context) {
        if (EmptyUtils.isEmpty(context))
            return;
        SharedPreferences.Editor editor = getEditor(context);
        editor.clear();
        editor.commit();
    }


    /**
     * 获取Editor
     *
     * @param context ApplicationContext
     * @return 返回Editor实例
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        // Each call returns a fresh Editor, and its changes are only saved once commit or apply is
        // called on it.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    }
}
