package com.telneria.xinyou.uikit.ui.im.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩引擎：超过 100KB 的静态图按最长边 1280、质量 80 重存为 JPEG
 */
public class LubanCompressEngine {

    private static LubanCompressEngine instance;

    public static LubanCompressEngine getInstance() {
        if (instance == null) instance = new LubanCompressEngine();
        return instance;
    }

    public File compress(File src, File outDir) {
        if (src.length() <= 100 * 1024 || src.getName().toLowerCase().endsWith(".gif")) return src;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        int side = Math.max(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (side / o.inSampleSize > 1280) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
        if (bitmap == null) return src;
        File out = new File(outDir, "luban_" + src.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out;
        } catch (IOException e) {
            return src;
        }
    }
}
