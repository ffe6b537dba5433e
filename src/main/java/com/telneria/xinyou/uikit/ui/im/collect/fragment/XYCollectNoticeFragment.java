/*
 * Shows collected notice messages in a list of swipeable rows. initAdapter passes setup to
 * BaseCollectFragment. CollectNoticeAdapter inflates the notice item layout, binds it in a
 * CollectNoticeViewHolder and wraps that holder in a DeleteViewHolder built on the same item view.
 * This gives the row swipe behaviour while the binding stays reachable. convert reaches the
 * binding by casting the holder it receives back to that wrapper.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectNoticeItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectNoticeFragment extends BaseCollectFragment{

    @Override
    protected void initAdapter(RecyclerView rv) {
        super.initAdapter(rv);
    }

    class CollectNoticeAdapter  extends BaseCollectAdapter<String, CollectNoticeAdapter.DeleteViewHolder>{

        public CollectNoticeAdapter(Context mContext) {
            // This layout resource matches the one inflated in onCreateDefViewHolder, so the base
            // adapter and the created holders agree on the row.
            super(R.layout.xy_layout_collect_notice_item, mContext);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Wrapping after inflation makes the returned swipe holder and the inner binding
            // holder share one itemView.
            CollectNoticeViewHolder holder = new CollectNoticeViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_notice_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // This cast depends on every holder coming from onCreateDefViewHolder. A swipe holder
            // of another class would fail here with ClassCastException.
            XyLayoutCollectNoticeItemBinding binding = ((DeleteViewHolder) holder).holder.binding;
        }

        class CollectNoticeViewHolder extends BaseViewHolder {

            XyLayoutCollectNoticeItemBinding binding;

            public CollectNoticeViewHolder(View view) {
                super(view);
                // The binding is created once per holder, so recycled rows reuse the same view
                // references instead of finding them again on each bind.
                binding = XyLayoutCollectNoticeItemBinding.bind(view);
            }
        }


        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectNoticeViewHolder holder;
            public DeleteViewHolder(CollectNoticeViewHolder holder) {
                // Reusing holder.itemView keeps the swipe holder on the inflated row, and storing
                // the inner holder lets convert get at its binding.
                super(holder.itemView);
                this.holder = holder;
            }
        }
    }
}
