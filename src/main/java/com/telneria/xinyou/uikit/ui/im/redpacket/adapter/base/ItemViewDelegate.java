/*
 * Per-row-type contract for a list: layout id, whether an item matches, and view binding.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base;

public interface ItemViewDelegate<T>
{
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
