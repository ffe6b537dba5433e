// Stand-in for LitePal (org.litepal, not served): rows of each model class kept in order, in memory and
// in a JSON file per class under the app's files folder; conditions are "field = ?" joined by "and".
package org.litepal;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LitePal {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static File folder;

    public static synchronized void initialize(Context context) {
        folder = new File(context.getFilesDir(), "litepal");
        folder.mkdirs();
        TABLES.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> table(Class<T> clazz) {
        List<Object> rows = TABLES.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = file(clazz);
            if (file != null && file.exists()) {
                try {
                    JsonArray array = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
                    for (JsonElement element : array) rows.add(GSON.fromJson(element, clazz));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TABLES.put(clazz, rows);
        }
        return (List<T>) rows;
    }

    private static File file(Class<?> clazz) {
        return folder == null ? null : new File(folder, clazz.getName() + ".json");
    }

    private static void store(Class<?> clazz) {
        File file = file(clazz);
        if (file == null) return;
        try {
            Files.write(file.toPath(), GSON.toJson(TABLES.get(clazz)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized <T> List<T> findAll(Class<T> clazz) {
        return new ArrayList<>(table(clazz));
    }

    public static synchronized <T> T findLast(Class<T> clazz) {
        List<T> rows = table(clazz);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    public static synchronized <T> boolean saveAll(Collection<T> models) {
        for (T model : models) {
            List<Object> rows = (List<Object>) table(model.getClass());
            if (!rows.contains(model)) rows.add(model);
            store(model.getClass());
        }
        return true;
    }

    /**
     * Deletes the rows matching the conditions ("a = ? and b = ?", then the values); none deletes all.
     */
    public static synchronized int deleteAll(Class<?> clazz, String... conditions) {
        List<?> rows = table(clazz);
        int before = rows.size();
        rows.removeIf(row -> matches(row, conditions));
        store(clazz);
        return before - rows.size();
    }

    private static boolean matches(Object row, String... conditions) {
        if (conditions == null || conditions.length == 0) return true;
        String[] parts = conditions[0].split("(?i)\\s+and\\s+");
        for (int i = 0; i < parts.length; i++) {
            String name = parts[i].split("=")[0].trim();
            Object value = null;
            for (Class<?> c = row.getClass(); c != null && value == null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    value = field.get(row);
                } catch (NoSuchFieldException | IllegalAccessException ignored) {
                }
            }
            if (!Objects.equals(value == null ? null : String.valueOf(value), i + 1 < conditions.length ? conditions[i + 1] : null)) {
                return false;
            }
        }
        return true;
    }
}
