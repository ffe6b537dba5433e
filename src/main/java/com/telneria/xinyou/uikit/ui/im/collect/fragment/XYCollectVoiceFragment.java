/*
 * Shows collected voice messages in a list of swipeable rows. initAdapter hands setup to
 * BaseCollectFragment. CollectVoiceAdapter, typed on XYIMMessage, inflates the voice item layout
 * and binds it in a CollectVoiceViewHolder. It then wraps that holder in a DeleteViewHolder
 * sharing the same item view, so the row can swipe while its binding stays reachable. convert
 * recovers the binding by casting the received holder back to the wrapper.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectVoiceItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectVoiceFragment  extends BaseCollectFragment{

    @Override
    protected void initAdapter(RecyclerView rv) {
        super.initAdapter(rv);
    }

    class CollectVoiceAdapter  extends BaseCollectAdapter<XYIMMessage, CollectVoiceAdapter.DeleteViewHolder>{

        public CollectVoiceAdapter(Context mContext) {
            // This layout matches the one inflated in onCreateDefViewHolder, so the base adapter
            // and the created holders use one row design.
            super(R.layout.xy_layout_collect_voice_item, mContext);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Inflating before wrapping makes the returned swipe holder and the inner holder share
            // the same itemView.
            CollectVoiceViewHolder holder = new CollectVoiceViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_voice_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast holds only for holders from onCreateDefViewHolder above. Any other
            // QMUISwipeViewHolder would throw ClassCastException.
            XyLayoutCollectVoiceItemBinding binding = ((DeleteViewHolder) holder).holder.binding;
        }

        class CollectVoiceViewHolder extends BaseViewHolder {

            XyLayoutCollectVoiceItemBinding binding;

            public CollectVoiceViewHolder(View view) {
                super(view);
                // Binding once in the constructor lets each recycled row reuse its view references
                // on every bind.
                binding = XyLayoutCollectVoiceItemBinding.bind(view);
            }
        }


        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectVoiceViewHolder holder;
            public DeleteViewHolder(CollectVoiceViewHolder holder) {
                // The swipe holder is built on the inner holder's itemView so both act on one row,
                // and the kept reference lets convert reach the binding.
                super(holder.itemView);
                this.holder = holder;
            }
        }
    }
}
