/*
 * Sizes a chat image for a slot 160dp high. invoke derives a width from the source aspect ratio,
 * clamps it to between 160dp and 240dp, and appends a matching resize query to processPath. invoke
 * must run before getWidth or getProcessPath give useful values, and a second call appends a
 * second resize clause.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;

public class ImageSize {
    private double height;
    private double width;
    private Context ctx;

    /**
     * These dp limits are converted to pixels once, when the object is created.
     */
    private int height_dp_160 = ConvertUtils.dp2px(160);
    int width_max_dp_240 = ConvertUtils.dp2px(240);
    int width_min_dp_160 = ConvertUtils.dp2px(160);
    private double targetWidth;

    private String processPath = "?x-oss-process=image/resize,";

    public ImageSize(Context ctx, double outWidth, double outHeight) {
        super();
        this.ctx = ctx;
        this.height = outHeight;
        this.width = outWidth;
    }

    public String getProcessPath() {
        return processPath;
    }

    public float getHeight() {
        // Always the 160dp slot height in pixels, whatever the source size.
        return height_dp_160;
    }

    public double getWidth() {
        return targetWidth;
    }

    public ImageSize invoke() {
        // Example at density 2: a 1000x500 source has scale 2, so targetWidth is 320 * 2 = 640 px,
        // clamped to 480. Since 500 > 320, the suffix gets m_fill,h_320,w_480.
        double scale = 1.0 * this.width / this.height;
        targetWidth = height_dp_160 * scale;
        // The raw source height in pixels is compared with the slot height in pixels; only this
        // check picks the branch.
        if (this.height > height_dp_160) { // 高 > 160 且 宽 > 240
            if (targetWidth > width_max_dp_240) {
                targetWidth = width_max_dp_240;
                // 等比压缩裁切图片(中心点裁切)
                processPath += "m_fill" + ",h_" + height_dp_160 + ",w_" + width_max_dp_240;
            } else if (targetWidth < width_min_dp_160) { // 高 > 160 且 宽 < 160
                targetWidth = width_min_dp_160;
                processPath += "m_pad" + ",h_" + height_dp_160 + ",w_" + width_min_dp_160;
            } else { // 高>160
                processPath += "h_" + height_dp_160;
            }
        } else {
            if (targetWidth > width_max_dp_240) { // 高 < 160 且 宽 > 240
                targetWidth = width_max_dp_240;
                processPath += "m_pad" + ",h_" + height_dp_160 + ",w_" + width_max_dp_240;
            } else if (targetWidth < width_min_dp_160) { // 高 < 160 且 宽 < 160
                targetWidth = width_min_dp_160;
                processPath += "m_fixed" + ",h_" + height_dp_160 + ",w_" + width_min_dp_160;
            } else {
                processPath += "m_pad" + ",h_" + height_dp_160 + ",w_" + (int) targetWidth;
            }
        }
        return this;
    }
}
