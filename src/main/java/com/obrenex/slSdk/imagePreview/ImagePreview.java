package com.obrenex.slSdk.imagePreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.ArrayList;

/**
 * 图片预览，交给系统查看器打开当前一张
 */
public class ImagePreview {
    public static void show(Context context, ArrayList<String> urls) {
        open(context, urls, 0);
    }

    public static void start(Activity activity, ArrayList<String> urls, int index) {
        open(activity, urls, index);
    }

    private static void open(Context context, ArrayList<String> urls, int index) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // The index is clamped into range: with 3 urls, index 7 gives 2 and -1 gives 0. A null or
        // empty list returns before this point.
        String url = urls.get(Math.max(0, Math.min(index, urls.size() - 1)));
        // A path starting with / is served through the FileProvider whose authority is the package
        // name plus .fileprovider.
        Uri uri = url.startsWith("/") ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new java.io.File(url)) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // Grants the receiving viewer read access to the content URI for this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
