/*
 * Callback for an item click, passing position, item data and optional extra ints.
 */
package com.telneria.lib.common.module_base.callback;

public interface OnItemClickCallBack<T> {

    void onItemClick(int position, T itemData, int... more);

}
