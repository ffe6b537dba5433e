/*
 * Computes one clip region per tile for up to nine tiles, using the same position formulas as
 * WechatLayoutManager, so each region covers the square that layout draws at that index. Each
 * region is a radius-by-radius rectangle intersected with the width-by-width canvas square.
 */
package com.telneria.xinyou.uikit.ui.im.manager;

import android.graphics.Path;
import android.graphics.Region;

/**
 * Wechat regin manager.
 *
 */
public class WechatRegionManager implements IRegionManager {

    
    @Override
    public Region[] calculateRegion(int width, int radius, int edge, int count) {
        Region[] regions = new Region[count];
        // Clip bounds for setPath, so no region extends past the combined image even if a position
        // does.
        Region global = new Region(0, 0, width, width);
        
        // Shared across iterations; for counts outside 2 to 9 no branch assigns them, so every
        // region overlaps at the origin.
        float x = 0, y = 0;
        // Unlike the layout, there is no null check here, so a region exists for every index from
        // 0 to count - 1.
        for (int i = 0; i < count; i++) {
            //2到9张图片的排列方式，其余数量位于左上角

            if (count == 2){
                //2:两张图片
                x = edge +(radius+edge) * i;
                y = (width - radius)/2f;  //垂直居中

            }else if (count == 3){
                //3:三张图片
                if(i == 0){
                    x = (width - radius)/2f;  //水平居中
                    y = edge;
                }else{
                    x = edge +(radius+edge) * (i-1);
                    y = edge *2  + radius;
                }

            }else if(count == 4){
                //4:四张图片
                x = edge + (edge + radius) * (i % 2);
                // Same 2x2 grid as the layout: width 100, radius 44, edge 4 gives corners at (4,
                // 4), (52, 4), (4, 52) and (52, 52).
                y  = (i < 2) ?  edge : edge *2  + radius ;

            }else if(count == 5){
                //5:五张图片
                if(i == 0){
                    //第一张  x\y相等
                    x = (width - radius * 2 - edge) / 2f;
                    y =  x;
                }else if(i == 1){
                    //第二章 y 等于第一张
                    x = (width + edge ) / 2f;
                    y  = (width - radius * 2 - edge )  / 2f;
                }else if(i > 1){
                    //左标和y按规律
                    x = (i -2) * (radius+edge) + edge ;
                    y  = (width + edge) / 2f;
                }

            }else if(count == 6){
                //6: 六张图片
                // 按规律
                x = (i % 3) * (radius+edge) + edge ;
                // Example width 100, radius 28, edge 4: the top row has y = 20, the bottom row has
                // y = 52, and x is 4, 36 or 68 by column.
                y  = (i < 3) ? (width - radius * 2 - edge ) / 2f :  (width + edge) / 2f;

            }else if(count == 7){
                //7: 七张图片
                if (i == 0){
                    x = (width - radius) / 2f;  //水平居中
                    y = edge;
                }else if(i < 4){ //一行
                    x = edge + (edge + radius) * (i -1); //按规律
                    y = edge *2 + radius;
                }else{ //第三行
                    x = edge + (edge + radius) * (i -4);
                    // The third row's y is edge plus two steps of (edge + radius), which is 68 for
                    // radius 28 and edge 4.
                    y = edge + (edge + radius) * 2;
                }

            }else if(count == 8){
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


            }else if(count == 9){
                //9: 九张 按规律

                x = edge +(radius+edge) * (i % 3);
                if (i < 3){
                    y = edge  ; //第一行
                }else if(i <6){
                    y = edge *2 + radius; //第二行
                }else{
                    y = edge + (edge + radius) * 2; //第三行
                }
            }

            Path path = new Path();
            // Clockwise rectangle from the tile's top-left corner, radius pixels on each side.
            path.addRect(x, y, x + radius, y + radius, Path.Direction.CW);
            Region region = new Region();
            region.setPath(path, global);
            regions[i] = region;
        }



        return regions;
    }



}
