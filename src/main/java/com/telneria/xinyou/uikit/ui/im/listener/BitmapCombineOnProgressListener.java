/*
 * Start and completion callbacks for a bitmap combining task, with completion carrying the result.
 */
package com.telneria.xinyou.uikit.ui.im.listener;

import android.graphics.Bitmap;

public interface BitmapCombineOnProgressListener {
    void onStart();

    void onComplete(Bitmap bitmap);

}
