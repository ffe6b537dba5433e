/*
 * Close and more callbacks that ImVideoActivity registers on its JzvdStd player's top bar.
 */
package com.telneria.xinyou.uikit.ui.im.video;

public interface TopBarClickListener {
    void onCloseClick();
    void onMoreClick();
}
