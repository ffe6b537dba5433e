/*
 * Collect tab for link items. The nested adapter inflates the link item layout both in its
 * constructor and in its holder creation. A row is built by binding that layout in an inner
 * holder, then wrapping the holder's itemView in a swipe-capable DeleteViewHolder. convert reads
 * the binding back through that wrapper. initAdapter here only runs the base hook.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectLinkItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectLinkFragment extends BaseCollectFragment {

    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        super.initAdapter(recyclerView);
    }

    /**
     * Type arguments name String and the nested holder, but items are still XYIMMessage, as fixed
     * by BaseCollectAdapter.
     */
    class CollectLinkAdapter extends BaseCollectAdapter<String, CollectLinkAdapter.DeleteViewHolder> {
        public CollectLinkAdapter(Context context) {
            super(R.layout.xy_layout_collect_link_item,context);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The returned wrapper and the inner holder share one itemView, so the binding and the
            // swipe state refer to the same row.
            CollectLinkAdapter.CollectLinkViewHolder holder = new CollectLinkViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_link_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast depends on onCreateDefViewHolder always returning a DeleteViewHolder.
            XyLayoutCollectLinkItemBinding binding = ((DeleteViewHolder)holder).holder.binding;
        }

        /**
         * Keeps the wrapped holder so its link binding stays reachable from convert.
         */
        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectLinkAdapter.CollectLinkViewHolder holder;
            public DeleteViewHolder(@NonNull CollectLinkAdapter.CollectLinkViewHolder itemView) {
                super(itemView.itemView);
                this.holder = itemView;
            }
        }

        class CollectLinkViewHolder extends BaseViewHolder {
            XyLayoutCollectLinkItemBinding binding;
            public CollectLinkViewHolder(View view) {
                super(view);
                // A single bind per holder, reused across recycling.
                binding = XyLayoutCollectLinkItemBinding.bind(view);
            }
        }
    }
}
