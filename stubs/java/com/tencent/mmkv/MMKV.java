// Stand-in for MMKV (com.tencent:mmkv, a native key-value store that can't load its .so on the JVM):
// the members the program calls, keeping each value in a map that is written to a file under the
// root directory given to initialize(), so what is stored survives a restart of the program.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final HashMap<String, Serializable> values;

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Serializable> read = new HashMap<>();
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                read = (HashMap<String, Serializable>) in.readObject();
            } catch (Exception e) {
                throw new IllegalStateException("MMKV: can't read " + file, e);
            }
        }
        values = read;
    }

    public static String initialize(String rootDir) {
        MMKV.rootDir = rootDir;
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            File dir = new File(rootDir);
            dir.mkdirs();
            defaultInstance = new MMKV(new File(dir, "mmkv.default"));
        }
        return defaultInstance;
    }

    /**
     * Each encode rewrites the whole map to disk before it returns, whereas MMKV appends the
     * change to its memory-mapped file.
     */
    private synchronized boolean put(String key, Serializable value) {
        values.put(key, value);
        return write();
    }

    // written whole to a new file that then replaces the store, so a reader never meets a half-written one
    private boolean write() {
        try {
            File next = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(next))) {
                out.writeObject(values);
            }
            return next.renameTo(file);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? removeValue(key) : put(key, value); }
    public boolean encode(String key, byte[] value) { return value == null ? removeValue(key) : put(key, value.clone()); }
    public boolean encode(String key, Set<String> value) { return value == null ? removeValue(key) : put(key, new HashSet<>(value)); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeValue(key);
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return put(key, bytes);
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    /**
     * A value keeps the Java type it was stored with. decodeBool, decodeInt, decodeFloat and
     * decodeString give the default for any other type, and decodeLong and decodeDouble take any
     * number. MMKV itself keeps no type and reads the stored bytes as whatever type is asked for.
     */
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("MMKV: " + tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    private synchronized boolean removeValue(String key) {
        values.remove(key);
        return write();
    }

    public void removeValueForKey(String key) {
        removeValue(key);
    }

    public synchronized void clearAll() {
        values.clear();
        write();
    }
}
