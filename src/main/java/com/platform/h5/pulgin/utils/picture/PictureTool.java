/*
 * Keeps one lazily created shared PictureTool whose callback starts as a PictureToolEngine and can
 * be replaced through setPictureToolCallback; callers get the instance from getInstance and then
 * the current callback from getPictureToolCallback.
 */
package com.platform.h5.pulgin.utils.picture;

/**
 * Describe: Picture的一些工具的实现
 */
public class PictureTool {
    public static final String TAG = PictureTool.class.getSimpleName();

    /**
     * 单例的实现
     */
    public static PictureTool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Loading this holder class is what creates the instance, so creation waits until getInstance
     * first reads INSTANCE.
     */
    private static class SingletonHolder {
        public static PictureTool INSTANCE = new PictureTool();
    }

    private PictureTool() {
        initCallBack();
    }

    private PictureToolCallback mPictureToolCallback;

    public PictureToolCallback getPictureToolCallback() {
        return mPictureToolCallback;
    }

    public void setPictureToolCallback(PictureToolCallback pictureToolCallback) {
        mPictureToolCallback = pictureToolCallback;
    }

    /**
     * 初始化回调
     */
    private void initCallBack() {
        setPictureToolCallback(new PictureToolEngine());
    }

}
