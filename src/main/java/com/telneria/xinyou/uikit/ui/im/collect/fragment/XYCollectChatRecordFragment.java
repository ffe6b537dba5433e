/*
 * Collect tab for chat-record items. The nested adapter uses the chat record item layout for both
 * its constructor and its holder inflation. Each row is created in two steps. The inner holder
 * binds the layout once, and its itemView is then wrapped in a DeleteViewHolder that the swipe
 * code works with. convert casts back to that wrapper to reach the binding. initAdapter here only
 * runs the base hook.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutChatRecordItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectChatRecordFragment extends BaseCollectFragment {

    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        super.initAdapter(recyclerView);
    }

    class CollectChatRecordAdapter extends BaseCollectAdapter<String, CollectChatRecordAdapter.DeleteViewHolder> {
        public CollectChatRecordAdapter(Context context) {
            // The layout id goes to BaseCollectAdapter, which also sets up the shared delete
            // action and the tap and long-press listeners.
            super(R.layout.xy_layout_chat_record_item,context);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The inner holder and the returned wrapper share one itemView, so any view work done
            // through the binding shows in the swiped row.
            CollectChatRecordAdapter.CollectChatRecordViewHolder holder = new CollectChatRecordViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_chat_record_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast is valid only because onCreateDefViewHolder always returns a
            // DeleteViewHolder.
            XyLayoutChatRecordItemBinding binding = ((DeleteViewHolder)holder).holder.binding;
        }

        /**
         * Keeps a reference to the inner holder so its binding stays reachable from convert.
         */
        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectChatRecordViewHolder holder;
            public DeleteViewHolder(@NonNull CollectChatRecordViewHolder itemView) {
                super(itemView.itemView);
                this.holder = itemView;
            }
        }

        class CollectChatRecordViewHolder extends BaseViewHolder {
            XyLayoutChatRecordItemBinding binding;
            public CollectChatRecordViewHolder(View view) {
                super(view);
                // Binding once per holder means recycled rows reuse the same view references.
                binding = XyLayoutChatRecordItemBinding.bind(view);
            }
        }
    }
}
