/*
 * Static helpers for pay-app checks and image files. The install checks ask the PackageManager for
 * a package and read a missing package as not installed. downloadImage works on its own thread and
 * reports on the main thread. saveBitmap runs on the calling thread and reports onStart, then
 * either onFailure or onSuccess; notifyGallery can follow a save so the file is scanned.
 * onDarkModeChange finishes every page that PayApi lists.
 */
package com.drasafen.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.drasafen.android.PayApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Pay apps on the device, and the image files of the SDK (download, save, gallery).
 */
public final class AppInstallUtil {
    /** The pay app's SDK is in the build (Alipay / WeChat / UnionPay plug-in). */
    public static boolean appAvailable = true;
    /** The YS pay control is in the build. */
    public static boolean ysAvailable = true;

    /**
     * Main-thread handler that downloadImage uses to deliver its result.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppInstallUtil() {
    }

    public interface ImageFileCallback {
        void onResult(boolean success, File imgFile);
    }

    public interface ImageSaveCallback {
        void onStart();

        void onFailure(String message);

        void onSuccess(File saveFile);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * Flag 0 asks for no extra package details; only the thrown NameNotFoundException marks the
     * app as missing.
     */
    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The system switched dark mode: every SDK page closes. */
    public static void onDarkModeChange() {
        // Iterates over a copy, so the loop does not depend on the page list staying unchanged
        // while pages finish.
        for (Activity page : new ArrayList<>(PayApi.getPages())) {
            page.finish();
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so a colour drawable becomes a 1 x 1
        // bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap fileToBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Fetches url into the app's cache as name; the callback runs on the main thread. */
    public static void downloadImage(final Context context, final String url, final String name, final ImageFileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(context.getCacheDir(), name);
                boolean ok = false;
                // Builds a new OkHttpClient for each call; try-with-resources closes the response
                // on every path.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            // Copies in 8 KB chunks until read returns -1 at the end of the
                            // stream.
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                            }
                        }
                        // Set only after the whole body is written. A non-2xx reply or an
                        // exception leaves it false, and the file may then be partial or absent,
                        // yet it is still passed on.
                        ok = true;
                    }
                } catch (Exception e) {
                    LoggerUtil.e("downloadImage " + e.getMessage());
                }
                final boolean success = ok;
                final File result = file;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(success, result);
                    }
                });
            }
        }).start();
    }

    /** Writes the bitmap as PNG into the pictures folder. */
    public static void saveBitmap(Context context, Bitmap bitmap, String name, ImageSaveCallback callback) {
        callback.onStart();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Without external storage, the image goes to a Pictures folder under the app's
            // internal files.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failure reports only the exception's message and skips onSuccess.
            callback.onFailure(e.getMessage());
            return;
        }
        callback.onSuccess(file);
    }

    /** Tells the media scanner about the saved image so the gallery shows it. */
    public static void notifyGallery(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
