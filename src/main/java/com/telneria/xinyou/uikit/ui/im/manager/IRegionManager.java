package com.telneria.xinyou.uikit.ui.im.manager;

import android.graphics.Region;

/**
 * region manager will be used to calculate regin of each image view.
 *
 */
public interface IRegionManager {

    /**
     * Returns count regions, one per tile index, within a width by width square.
     */
    Region[] calculateRegion(int width, int radius, int edge, int count);

}
