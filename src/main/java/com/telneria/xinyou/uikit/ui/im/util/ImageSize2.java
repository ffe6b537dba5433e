/*
 * Turns an image's pixel size into a display size and builds matching OSS resize and
 * video-snapshot query strings. The constructor stores the source size and the ratio bounds.
 * invoke() then computes targetWidth/targetHeight and appends the resize options to processPath.
 * Until invoke() runs, the getters and getProcessVideoPath report zero sizes. Near-square images
 * get a fixed width and height, while all others get only a long-side limit.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 计算图片显示尺寸及 OSS 缩放参数
 */
public class ImageSize2 {


    private Context ctx;
    private float height;
    private float width;
    private int maxSize = ConvertUtils.dp2px(200);
    private int minSize = ConvertUtils.dp2px(160);
    /**
     * Set in the constructor to minSize/maxSize (about 0.8) and maxSize/minSize (about 1.25), the
     * width/height band treated as near-square.
     */
    float minRatio ;
    float maxRatio ;
    private int targetWidth;
    private int targetHeight;
    /**
     * Appended to on every invoke() call, so invoke must run once per instance before
     * getProcessPath is read.
     */
    private String processPath;
    private String processRootVideoPath;


    public ImageSize2(Context ctx, float IMwidth, float IMheight) {
        minRatio=  (float) minSize/(float) maxSize;
        maxRatio=  (float) maxSize/(float) minSize;
        processPath="?x-oss-process=image/resize,";
        processRootVideoPath="?x-oss-process=video/snapshot,t_1000,f_jpg,";
        this.ctx = ctx;
        // A zero dimension falls back to minSize, which also keeps the width/height divisions in
        // invoke away from zero.
        height = IMheight == 0 ? minSize : IMheight;
        width = IMwidth == 0 ? minSize : IMwidth;
    }

    public String getProcessVideoPath(){
        return processRootVideoPath+"w_"+targetWidth+","+"h_"+targetHeight+",m_fast,ar_auto";
    }

    public String getProcessPath(){
        return  processPath;
    }

    public float getHeight() {
        return targetHeight;
    }

    public double getWidth() {
        return targetWidth;
    }

    public ImageSize2 invoke() {

        //长宽比在设置比范围内
        if (!((width * 1.0f / height) > maxRatio) && !((width * 1.0f / height) < minRatio)) {

            // Example at 3 px/dp (min 480, max 600): 500x550 has ratio about 0.91, so height 550
            // lies between the bounds and is kept, and width becomes (int)(550*0.909)=500.
            if (width < height) {
                //最小值按比例显示，最大按最大显示
                //高度逻辑
                if (height > maxSize) {
                    targetHeight = maxSize;
                }else if (height<=minSize) {
                    targetHeight = minSize;
                }else {
                    targetHeight = (int) height;
                }
                targetWidth = (int)(targetHeight * (width * 1.0f / height));

            } else {
                if (width > maxSize) {
                    targetWidth = maxSize;
                }else if (width<=minSize) {
                    targetWidth = minSize;
                }else {
                    targetWidth =(int) width;
                }
                targetHeight = (int)(targetWidth * 1.0f/ ( width* 1.0f / height));
            }
            processPath+="m_fixed,h_"+targetHeight+",w_"+targetWidth;
        } else {
            // Example at 3 px/dp: 100x400 has ratio 0.25, height 400 < 480 so targetHeight is 480,
            // width is (int)(480*0.25)=120, and the query ends in l_480.
            if (width < height) {
                //最小值按比例显示，最大按最大显示
                //高度逻辑
                if (height > maxSize) {
                    targetHeight = maxSize;
                }else if (height<minSize) {
                    targetHeight = minSize;
                }else {
                    // A long side already within the bounds is not kept here but set to the
                    // midpoint, 180dp in pixels.
                    targetHeight = (int)( (minSize + maxSize) / 2f);
                }
                targetWidth = (int)(targetHeight * (width * 1.0f / height));

            } else {
                if (width > maxSize) {
                    targetWidth = maxSize;
                }else if (width<minSize) {
                    targetWidth = minSize;
                }else {
                    targetWidth =(int )( (minSize + maxSize) / 2f);
                }
                targetHeight = (int)(targetWidth * 1.0f/ ( width* 1.0f / height));
            }
            // 长边限定：竖图用高度，横图用宽度
            processPath+="l_"+(width < height ? targetHeight : targetWidth);
        }

        return this;
    }
}
