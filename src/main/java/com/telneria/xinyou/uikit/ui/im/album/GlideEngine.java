package com.telneria.xinyou.uikit.ui.im.album;

/**
 * 相册的图片加载引擎（选择由系统相册完成，这里只作设置项）
 */
public class GlideEngine {

    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }
}
