/*
 * Combines up to four bitmaps into one square image filled with bg, or white when bg is 0,
 * cropping each scaled source to a half-width strip or a quarter tile and drawing it at a corner
 * offset.
 */
package com.telneria.xinyou.uikit.ui.im.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * DingDing layout.
 *
 */
public class DingLayoutManager implements ILayoutManager {
    @Override
    public Bitmap combineBitmap(int width, int radius, int edge, int bg, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(bg != 0 ? bg : Color.WHITE);
        int citySize = bitmaps.length;
        // Column and row of each slot (top-left, top-right, bottom-right, bottom-left); a slot's
        // pixel offset is that index times (width + edge) / 2.
        int[][] array = {{0,0},{1,0},{1,1},{0,1}};
        for (int i = 0; i < citySize; i ++){
            if (bitmaps[i] == null){
                continue;
            }
            Bitmap bitmap = Bitmap.createScaledBitmap(bitmaps[i], width, width, true);
            if (citySize == 2 || (citySize == 3 && i == 0)){
                // Example width 100, edge 4: the crop starts at 104 / 4 = 26 and is 96 / 2 = 48
                // wide, so the second strip lands at 52, leaving a 4-pixel gap.
                bitmap = Bitmap.createBitmap(bitmap, (width + edge) / 4, 0, (width - edge) / 2, width);
            } else if ((citySize == 3 && (i == 1 || i == 2)) || citySize == 4){
                bitmap = Bitmap.createBitmap(bitmap, (width + edge) / 4, (width + edge) / 4, (width - edge) / 2, (width - edge) / 2);
            }
            canvas.drawBitmap(bitmap, array[i][0] * (width + edge) / 2f, array[i][1] * (width + edge) / 2f, null);
        }
        return result;
    }

}
