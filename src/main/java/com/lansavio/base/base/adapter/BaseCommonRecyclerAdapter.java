/*
 * Narrows the multi-type recycler adapter to one row layout. Every content position reports view
 * type 0, which the parent maps to its item type, and every view type resolves to the single
 * layout id a subclass returns.
 */
package com.lansavio.base.base.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class BaseCommonRecyclerAdapter<T, B extends ViewDataBinding> extends BaseMultipleRecyclerAdapter<T, B> {

    public BaseCommonRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseCommonRecyclerAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return getLayoutId();
    }

    protected abstract int getLayoutId();
}
