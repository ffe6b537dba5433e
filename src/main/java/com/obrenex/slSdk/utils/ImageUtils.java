/*
 * Saves an image, given either as an http(s) URL or as Base64 text, into the pictures folder from
 * SlFileUtil and registers it with the gallery. Each saveImage overload first asks
 * SlPermissionUtil for storage read and write permission, then goes through saveImageAuto and
 * saveImageByType. Those methods pick either a FileDownloader download or an in-place Base64
 * decode. Both paths end in insertIntoGallery and report through ImageSaveListener, showing a
 * toast either way.
 */
package com.obrenex.slSdk.utils;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * 保存图片工具类
 */
public class ImageUtils {

    /**
     * @param activity fragmentActivity
     * @param path     网络地址 或base64 字符串
     *                 图片回调
     */
    public static void saveImage(final FragmentActivity activity, final String path, final ImageSaveListener listener) {
        // On denial the user sees a toast and the listener gets false and null; the listener is
        // called without a null check here.
        SlPermissionUtil.getInstance().requestPermissions(activity, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, new SlReqPermissinListener() {
            @Override
            public void onSuccess() {
                saveImageAuto(activity, path, listener);
            }

            @Override
            public void onFail(String message) {
                SlHandlerUtil.getInstance(activity).showMsg("需要读写相关权限！");
                listener.onSaveComplete(false, null);
            }
        });
    }

    /**
     * 其他绑定Activity 保存图片
     */
    public static void saveImage(final Activity activity, final String path, final ImageSaveListener listener) {
        // This overload passes extra null and 0 arguments to requestPermissions. Apart from that
        // and its toast text, it matches the FragmentActivity overload.
        SlPermissionUtil.getInstance().requestPermissions(activity, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, null, null, null, 0, new SlReqPermissinListener() {
            @Override
            public void onSuccess() {
                saveImageAuto(activity, path, listener);
            }

            @Override
            public void onFail(String message) {
                SlHandlerUtil.getInstance(activity).showMsg("请先授权！");
                listener.onSaveComplete(false, null);
            }
        });
    }

    /**
     * fragment 保存图片
     */
    public static void saveImage(final Fragment fragment, final String path, final ImageSaveListener listener) {
        // Uses fragment.getContext() for the request, the save and the toast, so the fragment
        // should still be attached when the callback runs.
        SlPermissionUtil.getInstance().requestPermissions(fragment.getContext(), new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, new SlReqPermissinListener() {
            @Override
            public void onSuccess() {
                saveImageAuto(fragment.getContext(), path, listener);
            }

            @Override
            public void onFail(String message) {
                listener.onSaveComplete(false, null);
                SlHandlerUtil.getInstance(fragment.getContext()).showMsg("需要读写相关权限！");
            }
        });
    }


    /**
     * 根据url 类型 区分 保存图片
     */
    public static void saveImageAuto(final Context context, final String url, final ImageSaveListener listener) {
        saveImageByType(context, url, listener);


    }

