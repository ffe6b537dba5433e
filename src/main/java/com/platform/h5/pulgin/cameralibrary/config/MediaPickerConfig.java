/*
 * Serializable so it can travel as an Intent extra; maxVideoLength is 0 until set.
 */
package com.platform.h5.pulgin.cameralibrary.config;

import java.io.Serializable;

/**
 * 拍摄参数：视频最长时长（毫秒）
 */
public class MediaPickerConfig implements Serializable {
    private int maxVideoLength;

    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public void setMaxVideoLength(int maxVideoLength) {
        this.maxVideoLength = maxVideoLength;
    }
}
