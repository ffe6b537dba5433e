/*
 * Stores plain values in one private preferences file, picking the typed putter or getter from the
 * runtime type of the value or the default. Any other type is stored as its toString text.
 * Parcelables are written into a Parcel, marshalled to bytes and stored as Base64 text; they are
 * read back by unmarshalling and calling the class's CREATOR. A value must be read with a default
 * of the same type it was written with.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

/**
 * SharedPreferences access of the library: plain values in one file, Parcelables as Base64 of
 * their parcel bytes.
 */
public class SPUtil {
    private static final String FILE_NAME = "lansavio_sp";

    public static SharedPreferences getSP(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSP(context, FILE_NAME).edit();
        // Integer, Boolean, Long and Float get their own putters. Anything else, such as a Double
        // 1.5, is stored as the string "1.5"; a null value goes to putString as null, which
        // removes the key.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSP(context, FILE_NAME);
        // The type of the default picks the getter. If the key holds a different type, the typed
        // getter throws ClassCastException.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A default of any other type, such as a Double, fails this cast with ClassCastException;
        // a null default returns null for a missing key.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        getSP(context, FILE_NAME).edit().remove(key).apply();
    }

    public static void putParcelableObject(Context context, String key, Parcelable value) {
        // Passing null clears the stored entry instead of writing one.
        if (value == null) {
            remove(context, key);
            return;
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Stored through put as a String; the parcel is recycled only after its bytes are encoded.
        put(context, key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        parcel.recycle();
    }

    public static <T extends Parcelable> T getParcelableObject(Context context, String key, Class<T> cls) throws Exception {
        String text = (String) get(context, key, "");
        // Nothing stored reads back as the default "", which gives null.
        if (CheckEmptyUtil.isEmpty(text)) return null;
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end, so it is rewound to let the creator read from
        // the first byte.
        parcel.setDataPosition(0);
        // Reads the public static CREATOR by reflection; a class without one makes getField throw
        // NoSuchFieldException to the caller.
        Parcelable.Creator<T> creator = (Parcelable.Creator<T>) cls.getField("CREATOR").get(null);
        T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }
}
