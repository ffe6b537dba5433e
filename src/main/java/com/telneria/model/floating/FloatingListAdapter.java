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
    protected void convert(BaseViewHolder helper, final T item) {
        // The position is captured when the item is bound, and both listeners report that value
        // until the holder is bound again.
        final int position = helper.getAdapterPosition();
        ImageView thumbnail = helper.getView(R.id.iv_thumbnail);
        ImageView delete = helper.getView(R.id.iv_delete);
        // The item is handed to Glide as is, so T must be a type Glide can load.
        Glide.with(getContext()).load(item).into(thumbnail);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    // The view id tells the callback whether the thumbnail or delete button was
                    // tapped. With no callback set, taps are ignored.
                    onItemClickCallBack.onItemClick(R.id.iv_thumbnail, item, position);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.iv_delete, item, position);
                }
            }
        });
    }
}
