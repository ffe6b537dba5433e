/*
 * Callback for an item click carrying only the item's position.
 */
package com.telneria.lib.common.module_base.callback;

public interface OnItemClickListener<T> {

    void onItemClick(int position);

}
