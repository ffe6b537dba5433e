package com.telneria.xinyou.uikit.ui.im.layout;

import android.graphics.Bitmap;

/**
 * layout manager will be used to combine a large avatar by using list of small avatar bitmaps.
 *
 */
public interface ILayoutManager {

    /**
     * @param width   grid view width in pixels
     * @param radius  image view size
     * @param edge    space size
     * @param bg      background color
     * @param bitmaps the list of image view to combine
     * @return bitmap
     */
    Bitmap combineBitmap(int width, int radius, int edge, int bg, Bitmap[] bitmaps);

}
