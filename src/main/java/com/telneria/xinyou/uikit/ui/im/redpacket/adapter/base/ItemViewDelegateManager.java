/*
 * Keeps ItemViewDelegates keyed by view type in a SparseArrayCompat. getItemViewType and convert
 * scan them from the highest index down and use the first delegate whose isForViewType accepts the
 * item. Both throw IllegalArgumentException when no delegate accepts it.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base;

import androidx.collection.SparseArrayCompat;

/**
 * The view types of a multi-type list: each delegate under its view type.
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The new type is the current count, so the first added delegate gets 0 and the next one
        // 1; a null delegate is ignored.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // An explicit view type may be registered only once; a second registration throws.
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position) {
        // Scanning from the end lets later indices win when several delegates accept the same
        // item. SparseArrayCompat orders its indices by key, so the winner is the one with the
        // highest view type.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
