/*
 * Shows collected ShenPi messages in a list of swipeable rows. initAdapter defers setup to
 * BaseCollectFragment. CollectShenPiAdapter inflates the ShenPi item layout, binds it in a
 * CollectShenPiViewHolder and wraps that in a DeleteViewHolder on the same item view. Swipe
 * handling and the view binding therefore share one row. convert casts the swipe holder it
 * receives back to the wrapper to reach the binding.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectShenPiItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectShenPiFragment extends BaseCollectFragment{

    @Override
    protected void initAdapter(RecyclerView rv) {
        super.initAdapter(rv);
    }


    class CollectShenPiAdapter  extends BaseCollectAdapter<String, CollectShenPiAdapter.DeleteViewHolder>{

        public CollectShenPiAdapter(Context mContext) {
            // The layout given here is the one inflated in onCreateDefViewHolder, so adapter and
            // holders agree on the row design.
            super(R.layout.xy_layout_collect_shen_pi_item, mContext);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Because wrapping follows inflation, the DeleteViewHolder returned and the inner
            // binding holder refer to one itemView.
            CollectShenPiViewHolder holder = new CollectShenPiViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_shen_pi_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // This cast is valid only for holders built by onCreateDefViewHolder. A swipe holder
            // of another class would raise ClassCastException.
            XyLayoutCollectShenPiItemBinding binding = ((DeleteViewHolder) holder).holder.binding;
        }

        class CollectShenPiViewHolder extends BaseViewHolder {

            XyLayoutCollectShenPiItemBinding binding;

            public CollectShenPiViewHolder(View view) {
                super(view);
                // One binding is made per holder, so recycled rows keep their view references
                // instead of looking them up on each bind.
                binding = XyLayoutCollectShenPiItemBinding.bind(view);
            }
        }


        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectShenPiViewHolder holder;
            public DeleteViewHolder(CollectShenPiViewHolder holder) {
                // Building on holder.itemView keeps the swipe holder on the inflated row, and the
                // stored inner holder gives convert its binding.
                super(holder.itemView);
                this.holder = holder;
            }
        }
    }
}
