package com.telneria.xinyou.uikit.ui.im.album.models.album.entity;

/**
 * 选中的一张图片
 */
public class Photo {
    public String path;
    public long size;

    public Photo(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
