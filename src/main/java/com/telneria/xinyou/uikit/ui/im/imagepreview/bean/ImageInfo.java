/*
 * A serializable record of one preview image: its original and thumbnail urls, a forward id and a
 * QR-code text, kept behind plain getters and setters.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.bean;

import java.io.Serializable;

/**
 * 预览中的一张图：原图、缩略图，以及可转发时其消息的 id
 */
public class ImageInfo implements Serializable {
    private String originUrl;
    private String thumbnailUrl;
    private String forwardID;
    /**
     * 图中识别出的二维码内容，没有时为空
     */
    private String imageQrcodeStr;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    /**
     * Under the Default strategy, ImagePreviewActivity loads this url instead of originUrl
     * whenever it is not null.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getForwardID() {
        return forwardID;
    }

    public void setForwardID(String forwardID) {
        this.forwardID = forwardID;
    }

    public String getImageQrcodeStr() {
        return imageQrcodeStr;
    }
}
