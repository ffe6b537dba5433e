/*
 * Forwards list changes computed by a diff to a quick adapter. Every position is shifted by the
 * header count, because the adapter's row positions include the header rows that come before the
 * data.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import androidx.recyclerview.widget.ListUpdateCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageUpdateCallback<V ,T extends BaseViewHolder> implements ListUpdateCallback {

    /**
     * Set once in the constructor; each callback reads the header count at the time it is called.
     */
    private BaseQuickAdapter<V, T> mAdapter;

    public MessageUpdateCallback(BaseQuickAdapter<V, T> adapter) {

        this.mAdapter = adapter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInserted(int position, int count) {
        // With one header, onInserted(0, 2) notifies rows 1 and 2.
        mAdapter.notifyItemRangeInserted(position + mAdapter.getHeaderLayoutCount(), count);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRemoved(int position, int count) {
        // when the list becomes empty, the load-more view is removed as well
        if (mAdapter.getLoadMoreModule().hasLoadMoreView() && mAdapter.getItemCount() == 0) {
            // With one header, onRemoved(0, 3) notifies a range of 4 starting at row 1, and the
            // last row in that range is the load-more row.
            mAdapter.notifyItemRangeRemoved(position + mAdapter.getHeaderLayoutCount(), count + 1);
        } else {
            mAdapter.notifyItemRangeRemoved(position + mAdapter.getHeaderLayoutCount(), count);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Both ends are shifted by the same header count, so a move from 0 to 2 with one header
        // becomes a move from 1 to 3.
        mAdapter.notifyItemMoved(fromPosition + mAdapter.getHeaderLayoutCount(), toPosition + mAdapter.getHeaderLayoutCount());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through unchanged, so bound rows can do a partial update.
        mAdapter.notifyItemRangeChanged(position + mAdapter.getHeaderLayoutCount(), count, payload);
    }
}
