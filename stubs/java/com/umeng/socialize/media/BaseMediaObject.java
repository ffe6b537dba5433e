// Stand-in for Umeng share (not served): what every shared medium has, a title, a description and a thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public String title;
    public String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
