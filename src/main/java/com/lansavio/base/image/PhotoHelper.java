/*
 * Runs a photo-acquisition flow for an Activity. A fluent builder collects options, then build()
 * starts one action: the picker dialog, camera, album, file chooser, crop, compress or Base64. The
 * host must forward its onActivityResult to this same instance, because tempFilePath,
 * needDeleteOldFile and the flags live in its fields. A picked or captured path moves through an
 * optional rewrite (camera only), crop, then compress, and ends in onComplete, which may copy it
 * to targetFilePath and convert it to Base64 before calling OnPhotoLoadListener. Background steps
 * are RxJava observables composed with LocalTransformer over displayView.
 */
package com.lansavio.base.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.lansavio.base.R;
import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.LocalTransformer;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.FileUtil;
import com.lansavio.base.utils.RxPermissionsUtil;

import io.reactivex.Observable;

import java.io.File;

public class PhotoHelper {
    /**
     * These codes double as startActivityForResult request codes (PHOTO_FILE is passed directly)
     * and as the choice ids the picker dialog reports. onActivityResult switches on PHOTO_CAMERA,
     * PHOTO_ALBUM, PHOTO_CROP and PHOTO_FILE, while the remaining codes only select an action in
     * build().
     */
    public static final int PHOTO_CAMERA_AND_ALBUM = 0x10;
    public static final int PHOTO_CAMERA = 0x11;
    public static final int PHOTO_ALBUM = 0x22;
    public static final int PHOTO_CROP = 0x33;
    public static final int PHOTO_COMPRESS = 0x44;
    public static final int PHOTO_FILE = 0x55;
    public static final int PHOTO_BASE64 = 0x45;
    public static final int PHOTO_CAMERA_AND_ALBUM_AND_FILE = 0x66;
    /**
     * The default shows the picker dialog with the file option visible.
     */
    private int type = PHOTO_CAMERA_AND_ALBUM_AND_FILE;
    private boolean needCropImg;
    private boolean needCompress;
    private boolean needToBase64;
    /**
     * Holds a leading dot and is appended straight after the timestamp when build() forms
     * tempFilePath.
     */
    private String photoExtensionName = ExtensionName.jpg;
    private String targetFilePath;
    private String sourceFilePath;
    /**
     * Set in build(). It is the crop output, it is checked for existence in the PHOTO_CROP result,
     * and it is deleted after a successful copy to targetFilePath.
     */
    private String tempFilePath;
    private int maxWidth = BitmapUtil.MAX_WIDTH;
    private int maxHeight = BitmapUtil.MAX_HEIGHT;
    private int maxSize = BitmapUtil.MAX_SIZE;
    private boolean isCameraFront;
    /**
     * Set true by camera() and false by album(), then passed to CompressUtil; for PHOTO_COMPRESS
     * it keeps its false default.
     */
    private boolean needDeleteOldFile;
    private Activity activity;
    private IBaseDisplay displayView;
    private OnPhotoLoadListener onPhotoLoadListener;

    public static PhotoHelper with(Activity activity, IBaseDisplay baseDisplay) {
        return new PhotoHelper(activity, baseDisplay);
    }

    private PhotoHelper(Activity activity, IBaseDisplay baseDisplay) {
        this.activity = activity;
        this.displayView = baseDisplay;
    }

    public PhotoHelper setType(int type) {
        this.type = type;
        return this;
    }

    public PhotoHelper setNeedCropImg(boolean needCropImg) {
        this.needCropImg = needCropImg;
        return this;
    }

