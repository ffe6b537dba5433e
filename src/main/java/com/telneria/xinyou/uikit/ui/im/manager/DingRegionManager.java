/*
 * Computes one clip region per tile, matching DingLayoutManager's layout for the same width, edge
 * and count, with each rectangle clipped to the width-by-width square.
 */
package com.telneria.xinyou.uikit.ui.im.manager;

import android.graphics.Path;
import android.graphics.Region;

/**
 * DingDing region manager.
 *
 */
public class DingRegionManager implements IRegionManager {

    @Override
    public Region[] calculateRegion(int width, int radius, int edge, int count) {
        Region[] regions = new Region[count];
                Region global = new Region(0, 0, width, width);
        int[][] array = {{0,0},{1,0},{1,1},{0,1}};
        for (int i = 0; i < count; i ++){
            float w = width, h = width;
            if (count == 2 || (count == 3 && i == 0)){
                // Integer division, so width 100 and edge 4 give 48, the same crop width the
                // layout uses; the radius argument plays no part.
                w = (width - edge) / 2;
            } else if ((count == 3 && (i == 1 || i == 2)) || count == 4){
                h = w = (width - edge) / 2;
            }
            float left = array[i][0] * (width + edge) / 2f;
            float top = array[i][1] * (width + edge) / 2f;
            Path path = new Path();
            path.addRect(left, top, left + w, top + h, Path.Direction.CW);
            Region region = new Region();
            region.setPath(path, global);
            regions[i] = region;
        }
        return regions;
    }

}
