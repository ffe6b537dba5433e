// Stand-in for LitePal's model base class (org.litepal.guolindev:core, not served): save() writes
// the object's fields of basic types (String, numbers, booleans) as one row of its class's table
// in SQLite; the other fields are not kept, as in LitePal without associations.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    /** The row id once the object is saved, 0 before. */
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the object, or updates its row when it was saved or found before. */
    public synchronized boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Character) {
                    values.put(f.getName(), v.toString());
                } else if (v instanceof Number) {
                    if (v instanceof Double || v instanceof Float) {
                        values.put(f.getName(), ((Number) v).doubleValue());
                    } else {
                        values.put(f.getName(), ((Number) v).longValue());
                    }
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (baseObjId > 0) {
            return LitePal.getDatabase(getClass()).update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = LitePal.getDatabase(getClass()).insert(table, null, values);
        return baseObjId > 0;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static String createTableSql(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Field f : columns(modelClass)) {
            Class<?> t = f.getType();
            String type = t == double.class || t == Double.class || t == float.class || t == Float.class ? "real"
                    : t == String.class || t == char.class || t == Character.class ? "text" : "integer";
            sql.append(", ").append(f.getName()).append(' ').append(type);
        }
        return sql.append(')').toString();
    }

    /** A new object of the class with its fields read from the cursor's current row. */
    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : columns(modelClass)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) v = cursor.getString(i);
                else if (t == int.class || t == Integer.class) v = cursor.getInt(i);
                else if (t == long.class || t == Long.class) v = cursor.getLong(i);
                else if (t == short.class || t == Short.class) v = cursor.getShort(i);
                else if (t == boolean.class || t == Boolean.class) v = cursor.getInt(i) != 0;
                else if (t == double.class || t == Double.class) v = cursor.getDouble(i);
                else if (t == float.class || t == Float.class) v = cursor.getFloat(i);
                else v = cursor.getString(i).charAt(0);
                f.set(model, v);
            }
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: can't build " + modelClass, e);
        }
    }

    /** The fields kept in the table: not static or transient, of a basic type, up to LitePalSupport. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                boolean basic = t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class
                        || t == Short.class || t == Boolean.class || t == Double.class || t == Float.class || t == Character.class;
                // Fields named id, in any case, are left out, so only baseObjId takes the row id;
                // LitePal also puts the row id into a model's own id field on save and on find.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && basic && !f.isSynthetic()
                        && !f.getName().equalsIgnoreCase("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
