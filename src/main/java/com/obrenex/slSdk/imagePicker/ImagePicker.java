/*
 * Builds a system intent for the camera or a content picker, starts it for a result, and turns the
 * returned Intent into Uris, LocalMedia items or file paths. The builder methods only set the mime
 * type, the camera switch and the count. The static cameraFile links forResult to the later static
 * readers, which prefer the camera file when it has content and otherwise read the picker's
 * ClipData or single Uri. Paths come from the media store's DATA column, or from a copy in the
 * cache directory when no path is found.
 */
package com.obrenex.slSdk.imagePicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.obrenex.slSdk.config.MimeType;
import com.obrenex.slSdk.imagePicker.entity.LocalMedia;
import com.obrenex.slSdk.imagePreview.ImagePreview;
import com.obrenex.slSdk.utils.SlFileUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过系统相册/相机选择图片和视频
 */
public class ImagePicker {
    private final Activity activity;
    private String mimeType = "image/*";
    private boolean camera;
    private int maxCount = 1;
    /** The file the last opened camera writes its photo to; null after a gallery was opened. */
    private static File cameraFile;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker openGallery() {
        mimeType = "image/*";
        return this;
    }

    public ImagePicker pickImages() {
        return openGallery();
    }

    public ImagePicker openCamera() {
        camera = true;
        return this;
    }

    public ImagePicker choose(MimeType type) {
        mimeType = type.mimeType;
        return this;
    }

    public ImagePicker maxSelectNum(int num) {
        maxCount = num;
        return this;
    }

    public ImagePicker maxCount(int num) {
        return maxSelectNum(num);
    }

    /** 系统相册无预选 */
    public ImagePicker selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    /** 系统相册只按 mimeType 过滤 */
    public ImagePicker singleMediaType(boolean single) {
        return this;
    }

    /** 1 为多选 */
    public ImagePicker mode(int mode) {
        // Only mode 1 keeps the count, and call order matters: maxSelectNum(9) then mode(0) leaves
        // 1, while mode(0) then maxSelectNum(9) leaves 9.
        if (mode != 1) {
            maxCount = 1;
        }
        return this;
    }

    /** 系统相册自带拍照入口 */
    public ImagePicker showCamera(boolean show) {
        return this;
    }

    /** 不裁剪 */
    public ImagePicker crop(boolean crop) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // The photo goes to a fresh cache file; the mime type and count are ignored on this
            // branch.
            cameraFile = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority, the package name plus .fileprovider, must match a FileProvider whose
            // paths cover the cache directory, or getUriForFile throws IllegalArgumentException.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Cleared so a camera file from an earlier launch is not read as this result.
            cameraFile = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Only a yes or no for multiple selection reaches the picker; no limit is passed, so
            // more than maxCount items can come back.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void start(int requestCode) {
        forResult(requestCode);
    }

    public void preview(int position, String selectList, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        // Preview starts at the given position among the items' paths, in list order.
        ImagePreview.start(activity, paths, position);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        for (Uri uri : uris(data)) {
            // Content Uris are kept whole as strings, and other schemes give their path; the type
            // is the result Intent's, or null when the Intent is null.
            list.add(new LocalMedia("content".equals(uri.getScheme()) ? uri.toString() : uri.getPath(), data == null ? null : data.getType()));
        }
        return list;
    }

    public static List<Uri> obtainUriResult(Context context, Intent data) {
        return uris(data);
    }

    public static List<String> obtainPathResult(Context context, Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris(data)) {
            paths.add(path(context, uri));
        }
        return paths;
    }

    public static List<String> obtainResult(Context context, Intent data) {
        return obtainPathResult(context, data);
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> list = new ArrayList<>();
        // A non-empty camera file wins over the Intent and stays the answer for every later read
        // until the next forResult; an empty or never-written file falls through to the Intent.
        if (cameraFile != null && cameraFile.length() > 0) {
            list.add(Uri.fromFile(cameraFile));
            return list;
        }
        if (data == null) {
            return list;
        }
        // Multiple picks arrive as ClipData; a single pick may come only through getData.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            list.add(data.getData());
        }
        return list;
    }

    private static String path(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Queries the DATA column; when the provider refuses the Uri or the column, no
                // path comes from here and the copy below is used.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            } catch (IllegalArgumentException | SecurityException ignored) {
            }
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String value = cursor.getString(0);
                        if (value != null) {
                            return value;
                        }
                    }
                } catch (IllegalArgumentException | IllegalStateException ignored) {
                } finally {
                    cursor.close();
                }
            }
            // Reached when the query failed, found no row or gave a null value.
            return copyToCache(context, uri);
        }
        return uri.getPath();
    }

    /**
     * A content Uri without a file path is copied into the cache directory, so callers that
     * read a file path still get the picked file.
     */
    private static String copyToCache(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return uri.toString();
            }
            // The name has no extension; the Uri hash in hex keeps two picks in the same
            // millisecond apart unless their hashes match.
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + Integer.toHexString(uri.hashCode()));
            SlFileUtil.copyStream(in, file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Like a null stream, any failure while opening or copying falls back to the Uri
            // string, so callers may get a content: string instead of a file path.
            return uri.toString();
        }
    }
}
