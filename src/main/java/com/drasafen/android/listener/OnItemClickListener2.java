/*
 * Callback that receives a clicked list item with its position.
 */
package com.drasafen.android.listener;

public interface OnItemClickListener2<T> {
    void onItemClick(T item, int position);
}
