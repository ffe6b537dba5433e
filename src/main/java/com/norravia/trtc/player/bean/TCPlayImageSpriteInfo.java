/*
 * Holds a video's preview sprite image URLs and its WEBVTT file URL, and toString prints both.
 */
package com.norravia.trtc.player.bean;

import java.util.List;

public class TCPlayImageSpriteInfo {
    public List<String> imageUrls;      //预览图列表
    public String webVttUrl;    //WEBVTT 文件地址

    @Override
    public String toString() {
        return "TCPlayImageSpriteInfo{" +
                "imageUrls=" + imageUrls +
                ", webVttUrl='" + webVttUrl + '\'' +
                '}';
    }
}
