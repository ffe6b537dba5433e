/*
 * Collect tab for file items. The nested adapter uses the file item layout for both its
 * constructor and its holder inflation. Each row gets an inner holder, named for reports, that
 * binds the file item layout once. That holder's itemView is wrapped in a DeleteViewHolder for
 * swiping. convert casts back to the wrapper to reach the file binding. initAdapter here only
 * calls the base hook.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectFileItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectFileFragment extends BaseCollectFragment {
    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        super.initAdapter(recyclerView);
    }

    class CollectFileAdapter extends BaseCollectAdapter<XYIMMessage, CollectFileAdapter.DeleteViewHolder> {
        public CollectFileAdapter(Context context) {
            // The long-press menu set up in BaseCollectAdapter adds its extra entry only for rows
            // whose message holds an XYFileMessage.
            super(R.layout.xy_layout_collect_file_item,context);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Despite its name, this inner holder binds the file item layout; the wrapper shares
            // its itemView.
            CollectReportViewHolder holder = new CollectReportViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_file_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast holds only because every holder this adapter creates is a DeleteViewHolder.
            XyLayoutCollectFileItemBinding binding = ((DeleteViewHolder)holder).holder.binding;
        }

        /**
         * Swipe row that keeps a reference to the binding holder it wraps.
         */
        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectReportViewHolder holder;
            public DeleteViewHolder(@NonNull CollectReportViewHolder itemView) {
                super(itemView.itemView);
                this.holder = itemView;
            }
        }

        class CollectReportViewHolder extends BaseViewHolder {
            XyLayoutCollectFileItemBinding binding;
            public CollectReportViewHolder(View view) {
                super(view);
                // Bound once per created holder, so convert does no view lookups of its own.
                binding = XyLayoutCollectFileItemBinding.bind(view);
            }
        }
    }
}
