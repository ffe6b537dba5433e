package com.telneria.xinyou.uikit.ui.im.hybrid.callback;

/**
 * What the H5 IM page (ImFragment) hands back to its host.
 */
public interface ImBusinessCallback {
    void msgNeverReadCounts(int counts);

    void onImBackPressed();

    void reloadIm();

    void hidePagerBottomTab();

    void displayPagerBottomTab();

    void logOut();
}
