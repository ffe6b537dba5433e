/*
 * Implements PictureToolCallback on top of the PictureSelector library. Three methods open the
 * camera, the gallery or video capture, each for a given request code, and inputUploadH5 turns the
 * Intent that comes back into Uris for a web view file chooser callback. The launch methods and
 * inputUploadH5 share no state, so the caller must pass the Intent returned for the same request
 * back to inputUploadH5. Only one of the two ValueCallbacks is served, and the single-Uri one wins
 * when both are non-null.
 */
package com.platform.h5.pulgin.utils.picture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.utils.GlideEngine;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.util.List;

/**
 * Describe: 实现畅
 */
public class PictureToolEngine implements PictureToolCallback {
    public static final String TAG = PictureToolEngine.class.getSimpleName();


    /**
     * 单拍的实现
     *
     * @param activity
     * @param requestCode
     */
    @Override
    public void SingleCamera(Activity activity, int requestCode) {
        //单个拍照
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .compress(true) //启用压缩
                .cropCompressQuality(20)//压缩质量0-100
                .minimumCompressSize(1000)//minimum(最小，最低限度的，最小量) KB 小于此值可以自行压缩大于则自行压缩
                .forResult(requestCode);
    }

    /**
     * The gallery requires the user to pick between 1 and maxSelectValue images.
     */
    @Override
    public void MultipleCamera(Activity activity,int maxSelectValue, int requestCode) {
        //多选照选
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectValue)
                .minSelectNum(1)
                .forResult(requestCode);
    }

    /**
     * Records video for at most 60 seconds, with playback preview turned off.
     */
    @Override
    public void VideoRecording(Activity activity, int requestCode) {
        //录取视频
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .recordVideoSecond(60)///视频秒数录制 默认60s，int类型
                .previewVideo(false)
                .forResult(requestCode);
    }


    @Override
    public void inputUploadH5(Intent data, ValueCallback<Uri> mUploadCallbackBelow, ValueCallback<Uri[]> mUploadCallbackAboveL) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        // Any exception inside, such as get(0) on an empty result list, is printed and swallowed,
        // and then neither callback is called.
        try{
            if (mUploadCallbackBelow != null) {
                String sourcePath;
                // Uses the compressed file when the library compressed the item, and the original
                // path otherwise.
                if (result.get(0).isCompressed()) {
                    Log.e(TAG, "getCompressPath） =" + result.get(0).getCompressPath());
                    sourcePath = result.get(0).getCompressPath();
                } else {
                    sourcePath = result.get(0).getPath();
                }
                File file = new File(sourcePath);

                // Only plain file paths are checked for existence, because content: strings do not
                // name files on disk; a missing file returns without calling the callback.
                if (!sourcePath.startsWith("content:") && !file.exists()) {
                    // 判断文件是否存在
                    Log.e(TAG, "sourcePath empty or not exists.");
                    return;
                }
                // A content: string is parsed as it is, while a path such as /storage/x.jpg is
                // wrapped by Uri.fromFile into a file: Uri.
                Uri uri = (!TextUtils.isEmpty(sourcePath) && sourcePath.startsWith("content:")) ?
                        Uri.parse(sourcePath) : Uri.fromFile(file);
                mUploadCallbackBelow.onReceiveValue(uri);
            } else if (mUploadCallbackAboveL != null) {
                // The array length equals result.size, so the loop fills every slot in the same
                // order as the selection.
                int count = result.size();//看看多个图片有多少个
                Uri[] uris = new Uri[count];//转换为Uri[]——实际上可能并不用转了，原型就是Uri[]啊。
                for (int i = 0; i < result.size(); i++) {
                    String sourcePath;
                    if (result.get(i).isCompressed()) {
                        Log.e(TAG, "getCompressPath） =" + result.get(i).getCompressPath());
                        sourcePath = result.get(i).getCompressPath();
                    } else {
                        sourcePath = result.get(i).getPath();
                    }
                    // Unlike the single-Uri branch, this branch does not check that the files
                    // exist before converting them.
                    if (!TextUtils.isEmpty(sourcePath) && sourcePath.startsWith("content:")) {
                        uris[i] = Uri.parse(sourcePath);
                    } else {
                        uris[i] = Uri.fromFile(new File(sourcePath));
                    }
                }

                // An empty selection sends nothing to the callback and only logs.
                if (count > 0) {
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    // 判断文件是否存在
                    Log.e(TAG, "sourcePath empty or not exists.");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
