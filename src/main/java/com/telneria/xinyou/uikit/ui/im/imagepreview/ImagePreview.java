/*
 * Holds the settings for a preview in one shared instance. Callers chain the setters and call
 * start(), which launches ImagePreviewActivity with an intent that carries no extras. That
 * activity reads the image list, index, load strategy and error placeholder back from
 * getInstance(). Apart from the context, settings stay in place from one preview to the next until
 * a setter changes them.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview;

import android.content.Context;
import android.content.Intent;

import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：设置图片列表与起始位置等参数后 start() 打开 ImagePreviewActivity
 */
public class ImagePreview {
    /**
     * Default 先显示缩略图（没有时显示原图），AlwaysOrigin 总是显示原图
     */
    public enum LoadStrategy {
        Default, AlwaysOrigin
    }

    /**
     * Created eagerly; every caller of getInstance() gets this same object.
     */
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private String folderName = "";
    private int zoomTransitionDuration = 200;
    private boolean enableDragClose;
    private boolean enableUpDragClose;
    private int errorPlaceHolder;
    private boolean showDownButton = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        // Copied into a new list, so later changes to the caller's list do not reach the preview.
        this.imageInfoList = new ArrayList<>(imageInfoList);
        return this;
    }

    /**
     * Each url becomes both the origin and the thumbnail, so both load strategies load the same
     * address.
     */
    public ImagePreview setImageList(List<String> imageList) {
        List<ImageInfo> list = new ArrayList<>();
        for (String url : imageList) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            info.setThumbnailUrl(url);
            list.add(info);
        }
        return setImageInfoList(list);
    }

    /**
     * Not range-checked here; ViewPager.setCurrentItem clamps an out-of-range index to the pages
     * that exist.
     */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getIndex() {
        return index;
    }

    public LoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public void start() {
        // Does nothing without a context or with an empty image list, so the pager never opens
        // with no pages.
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The context is dropped after launching so the singleton does not keep it; each preview
        // must call setContext again before start().
        context = null;
    }
}
