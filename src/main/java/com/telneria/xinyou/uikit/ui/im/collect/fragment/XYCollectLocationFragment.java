/*
 * Shows collected location messages in a list of swipeable rows. initAdapter hands list setup to
 * BaseCollectFragment. The inner CollectLocationAdapter inflates the location item layout and
 * binds it through a plain BaseViewHolder. It then wraps that holder in a QMUISwipeViewHolder, so
 * swipe handling and the view binding share one item view. At bind time, convert gets the binding
 * back by casting the swipe holder to its wrapper type.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectLocationItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectLocationFragment extends BaseCollectFragment{

    @Override
    protected void initAdapter(RecyclerView rv) {
        super.initAdapter(rv);
    }

    class CollectLocationAdapter  extends BaseCollectAdapter<String, CollectLocationAdapter.DeleteViewHolder>{

        public CollectLocationAdapter(Context mContext) {
            // The layout given to the base adapter is the same one inflated in
            // onCreateDefViewHolder, so both describe one row design.
            super(R.layout.xy_layout_collect_location_item, mContext);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated first and wrapped afterwards, so the DeleteViewHolder handed to
            // the RecyclerView and the inner holder point at the same itemView.
            CollectLocationViewHolder holder = new CollectLocationViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_location_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast holds only for holders built by onCreateDefViewHolder above. Any other
            // QMUISwipeViewHolder passed in would throw ClassCastException.
            XyLayoutCollectLocationItemBinding binding = ((DeleteViewHolder) holder).holder.binding;
        }

        class CollectLocationViewHolder extends BaseViewHolder {

            XyLayoutCollectLocationItemBinding binding;

            public CollectLocationViewHolder(View view) {
                super(view);
                // Binding once in the constructor gives each recycled row a single binding object,
                // so views are looked up once rather than on every convert call.
                binding = XyLayoutCollectLocationItemBinding.bind(view);
            }
        }


        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectLocationViewHolder holder;
            public DeleteViewHolder(CollectLocationViewHolder holder) {
                // The swipe holder is built on the inner holder's itemView, so both act on one
                // row. The inner holder is kept so convert can reach its binding.
                super(holder.itemView);
                this.holder = holder;
            }
        }
    }
}
