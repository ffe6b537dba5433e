/*
 * Collect tab for emoji items. The nested adapter is built on the report item layout, both in its
 * constructor and in the holder it inflates. Each row binds the layout once in an inner holder,
 * and that holder's itemView is wrapped in a swipe-capable DeleteViewHolder. convert casts back to
 * the wrapper to reach the binding. initAdapter here only calls the base hook, so no adapter is
 * attached by this code.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectReportItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectEmojiFragment extends BaseCollectFragment {
    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        super.initAdapter(recyclerView);
    }

    class CollectEmojiAdapter extends BaseCollectAdapter<XYIMMessage, CollectEmojiAdapter.DeleteViewHolder> {
        public CollectEmojiAdapter(Context context) {
            // BaseCollectAdapter takes this layout and also sets up the delete action and the tap
            // and long-press listeners.
            super(R.layout.xy_layout_collect_report_item,context);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The inner holder is named for reports and binds the report item layout. The wrapper
            // around it is what the adapter returns.
            CollectReportViewHolder holder = new CollectReportViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_report_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast is valid because onCreateDefViewHolder always returns a DeleteViewHolder.
            XyLayoutCollectReportItemBinding binding = ((DeleteViewHolder)holder).holder.binding;
        }

        /**
         * Holds the inner holder so its binding is reachable after the swipe wrapper is created.
         */
        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectReportViewHolder holder;
            public DeleteViewHolder(@NonNull CollectReportViewHolder itemView) {
                super(itemView.itemView);
                this.holder = itemView;
            }
        }

        class CollectReportViewHolder extends BaseViewHolder {
            XyLayoutCollectReportItemBinding binding;
            public CollectReportViewHolder(View view) {
                super(view);
                // One bind per holder, reused each time the row is recycled.
                binding = XyLayoutCollectReportItemBinding.bind(view);
            }
        }
    }
}
