/*
 * Share payload whose title, content, imageUrl and jumpUrl are set once in the constructor with no
 * checks, so any of them may be null. There are no setters.
 */
package com.obrenex.slSdk.model;

/**
 * 分享数据
 */
public class SlShareDataModel {
    private String title;
    private String content;
    private String imageUrl;
    private String jumpUrl;

    public SlShareDataModel(String title, String content, String imageUrl, String jumpUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