    public PhotoHelper setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
        return this;
    }

    public PhotoHelper setNeedToBase64(boolean needToBase64) {
        this.needToBase64 = needToBase64;
        return this;
    }

    public PhotoHelper setTargetFilePath(String targetFilePath) {
        this.targetFilePath = targetFilePath;
        return this;
    }

    public PhotoHelper setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
        return this;
    }

    /**
     * 尽量指定图片后缀名
     */
    public PhotoHelper setPhotoExtensionName(String photoExtensionName) {
        this.photoExtensionName = photoExtensionName;
        return this;
    }

    public PhotoHelper setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public PhotoHelper setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public PhotoHelper setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public PhotoHelper setCameraFront(boolean cameraFront) {
        isCameraFront = cameraFront;
        return this;
    }

    public PhotoHelper setOnPhotoLoadListener(OnPhotoLoadListener photoLoadListener) {
        this.onPhotoLoadListener = photoLoadListener;
        return this;
    }

    /**
     * Call after the setters: tempFilePath is fixed here from photoExtensionName, for example the
     * header path plus "1234.jpg" when the time is 1234 and the extension is ".jpg".
     */
    public PhotoHelper build() {
        // 生成临时的文件路径
        tempFilePath = FileUtil.getHeaderFilePath() + System.currentTimeMillis()
                + photoExtensionName;
        // Any type not listed falls to the default branch and opens the camera.
        switch (type) {
            //自定义
            case PHOTO_CAMERA_AND_ALBUM:
            case PHOTO_CAMERA_AND_ALBUM_AND_FILE:
                // The file option is shown only for PHOTO_CAMERA_AND_ALBUM_AND_FILE; the dialog
                // reports the chosen code, which is dispatched to the matching launcher.
                new PhotoPickerDialog()
                        .showDateBottomDialog(activity, type == PHOTO_CAMERA_AND_ALBUM_AND_FILE, new PhotoPickerDialog.OnPhotoPickerDialogChanged() {
                            @Override
                            public void onArrayChanged(int which) {
                                if (which == PHOTO_CAMERA) {
                                    camera();
                                } else if (which == PHOTO_ALBUM) {
                                    album();
                                } else if (which == PHOTO_FILE) {
                                    openSystemChoose();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (null != onPhotoLoadListener) {
                                    onPhotoLoadListener.onCancel();
                                }
                            }
                        });
                break;
            //拍照
            case PHOTO_CAMERA:
                camera();
                break;
            //相册
            case PHOTO_ALBUM:
                album();
                break;
            //自定义
            case PHOTO_FILE:
                openSystemChoose();
                break;
            //裁剪
            case PHOTO_CROP:
                // Crop, compress and Base64 act on sourceFilePath at once, so it must be set
                // before build().
                crop();
                break;
            //压缩
            case PHOTO_COMPRESS:
                compressImage(sourceFilePath);
                break;
            //转化为base64
            case PHOTO_BASE64:
                toBase64(sourceFilePath);
                break;
            default:
                camera();
                break;
        }
        return this;
    }

    /**
     * 拍照
     */
    private void camera() {
        // The flag is set before launching so that a later compressImage call sees it.
        needDeleteOldFile = true;
        CameraHelper.getInstance().camera(activity, photoExtensionName, isCameraFront);
    }

    /**
     * 相册
     */
    private void album() {
        needDeleteOldFile = false;
        CameraHelper.getInstance().album(activity);
    }

    /**
     * 文件
     */
    private void openSystemChoose() {
        // Storage permissions are requested first; a refusal reaches the listener as onCancel, not
        // onError.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RxPermissionsUtil.check(activity, permissions, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                //打开全部文件的时候应该开放作用和存储空间的读写权限
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Any MIME type can come back, so a non-image file can reach toBase64, which
                // encodes it with fileToBase64.
                intent.setType("*/*");    //设置类型，我这里是任意类型，任意后缀的可以这样写。
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.app_name)), PHOTO_FILE);
            }

            @Override
            public void onFailed() {
                if (null != onPhotoLoadListener) {
                    onPhotoLoadListener.onCancel();
                }
            }
        });

    }

    /**
     * 裁剪
     */
    private void crop() {
        CameraHelper.getInstance().cropImg(activity, sourceFilePath, tempFilePath);
    }

    /**
     * 路由
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped here, and the listener gets no callback for
        // them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_CAMERA:
                    // The camera output path comes from the CameraHelper singleton and goes
                    // through the rotation step first.
                    handlerCameraRoute(CameraHelper.getInstance().getCameraFile().getAbsolutePath());
                    break;
                case PHOTO_ALBUM:
                    if (null != data && null != data.getData()) {
                        // Crop takes precedence over compress. The crop returns later under
                        // PHOTO_CROP, where needCompress is applied, so an album pick with both
                        // flags is cropped and then compressed.
                        if (needCropImg) {
                            CameraHelper.getInstance().cropImg(activity, data.getData(), tempFilePath);
                        } else if (needCompress) {
                            compressImage(FileUtil.getPhotoPathByUri(activity, data.getData()));
                        } else {
                            onComplete(FileUtil.getPhotoPathByUri(activity, data.getData()));
                        }
                    } else {
                        onError();
                    }
                    break;
                case PHOTO_CROP:
                    // The crop writes to tempFilePath; if that file is absent, the crop is
                    // reported as a failure.
                    if (!FileUtil.exists(tempFilePath)) {
                        onError();
                    } else if (needCompress) {
                        compressImage(tempFilePath);
                    } else {
                        onComplete(tempFilePath);
                    }
                    break;
                case PHOTO_FILE:
                    if (null != data && data.getData() != null) {
                        // Files picked through the chooser skip crop and compress and go straight
                        // to onComplete.
                        String path = FileUtil.getPhotoPathByUri(activity, data.getData());
                        onComplete(path);
                    } else {
                        onError();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 获取成功
     */
    private void onComplete(String photoOutPath) {
        // With no listener, nothing is copied or converted.
        if (null == onPhotoLoadListener) {
            return;
        }
        // The copy happens only when a target is set and differs from the output. Example: output
        // /a/x.jpg and target /b/y.jpg leads to a copy, then tempFilePath (not photoOutPath) is
        // deleted, and /b/y.jpg is reported.
        if (!CheckEmptyUtil.isEmpty(targetFilePath) && !TextUtils.equals(targetFilePath, photoOutPath)) {
            //制作临时文件
            File tempFile = new File(photoOutPath);
            //复制到目标文件
            File targetFile = new File(targetFilePath);
            //判断复制到目标地址
            if (FileUtil.copy(tempFile, targetFile)) {
                //删除临时文件
                FileUtil.deleteFile(tempFilePath);
                //转换为64位
                if (needToBase64) {
                    toBase64(targetFilePath);
                } else {
                    onPhotoLoadListener.onComplete(targetFilePath);
                }
                return;
            }
        }
        //未指定目标地址或复制失败时使用原路径
        if (needToBase64) {
            toBase64(photoOutPath);
        } else {
            onPhotoLoadListener.onComplete(photoOutPath);
        }
    }

    /**
     * 获取失败
     */
    private void onError() {
        // Uses the localized image_load_failed string as the error message.
        onError(activity.getString(R.string.image_load_failed));
    }

    private void onError(String error) {
        if (null != onPhotoLoadListener) {
            onPhotoLoadListener.onError(new PhotoLoadException(error));
        }
    }

    /**
     * onComplete and onError must be implemented; onCancel is optional and fires from the picker
     * dialog and when the file permission is refused.
     */
    public abstract static class OnPhotoLoadListener {
        public abstract void onComplete(String path);

        public void onCancel() {
        }

        public abstract void onError(PhotoLoadException e);
    }

    /**
     * 转换为Base64
     */
    private void toBase64(String path) {
        //转换图片为base64
        Observable.fromCallable(() -> {
                    // Image files are encoded through the bitmap path and other files as raw file
                    // content; the Base64 string then replaces the path in onComplete.
                    if (FileUtil.isImageFile(path)) {
                        return BitmapUtil.bitmapToBase64(path);
                    } else {
                        return BitmapUtil.fileToBase64(path);
                    }
                }).compose(new LocalTransformer<>(displayView))
                .subscribe(optional -> {
                    if (null != onPhotoLoadListener) {
                        // The transformer emits a wrapper whose get() yields the encoded string.
                        onPhotoLoadListener.onComplete(optional.get());
                    }
                }, e -> onError());
    }

    /**
     * 处理拍照结果
     */
    private void handlerCameraRoute(String path) {
        // A missing camera file ends the flow here without calling the listener.
        if (!FileUtil.exists(path)) {
            return;
        }
        doPhotoRotate(path).compose(new LocalTransformer<>(displayView))
                .subscribe(new RxCallback<String>() {

                    @Override
                    public void onSuccess(String path) {
                        // Same order as the album path: crop, else compress, else complete.
                        if (needCropImg) {
                            CameraHelper.getInstance().cropImg(activity, path, tempFilePath);
                        } else if (needCompress) {
                            compressImage(path);
                        } else {
                            PhotoHelper.this.onComplete(path);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        PhotoHelper.this.onError();
                    }
                });
    }

    /**
     * 压缩图片
     */
    private void compressImage(String path) {
        // A missing source is reported through onError with a fixed message instead of starting
        // compression.
        if (!FileUtil.exists(path)) {
            onError("图片不存在");
            return;
        }
        // The compressed file's absolute path goes through onComplete, so the target copy and
        // Base64 still apply.
        CompressUtil
                .asObservable(activity, new File(path), null, needDeleteOldFile, maxWidth, maxHeight, maxSize)
                .compose(new LocalTransformer<>(displayView))
                .subscribe(optional -> onComplete(((File)optional.get()).getAbsolutePath())
                        , e -> onError());
    }

    /**
     * 拍照三星翻转bug
     */
    private Observable<String> doPhotoRotate(String path) {
        return Observable.fromCallable(() -> {
            // Only on the samsung brand, and only when BitmapUtil reports a positive degree, is a
            // new file produced; otherwise the path passes through unchanged.
            if (!TextUtils.equals(Build.BRAND, "samsung")){
                return path;
            }
            int degree = BitmapUtil.getBitmapDegree(path);
            if (degree <=0){
                return path;
            }
            Bitmap bitmap = BitmapUtil.getBitmap(path);
            String baseDir = new File(path).getParent();
            // The new file sits in the same directory with the same extension, for example
            // /d/p.jpg becomes /d/<millis>.jpg; the original file is left in place.
            String newPath = baseDir+"/"+System.currentTimeMillis()+"."+ FileUtil.getFileExtensionName(path,"");
            BitmapUtil.saveBitmap(bitmap,newPath);
            return newPath;
        });
    }


    /**
     * Each value includes its leading dot so it can be appended directly to a file name.
     */
    interface ExtensionName {
        String jpeg = ".jpeg";
        String jpg = ".jpg";
        String png = ".png";
        String webp = ".webp";
        String gif = ".gif";
        String bmp = ".bmp";
    }

}
