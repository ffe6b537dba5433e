/*
 * Shows a list of announcement strings as swipeable rows. The constructor builds three swipe
 * actions from one shared builder and installs a diff callback. Each created row is an inner
 * holder that owns the view binding, wrapped in a swipe holder that the adapter actually binds.
 * Binding a row attaches the delete action to it, while the other two actions are only exposed as
 * public fields.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupAnnouncementListItemBinding;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GroupAnnouncementAdapter extends BaseQuickAdapter<String, GroupAnnouncementAdapter.OperatorViewHolder> {
    /**
     * Built once in the constructor, so every row shares the same action instances.
     */
    public QMUISwipeAction deleteAction, stickTopAction, cancelStickTopAction;

    public GroupAnnouncementAdapter(Context context) {
        super(R.layout.xy_layout_group_announcement_list_item);

        // The builder is reused for all three actions: the 12 sp text size (converted to pixels
        // for this context) and the white background are set once here. Each action below then
        // sets its own text, color and icon before build.
        QMUISwipeAction.ActionBuilder builder =
                new QMUISwipeAction.ActionBuilder().textSize(QMUIDisplayHelper.sp2px(context, 12))
                        .backgroundColor(Color.WHITE);

        deleteAction =
                builder.text("删除")
                        .textColor(Color.parseColor("#F36550"))
                        .icon(context.getResources().getDrawable(R.drawable.xy_ic_group_announcement_delete))
                        .build();
        stickTopAction =
                builder.text("置顶")
                        .textColor(Color.parseColor("#3770EB"))
                        .icon(context.getResources().getDrawable(R.drawable.xy_ic_group_announcement_top))
                        .build();
        cancelStickTopAction =
                builder.text("取消置顶")
                        .textColor(Color.parseColor("#3770EB"))
                        .icon(context.getResources().getDrawable(R.drawable.xy_ic_group_announcement_cancel_top))
                        .build();

        // Both checks return false, so a diff never pairs an old string with a new one, and every
        // row is treated as removed and reinserted.
        setDiffCallback(
                new DiffUtil.ItemCallback<String>() {
                    @Override
                    public boolean areItemsTheSame(String oldItem, String newItem) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(String oldItem, String newItem) {
                        return false;
                    }
                });
    }

    @Override
    protected OperatorViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The item view is inflated into an inner holder that creates the binding. The same
        // itemView is then wrapped by a swipe holder, since the adapter's holder type is the swipe
        // holder.
        AnnounceViewHolder holder =
                new AnnounceViewHolder(
                        AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_group_announcement_list_item));
        return new OperatorViewHolder(holder);
    }

    @Override
    protected void convert(OperatorViewHolder helper, String item) {
        XyLayoutGroupAnnouncementListItemBinding binding = helper.holder.binding;
        // The delete action is added on every bind, including when a recycled row is rebound.
        helper.addSwipeAction(deleteAction);
    }

    class OperatorViewHolder extends QMUISwipeViewHolder {
        /**
         * Keeps the inner holder so convert can reach its binding through the swipe holder.
         */
        AnnounceViewHolder holder;

        public OperatorViewHolder(AnnounceViewHolder holder) {
            super(holder.itemView);
            this.holder = holder;
        }
    }

    class AnnounceViewHolder extends BaseViewHolder {

        private final XyLayoutGroupAnnouncementListItemBinding binding;

        public AnnounceViewHolder(View itemView) {
            super(itemView);
            binding = XyLayoutGroupAnnouncementListItemBinding.bind(itemView);
        }
    }
}
