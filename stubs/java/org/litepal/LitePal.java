// Stand-in for LitePal (org.litepal.guolindev:core, not served): the members the program calls.
// Rows really live in SQLite (Android's SQLiteDatabase, database "litepal.db"): one table a model
// class, named after it, with a column for each field of a basic type (see LitePalSupport).
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        db = null;
    }

    /** The database, opened on first use; the model's table is created when it is missing. */
    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (db == null || !db.isOpen()) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        db.execSQL(LitePalSupport.createTableSql(modelClass));
        return db;
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = query(modelClass, "select * from " + LitePalSupport.tableName(modelClass) + " order by id desc limit 1", null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String sql = "select * from " + LitePalSupport.tableName(modelClass);
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder();
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            sql += " where id in (" + in + ")";
        }
        return query(modelClass, sql + " order by id", args);
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its values. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase database = getDatabase(modelClass);
        if (conditions == null || conditions.length == 0) {
            return database.delete(LitePalSupport.tableName(modelClass), null, null);
        }
        return database.delete(LitePalSupport.tableName(modelClass), conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        boolean all = true;
        for (T model : collection) {
            all &= model.save();
        }
        return all;
    }

    private static <T> List<T> query(Class<T> modelClass, String sql, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = getDatabase(modelClass).rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        }
        return rows;
    }
}
