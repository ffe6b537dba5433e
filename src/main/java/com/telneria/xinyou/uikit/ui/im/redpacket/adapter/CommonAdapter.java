/*
 * Narrows the multi-layout adapter to a single layout. The constructor registers one delegate that
 * claims every item, reports the given layout id, and forwards binding to the subclass's convert
 * with the item and its position.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter;

import android.content.Context;

import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ItemViewDelegate;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;

import java.util.List;

/**
 * Des: 通用的Adapter
 */
public abstract class CommonAdapter<T> extends CommonMultiItemAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> dataList) {
        super(context, dataList);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Matching every item makes this the only view type, so subclasses need no
                // per-item type logic.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

}
