/*
 * Draws up to nine bitmaps, each scaled to a radius-sized square, onto a width-by-width canvas
 * filled with bg, or white when bg is 0. Positions follow a fixed grid per count, with short top
 * rows centred. WechatRegionManager repeats the same formulas, so its regions line up with the
 * tiles drawn here.
 */
package com.telneria.xinyou.uikit.ui.im.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Wechat layout.
 *
 */
public class WechatLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int width, int radius, int edge, int bg, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(bg != 0 ? bg : Color.WHITE);
        int citySize = bitmaps.length;
        float x = 0, y = 0;
        for (int i = 0; i < citySize; i++) {
            // Skipping a null keeps the loop index, so the remaining bitmaps still take their own
            // slots and the missing one leaves a gap.
            if (bitmaps[i] == null) {
                continue;
            }
            Bitmap item = Bitmap.createScaledBitmap(bitmaps[i], radius, radius, true);
            //2到9张图片的排列方式，其余数量画在左上角
            if (citySize == 2){
                //2:两张图片
                x = edge +(radius+edge) * i;
                y = (width - radius)/2f;  //垂直居中

            }else if (citySize == 3){
                //3:三张图片
                if(i == 0){
                    x = (width - radius)/2f;  //水平居中
                    y = edge;
                }else{
                    x = edge +(radius+edge) * (i-1);
                    y = edge *2  + radius;
                }

            }else if(citySize == 4){
                //4:四张图片
                x = edge + (edge + radius) * (i % 2);
                // Example width 100, radius 44, edge 4: x is 4 or 52 and y is 4 or 52, giving a
                // 2x2 grid with 4-pixel margins.
                y  = (i < 2) ?  edge : edge *2  + radius ;

            }else if(citySize == 5){
                //5:五张图片
                if(i == 0){
                    //第一张  x\y相等
                    x = (width - radius * 2 - edge) / 2f;
                    // Example width 100, radius 28, edge 4: x = y = (100 - 56 - 4) / 2 = 20, which
                    // centres the two-tile top row; the second tile goes at 104 / 2 = 52.
                    y =  x;
                }else if(i == 1){
                    //第二章 y 等于第一张
                    x = (width + edge ) / 2f;
                    y  = (width - radius * 2 - edge )  / 2f;
                }else if(i > 1){
                    //左标和y按规律
                    x = (i -2) * (radius+edge) + edge ;
                    // The bottom row of three starts at (width + edge) / 2, which is 52 in the
                    // example, so the two rows together are vertically centred.
                    y  = (width + edge) / 2f;
                }

            }else if(citySize == 6){
                //6: 六张图片
                // 按规律
                x = (i % 3) * (radius+edge) + edge ;
                y  = (i < 3) ? (width - radius * 2 - edge ) / 2f :  (width + edge) / 2f;

            }else if(citySize == 7){
                //7: 七张图片
                if (i == 0){
                    // A single tile is centred above two full rows of three, which use the same y
                    // values as rows two and three of the nine-tile grid.
                    x = (width - radius) / 2f;  //水平居中
                    y = edge;
                }else if(i < 4){ //一行
                    x = edge + (edge + radius) * (i -1); //按规律
                    y = edge *2 + radius;
                }else{ //第三行
                    x = edge + (edge + radius) * (i -4);
                    y = edge + (edge + radius) * 2;
                }

            }else if(citySize == 8){
                //8: 八张图片
                if (i == 0){
                    x = (width - radius * 2 - edge) / 2f; // 居中
                    y = edge ;
                }else if(i == 1){
                    x = (width + edge) / 2f; // 居中
                    y = edge ;
                }else if(i < 5){//第二行
                    x = edge + (edge + radius) * (i -2); //按规律
                    y = edge *2 + radius;
                }else { //第三行
                    x = edge + (edge + radius) * (i -5);  //按规律
                    y = edge + (edge + radius) * 2;
                }


            }else if(citySize == 9){
                //9: 九张 按规律

                x = edge +(radius+edge) * (i % 3);
                if (i < 3){
                    y = edge  ; //第一行
                }else if(i < 6){
                    y = edge *2 + radius; //第二行
                }else{
                    y = edge + (edge + radius) * 2; //第三行
                }
            }
            // Drawn with no Paint, so the scaled bitmap is copied as is.
            canvas.drawBitmap(item, x, y, null);
        }

        return result;
    }

}
