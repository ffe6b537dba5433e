/*
 * Binds each item into a row holding a thumbnail and a delete icon, and loads the item into the
 * thumbnail with Glide. A tap on either view is passed to the optional callback along with that
 * view's id, the item and its position. While no callback is set, taps do nothing.
 */
package com.telneria.model.floating;

import android.view.View;
import android.widget.ImageView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.model.home.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

class FloatingListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public FloatingListAdapter() {
        super(R.layout.xsz_main_item_float_view);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {
        // The position is read from the holder when a tap happens, so both listeners report the
        // item's current place in the list.
        ImageView thumbnail = helper.getView(R.id.iv_thumbnail);
        ImageView delete = helper.getView(R.id.iv_delete);
        // The item itself is passed to Glide as the model, so T must be a type Glide can load.
        Glide.with(getContext()).load(item).into(thumbnail);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = helper.getAdapterPosition();
                // A negative position means the holder is no longer bound to a list entry, and the
                // tap is ignored.
                if (onItemClickCallBack != null && position >= 0) {
                    onItemClickCallBack.onItemClick(R.id.iv_thumbnail, item, position);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = helper.getAdapterPosition();
                if (onItemClickCallBack != null && position >= 0) {
                    onItemClickCallBack.onItemClick(R.id.iv_delete, item, position);
                }
            }
        });
    }
}
