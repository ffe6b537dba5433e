package com.telneria.xinyou.uikit.ui.im.sharecomponent.source;

import java.util.List;

/**
 * Gets the whole selection back after it changed elsewhere.
 */
public interface OnSelectBackObserver<T> {
    void onResultReceived(List<T> selected);
}
