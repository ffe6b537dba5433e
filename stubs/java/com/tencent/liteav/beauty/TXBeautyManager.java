// Stand-in for the LiteAV beauty filter: keeps the settings; there is no camera image to filter.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public static final int TXBeautyStyleSmooth = 0;
    public static final int TXBeautyStyleNature = 1;

    int style;
    float level;
    float whiteness;

    public void setBeautyStyle(int style) {
        this.style = style;
    }

    public void setBeautyLevel(float level) {
        this.level = level;
    }

    public void setWhitenessLevel(float level) {
        this.whiteness = level;
    }
}
