/*
 * Launches the system camera, the image picker and the crop screen, each through
 * startActivityForResult with one of PhotoHelper's request codes, so every result returns to the
 * calling activity's onActivityResult. The one shared instance remembers the file the last camera
 * call asked the camera to write, and getCameraFile hands that file back when the result arrives.
 * A later camera call replaces it, so the result must be read before the camera is started again.
 */
package com.lansavio.base.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the system camera, album and crop screens for PhotoHelper, whose request codes its
 * onActivityResult switches on. The camera writes to a new file in the app's cache, passed as a
 * file Uri (BaseApplication relaxes the VM policy for that).
 */
public class CameraHelper {
    private static CameraHelper instance;
    private File cameraFile;

    public static CameraHelper getInstance() {
        if (instance == null) {
            synchronized (CameraHelper.class) {
                instance = new CameraHelper();
            }
        }
        return instance;
    }

    public File getCameraFile() {
        return cameraFile;
    }

    public void camera(Activity activity, String extensionName, boolean front) {
        // getExternalCacheDir returns null when external storage is not available, so the internal
        // cache dir is used then; both belong to the app.
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "camera");
        dir.mkdirs();
        // The name is the current time in milliseconds plus the extension as given, so the
        // extension must include its dot; a null extension gives a name such as <millis>.jpg.
        cameraFile = new File(dir, System.currentTimeMillis() + (extensionName == null ? ".jpg" : extensionName));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        if (front) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        activity.startActivityForResult(intent, PhotoHelper.PHOTO_CAMERA);
    }

    public void album(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PhotoHelper.PHOTO_ALBUM);
    }

    public void cropImg(Activity activity, String sourcePath, String targetPath) {
        // Wraps the path as a file Uri and hands it to the Uri overload.
        cropImg(activity, Uri.fromFile(new File(sourcePath)), targetPath);
    }

    public void cropImg(Activity activity, Uri source, String targetPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // With return-data false, the crop screen writes the result to the EXTRA_OUTPUT file at
        // targetPath instead of putting a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(targetPath)));
        // The read grant lets the crop activity open the source Uri, for example a content Uri
        // picked from the album.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, PhotoHelper.PHOTO_CROP);
    }
}
