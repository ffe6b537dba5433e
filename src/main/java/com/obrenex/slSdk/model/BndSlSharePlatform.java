/*
 * Describes one share target; every value is fixed at construction and has no setter. getImgRes
 * and getName return the same fields as getIconRes and getLabel, so either naming style reads
 * identical values.
 */
package com.obrenex.slSdk.model;

import com.obrenex.slSdk.umeng.SL_SHARE_MEDIA;

/**
 * 分享平台：图标、名称、应用包名
 */
public class BndSlSharePlatform {
    /**
     * Drawable resource ID of the platform icon.
     */
    private final int iconRes;
    private final String label;
    private final String packageName;
    /**
     * Share channel enum carried alongside the display data.
     */
    private final SL_SHARE_MEDIA media;

    public BndSlSharePlatform(int iconRes, String label, String packageName, SL_SHARE_MEDIA media) {
        this.iconRes = iconRes;
        this.label = label;
        this.packageName = packageName;
        this.media = media;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getImgRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public SL_SHARE_MEDIA getMedia() {
        return media;
    }
}
