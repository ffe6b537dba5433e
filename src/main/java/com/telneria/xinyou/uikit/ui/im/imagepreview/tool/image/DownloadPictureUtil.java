/*
 * Fetches a url into Glide's disk cache with downloadOnly. It then copies the cached file, under a
 * name made from the MD5 of the url, into either the public Pictures directory or the app cache
 * directory. Finally it reports the copy's path or an error to the callback.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.telneria.xinyou.uikit.ui.im.imagepreview.glide.FileTarget;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file.FileUtil;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.file.SingleMediaScanner;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.text.MD5Util;

import java.io.File;

/**
 * 下载图片：经 Glide 缓存下载后复制到应用缓存目录（toAlbum 为 true 时复制到相册目录并让媒体库收录），
 * 回调文件路径
 */
public class DownloadPictureUtil {
    public static void downloadPicture(Context context, String url, boolean toAlbum, DownloadCallback callback) {
        Glide.with(context).downloadOnly().load(url).into(new FileTarget() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File dir = toAlbum ? android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES) : context.getCacheDir();
                // Naming by the url's MD5 maps the same url to the same file name every time, so
                // saving it again targets the same file.
                String name = MD5Util.md5Encode(url) + ".jpg";
                // A missing directory and a failed copy both end in onError, and onSuccess is then
                // not called.
                if (dir == null || !FileUtil.copyFile(resource, dir.getPath(), name)) {
                    callback.onError("保存失败");
                    return;
                }
                String path = new File(dir, name).getPath();
                if (toAlbum) {
                    // Album saves are also handed to the media scanner; because its listener is
                    // empty, onSuccess does not wait for the scan.
                    new SingleMediaScanner(context, path, () -> { });
                }
                callback.onSuccess(path);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onError("下载失败");
            }
        });
    }
}
