package com.telneria.xinyou.uikit.ui.im.album;

import androidx.fragment.app.FragmentActivity;

import com.telneria.xinyou.uikit.ui.im.album.callback.SelectCallback;
import com.telneria.xinyou.uikit.ui.im.album.constant.Type;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;

/**
 * 相册选择的设置：createAlbum 开始一次设置，createSettingParams 之后由 EasyPhotosActivity.start 打开相册，
 * 或直接 start(callback) 打开并回调结果
 */
public class EasyPhotos {

    public static int count = 1;
    public static String filter = Type.ALL;
    public static boolean showGif = false;
    public static long maxFileSize = Long.MAX_VALUE;
    public static boolean compress = false;
    public static LubanCompressEngine compressEngine;
    public static SelectCallback selectCallback;

    private final FragmentActivity activity;

    private EasyPhotos(FragmentActivity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createAlbum(FragmentActivity activity, boolean isShowCamera, GlideEngine imageEngine) {
        count = 1;
        filter = Type.ALL;
        showGif = false;
        maxFileSize = Long.MAX_VALUE;
        compress = false;
        compressEngine = null;
        selectCallback = null;
        return new EasyPhotos(activity);
    }

    public EasyPhotos setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public EasyPhotos setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        return this;
    }

    public EasyPhotos setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public EasyPhotos isCompress(boolean isCompress) {
        compress = isCompress;
        return this;
    }

    public EasyPhotos setCompressEngine(LubanCompressEngine engine) {
        compressEngine = engine;
        return this;
    }

    public EasyPhotos filter(String type) {
        filter = type;
        return this;
    }

    public EasyPhotos setGif(boolean shouldShow) {
        showGif = shouldShow;
        return this;
    }

    public EasyPhotos setMaxFileSize(long size) {
        maxFileSize = size;
        return this;
    }

    public EasyPhotos createSettingParams() {
        return this;
    }

    public void start(SelectCallback callback) {
        selectCallback = callback;
        EasyPhotosActivity.start(activity, EasyPhotosActivity.REQUEST_CODE_CALLBACK);
    }
}
