/*
 * Fills the first collect tab. initAdapter puts a CollectAllAdapter on the base fragment's list
 * and asks a fragment-scoped XYCollectViewModel for a collect list, passing the adapter along.
 * Rows use the voice item layout in plain swipe holders and set two text views straight from each
 * message. A second nested adapter, CollectVoiceAdapter, extends BaseQuickAdapter directly. It
 * builds its own delete action and wraps binding holders in swipe holders, as the other tabs do.
 */
package com.telneria.xinyou.uikit.ui.im.collect.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutCollectVoiceItemBinding;
import com.telneria.xinyou.uikit.ui.im.collect.adapter.BaseCollectAdapter;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYCollectViewModel;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Comprehensive tab, which is the first page of the collect pager: every message the user
 * collected, loaded from the server.
 */
public class XYCollectComprehensiveFragment extends BaseCollectFragment {

    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        super.initAdapter(recyclerView);
        // The context is passed on so BaseCollectAdapter can load the delete icon from its
        // resources.
        CollectAllAdapter adapter = new CollectAllAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // This model is obtained with the fragment as owner, from the XYCollectViewModel in the im
        // viewmodel package. It is not the activity-scoped instance held in the base class's model
        // field.
        new ViewModelProvider(this).get(XYCollectViewModel.class).getCollectList(20, adapter);
    }

    /**
     * The collected messages of every kind: who sent each and what it says.
     */
    class CollectAllAdapter extends BaseCollectAdapter<XYIMMessage, QMUISwipeViewHolder> {
        /**
         * Uses the voice item layout for every collected message.
         */
        CollectAllAdapter(Context context) {
            super(R.layout.xy_layout_collect_voice_item, context);
        }

        @Override
        protected QMUISwipeViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // No inner binding holder here; rows are filled by view id, so the layout must contain
            // conversation_name and message_desc.
            return new QMUISwipeViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_voice_item));
        }

        @Override
        protected void convert(@NonNull QMUISwipeViewHolder holder, XYIMMessage item) {
            // getMessage() must not return null, or binding this row throws.
            holder.setText(R.id.conversation_name, item.getMessage().getFname());
            // The body is shown as returned, with no per-type formatting.
            holder.setText(R.id.message_desc, item.getMessage().getBody());
        }
    }

    class CollectVoiceAdapter extends BaseQuickAdapter<String, CollectVoiceAdapter.DeleteViewHolder> {
        /**
         * Its own field, separate from BaseCollectAdapter's, because this class does not extend
         * it.
         */
        private final QMUISwipeAction deleteAction;
        public CollectVoiceAdapter() {
            super(R.layout.xy_layout_collect_voice_item);
            // Reads the enclosing fragment's context field, so this adapter can only be built
            // while that field is set.
            deleteAction = new QMUISwipeAction.ActionBuilder()
                    .text("删除")
                    .textColor(Color.parseColor("#F36550"))
                    .textSize(ConvertUtils.dp2px(12))
                    .icon(XYCollectComprehensiveFragment.this.context.getResources().getDrawable(R.drawable.xy_ic_group_announcement_delete))
                    .paddingStartEnd(ConvertUtils.dp2px(16))
                    .build();
        }

        @Override
        protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            CollectVoiceViewHolder holder = new CollectVoiceViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_collect_voice_item));
            return new DeleteViewHolder(holder);
        }

        @Override
        protected void convert(@NonNull DeleteViewHolder holder, String item) {
        }

        class CollectVoiceViewHolder extends BaseViewHolder {
            XyLayoutCollectVoiceItemBinding binding;
            public CollectVoiceViewHolder(View view) {
                super(view);
                binding = XyLayoutCollectVoiceItemBinding.bind(view);
            }
        }

        /**
         * Wraps the binding holder's itemView so the swipe code and the binding share one view.
         */
        class DeleteViewHolder extends QMUISwipeViewHolder {
            CollectVoiceViewHolder holder;
            public DeleteViewHolder(@NonNull CollectVoiceViewHolder itemView) {
                super(itemView.itemView);
                this.holder = itemView;
            }
        }
    }
}
