package com.telneria.xinyou.uikit.ui.im.hybrid.callback;

import android.view.View;

/**
 * Lets the host paint the H5 IM page's status bar placeholder.
 */
public interface ImFragmentUICallback {
    void setStatusBarView(View statusBar, String color);
}
