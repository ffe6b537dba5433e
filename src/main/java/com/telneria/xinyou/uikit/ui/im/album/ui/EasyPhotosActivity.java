package com.telneria.xinyou.uikit.ui.im.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册：由系统相册选取，按 EasyPhotos 的设置筛选（数量、大小、gif）与压缩，
 * 结果路径放在 keyOfEasyPhotosResultPaths 返回，或交给 start(callback) 的回调
 */
public class EasyPhotosActivity extends AppCompatActivity {

    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";
    public static final int REQUEST_CODE_CALLBACK = -1;
    private static final int PICK = 1;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        if (requestCode == REQUEST_CODE_CALLBACK) activity.startActivity(intent);
        else activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(EasyPhotos.filter.equals("image") ? "image/*" : "*/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, EasyPhotos.count > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> photos = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= EasyPhotos.count) break;
            File file = UriUtils.uri2File(uri);
            if (file == null) continue;
            if (!EasyPhotos.showGif && file.getName().toLowerCase().endsWith(".gif")) continue;
            if (file.length() > EasyPhotos.maxFileSize) {
                ToastUtils.showShort("图片太大");
                continue;
            }
            if (EasyPhotos.compress && EasyPhotos.compressEngine != null) {
                file = EasyPhotos.compressEngine.compress(file, getCacheDir());
            }
            photos.add(new Photo(file.getAbsolutePath(), file.length()));
            paths.add(file.getAbsolutePath());
        }
        if (EasyPhotos.selectCallback != null) {
            EasyPhotos.selectCallback.onResult(photos, paths, false);
            EasyPhotos.selectCallback = null;
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(RESULT_PATHS, paths);
            setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        }
        finish();
    }
}
