/*
 * Shows collected photo and video messages in a list of swipeable rows and counts taps on them.
 * initAdapter runs the base setup, attaches a CollectPhotoVideoAdapter and registers a click
 * listener; each item tap calls increaseCount on the inherited model. The adapter inflates the
 * photo/video item layout, binds it through a BaseViewHolder and wraps that in a
 * QMUISwipeViewHolder sharing the same item view. convert casts back to reach the binding. The
 * adapter and its holders are static nested classes, so they keep no reference to the fragment.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectPhotoVideoItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class XYCollectPhotoVideoFragment extends BaseCollectFragment{

    @Override
    protected void initAdapter(RecyclerView rv) {
        // Base setup on rv runs first, so this method only adds the photo/video adapter and its
        // click handling on top.
        super.initAdapter(rv);
        // getContext() returns null while the fragment is not attached, so this must run while it
        // is attached.
        CollectPhotoVideoAdapter adapter = new CollectPhotoVideoAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position and view are ignored, so a tap on any row adds one to the model's
                // count. For example, three taps on different rows give three increments.
                model.increaseCount();
            }
        });
    }

    @Override
    protected void onChange(String s) {

    }


    static class CollectPhotoVideoAdapter  extends BaseCollectAdapter<String, CollectPhotoVideoAdapter.DeleteViewHolder>{

        public CollectPhotoVideoAdapter(Context mContext) {
            // The same layout is inflated in onCreateDefViewHolder, keeping the base adapter and
            // the created holders on one row design.
            super(R.layout.xy_layout_collect_photo_video_item, mContext);
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated before wrapping, so the swipe holder returned here and the inner
            // binding holder share one itemView.
            CollectPhotoVideoViewHolder holder = new CollectPhotoVideoViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_photo_video_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(QMUISwipeViewHolder holder, XYIMMessage item) {
            super.convert(holder, item);
            // The cast is valid only for holders from onCreateDefViewHolder above. Any other swipe
            // holder class would throw ClassCastException.
            XyLayoutCollectPhotoVideoItemBinding binding = ((DeleteViewHolder) holder).holder.binding;
        }

        static class CollectPhotoVideoViewHolder extends BaseViewHolder {

            XyLayoutCollectPhotoVideoItemBinding binding;

            public CollectPhotoVideoViewHolder(View view) {
                super(view);
                // One binding per holder means recycled rows keep their view references rather
                // than looking them up on every bind.
                binding = XyLayoutCollectPhotoVideoItemBinding.bind(view);
            }
        }


        static class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectPhotoVideoViewHolder holder;
            public DeleteViewHolder(CollectPhotoVideoViewHolder holder) {
                // The swipe holder sits on the inner holder's itemView, and the inner holder is
                // kept so convert can reach its binding.
                super(holder.itemView);
                this.holder = holder;
            }
        }
    }
}
