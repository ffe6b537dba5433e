package com.telneria.xinyou.uikit.ui.im.sharecomponent.source;

/**
 * Told when one row is ticked or unticked.
 */
public interface SingleChooseObserver<T> {
    void onSelect(T t);

    void onUnSelect(T t);
}