    /**
     * 区别网络和base64图片
     */
    public static void saveImageByType(Context context, String url, ImageSaveListener listener) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            saveImageFromUrl(context, url, listener);
        } else {
            saveImageFromBase64(context, url, listener);
        }

    }

    /**
     * 从本地读取base64图片并保存
     */
    public static void saveImageFromBase64(Context context, String base64, ImageSaveListener listener) {
        if (TextUtils.isEmpty(base64)) {
            SlHandlerUtil.getInstance(context).showMsg("图片保存失败");
            if (listener != null) {
                listener.onSaveComplete(false, null);
            }
            return;
        }
        String newBase64 = base64;
        // A data URI such as "data:image/png;base64,<payload>" keeps only what follows the first
        // comma. Without a comma, indexOf gives -1 and substring(0) keeps the whole string.
        if (base64.startsWith("data")) {
            int i = base64.indexOf(",");
            newBase64 = base64.substring(i+1);//过滤 前面 "data":"image/png;base64"
        }
        if (TextUtils.isEmpty(newBase64)) {
            SlHandlerUtil.getInstance(context).showMsg("图片保存失败");
            if (listener != null) {
                listener.onSaveComplete(false, null);
            }
            return;
        }
        try {
            // An undecodable payload gives a null bitmap, so compress throws; the catch below then
            // reports failure just as for an I/O error.
            Bitmap bitmap = Base64Utils.base64ToBitmap(newBase64);
            // Output is always PNG, named pic_ plus the millisecond time, whatever format the
            // source had.
            String imgPath = SlFileUtil.getPicturesFilePath() + File.separator + "pic_" + System.currentTimeMillis() + ".png";
            final BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(imgPath));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // The stream is closed before the gallery insert, so the file is complete when
                // MediaStore reads it. The bitmap is recycled only after compress has used it.
                out.close();
            }
            bitmap.recycle();
            File newFile = new File(imgPath);
            insertIntoGallery(context, newFile);
            SlHandlerUtil.getInstance(context).showMsg("图片保存成功！");
            if (listener != null) {
                listener.onSaveComplete(true, newFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SlHandlerUtil.getInstance(context).showMsg("图片保存失败");
            if (listener != null) {
                listener.onSaveComplete(false, null);
            }
        }

    }

    /**
     * 从网页获取图片保存
     */
    public static void saveImageFromUrl(final Context context, final String picUrl, final ImageSaveListener listener) {

        final WeakReference<ImageSaveListener> imageSaveListenerWeakReference = new WeakReference<>(listener);
        if (TextUtils.isEmpty(picUrl)) {
            SlHandlerUtil.getInstance(context).showMsg("图片保存失败");
            if (listener != null) {
                listener.onSaveComplete(false, null);
            }
            //如果url为空
            return;
        }
        // The "http" check also accepts https; URLs arriving through saveImageByType already pass
        // it.
        if (!picUrl.startsWith("http") && !picUrl.startsWith("https")) {
            SlLogUtil.e("url is not correct");
            SlHandlerUtil.getInstance(context).showMsg("图片保存失败");
            if (listener != null) {
                listener.onSaveComplete(false, null);
            }
            return;
        }
        final String fileExtension = getFileExtension(picUrl);
        // The name comes from FileDownloadUtils.generateFileName for the URL, plus the extension
        // found by getFileExtension.
        final String filePath = SlFileUtil.getPicturesFilePath() + File.separator + FileDownloadUtils.generateFileName(picUrl) + fileExtension;
        // setup must run before getImpl so the downloader is initialised with a context.
        FileDownloader.setup(context);
        final Context appContext =  context.getApplicationContext();

        // Progress and speed callbacks are throttled to 500 ms. Only completed and error are
        // overridden, so the caller hears nothing until the download ends.
        FileDownloader.getImpl().create(picUrl)
                .setPath(filePath)
                .setCallbackProgressMinInterval(500)
                .setMinIntervalUpdateSpeed(500)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    public void completed(BaseDownloadTask task) {
                        //downloadPicOk
                        File imgFile = new File(task.getPath());
                        // The gallery insert uses the application context, while the toast uses
                        // the caller's context.
                        addToGallery(appContext, imgFile);
                        SlHandlerUtil.getInstance(context).showMsg("图片保存成功");
                        if (listener != null) {
                            listener.onSaveComplete(true, imgFile);
                        }
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        //downloadPicFail
                        SlHandlerUtil.getInstance(context).showMsg("图片保存失败");
                        if (listener != null) {
                            listener.onSaveComplete(false, null);
                        }
                    }
                }).start();
    }

    /**
     * 更新图库
     */
    public static void addToGallery(Context context, File imgFile) {
        insertIntoGallery(context, imgFile);
    }

    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        final int lastDot = path.lastIndexOf('.');
        if (lastDot <= -1 || lastDot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(lastDot);
    }

    public static void insertIntoGallery(Context context, File file) {
        try {
            // 保存到相册
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getPath(), file.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public interface ImageSaveListener {
        /**
         * status is true only together with the saved file; every failure path passes false and
         * null.
         */
        void onSaveComplete(boolean status, File file);
    }


}
