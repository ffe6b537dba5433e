/*
 * Shows collected report messages in a list of swipeable rows. initAdapter leaves list setup to
 * BaseCollectFragment. CollectReportAdapter inflates the report item layout, binds it in a
 * CollectReportViewHolder and wraps that holder in a DeleteViewHolder sharing the same item view.
 * This lets the row swipe while its binding stays reachable. convert gets the binding by casting
 * the received swipe holder back to the wrapper.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectReportItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectReportFragment extends BaseCollectFragment{

    @Override
    protected void initAdapter(RecyclerView rv) {
        super.initAdapter(rv);
    }

    class CollectReportAdapter  extends BaseCollectAdapter<String, CollectReportAdapter.DeleteViewHolder>{

        public CollectReportAdapter(Context mContext) {
            // This is the same layout inflated in onCreateDefViewHolder, so the base adapter and
            // the holders describe one row.
            super(R.layout.xy_layout_collect_report_item, mContext);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Inflating first and wrapping second makes the returned swipe holder and the inner
            // holder share one itemView.
            CollectReportViewHolder holder = new CollectReportViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_report_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast relies on holders coming from onCreateDefViewHolder. Any other
            // QMUISwipeViewHolder would throw ClassCastException here.
            XyLayoutCollectReportItemBinding binding = ((DeleteViewHolder) holder).holder.binding;
        }

        class CollectReportViewHolder extends BaseViewHolder {

            XyLayoutCollectReportItemBinding binding;

            public CollectReportViewHolder(View view) {
                super(view);
                // Creating the binding once per holder lets recycled rows reuse their view
                // references on each bind.
                binding = XyLayoutCollectReportItemBinding.bind(view);
            }
        }


        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectReportViewHolder holder;
            public DeleteViewHolder(CollectReportViewHolder holder) {
                // The swipe holder uses the inner holder's itemView, so both act on one row. The
                // reference kept here is how convert reaches the binding.
                super(holder.itemView);
                this.holder = holder;
            }
        }
    }
}
