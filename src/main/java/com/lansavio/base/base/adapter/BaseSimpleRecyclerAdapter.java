/*
 * Single-layout recycler adapter whose layout id comes from the constructor instead of an
 * override, with an empty initListener so a subclass only has to write initData. The shortest
 * constructor starts with a null list, which the parent's counting and append methods handle.
 */
package com.lansavio.base.base.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class BaseSimpleRecyclerAdapter<T, B extends ViewDataBinding> extends BaseCommonRecyclerAdapter<T, B> {

    private int layoutId;

    public BaseSimpleRecyclerAdapter(Context context, int layoutId) {
        super(context, null);
        this.layoutId = layoutId;
    }

    public BaseSimpleRecyclerAdapter(Context context, int layoutId, List<T> data) {
        super(context, data);
        this.layoutId = layoutId;
    }

    public BaseSimpleRecyclerAdapter(Context context, int layoutId, List<T> data, boolean isInnerNesting) {
        this(context, layoutId, data);
        setInnerNesting(isInnerNesting);
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void initListener(B binder, int position, T item) {

    }

}
