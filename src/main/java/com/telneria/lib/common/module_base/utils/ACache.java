package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file cache under the app's cache folder: one file a key; a text entry holds its expiry time
 * (0 = none) and its text, a picture is kept as PNG.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    /** Keeps value for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        long expiry = saveTime == 0 ? 0 : System.currentTimeMillis() + saveTime * 1000L;
        write(file(key), (expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        write(file(key + ".png"), out.toByteArray());
    }

    /** Keeps a picture (drawn into a bitmap at its own size). */
    public void put(String key, Drawable value) {
        Bitmap bm = Bitmap.createBitmap(Math.max(1, value.getIntrinsicWidth()), Math.max(1, value.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bm);
        value.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        value.draw(canvas);
        put(key, bm);
    }

    /** The text kept under key, or null when there is none or it has expired. */
    public String getAsString(String key) {
        byte[] b = read(file(key));
        if (b == null) {
            return null;
        }
        String s = new String(b, StandardCharsets.UTF_8);
        int nl = s.indexOf('\n');
        if (nl < 0 || isExpired(Long.parseLong(s.substring(0, nl)))) {
            remove(key);
            return null;
        }
        return s.substring(nl + 1);
    }

    public Drawable getAsDrawable(String key) {
        byte[] b = read(file(key + ".png"));
        return b == null ? null : new BitmapDrawable(BitmapFactory.decodeByteArray(b, 0, b.length));
    }

    public boolean remove(String key) {
        file(key + ".png").delete();
        return file(key).delete();
    }

    private static boolean isExpired(long expiry) {
        return expiry != 0 && expiry < System.currentTimeMillis();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()) + (key.endsWith(".png") ? ".png" : ""));
    }

    private static void write(File f, byte[] b) {
        try {
            Files.write(f.toPath(), b);
        } catch (IOException ignored) {
        }
    }

    private static byte[] read(File f) {
        try {
            return f.exists() ? Files.readAllBytes(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
