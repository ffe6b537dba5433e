package com.telneria.xinyou.uikit.ui.im.album.callback;

import com.telneria.xinyou.uikit.ui.im.album.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * 相册选择结果回调
 */
public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
