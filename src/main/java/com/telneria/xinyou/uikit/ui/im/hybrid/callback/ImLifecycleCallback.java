package com.telneria.xinyou.uikit.ui.im.hybrid.callback;

/**
 * The host's listener of the H5 IM page's lifecycle.
 */
public interface ImLifecycleCallback {
}
