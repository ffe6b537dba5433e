/*
 * Single callback that receives an array of bitmaps when some handling completes.
 */
package com.telneria.xinyou.uikit.ui.im.listener;

import android.graphics.Bitmap;

public interface OnHandlerListener {

    void onComplete(Bitmap[] bitmaps);

}
