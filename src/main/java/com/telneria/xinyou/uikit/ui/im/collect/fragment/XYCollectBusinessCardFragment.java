/*
 * Collect tab for business-card items. Its nested adapter wraps a binding-based holder inside a
 * swipe holder. onCreateDefViewHolder inflates the card item layout and binds it once in the inner
 * holder. It then wraps that holder's itemView in a DeleteViewHolder, so the swipe code and the
 * binding work on the same view. convert unwraps the holder to reach that binding. initAdapter
 * here only calls the base hook.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectBusinessCardItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectBusinessCardFragment extends BaseCollectFragment {

    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        super.initAdapter(recyclerView);
    }

    /**
     * The type arguments name String and the nested swipe holder. The list items themselves are
     * still XYIMMessage, fixed by BaseCollectAdapter.
     */
    class CollectBusinessCardAdapter extends BaseCollectAdapter<String, CollectBusinessCardAdapter.DeleteViewHolder> {
        public CollectBusinessCardAdapter(Context context) {
            super(R.layout.xy_layout_collect_shen_pi_item,context);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The inner holder exists only to own the binding; the returned DeleteViewHolder wraps
            // the same itemView.
            CollectBusinessCardAdapter.CollectBusinessCardViewHolder holder = new CollectBusinessCardViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_business_card_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast holds because every holder this adapter creates is a DeleteViewHolder.
            XyLayoutCollectBusinessCardItemBinding binding = ((DeleteViewHolder)holder).holder.binding;
        }

        /**
         * Swipe-capable row that keeps the inner holder, so convert can reach its binding.
         */
        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectBusinessCardViewHolder holder;
            public DeleteViewHolder(@NonNull CollectBusinessCardViewHolder itemView) {
                super(itemView.itemView);
                this.holder = itemView;
            }
        }

        class CollectBusinessCardViewHolder extends BaseViewHolder {
            XyLayoutCollectBusinessCardItemBinding binding;
            public CollectBusinessCardViewHolder(View view) {
                super(view);
                // Binding once per created holder means convert never repeats the view lookups.
                binding = XyLayoutCollectBusinessCardItemBinding.bind(view);
            }
        }
    }
}
