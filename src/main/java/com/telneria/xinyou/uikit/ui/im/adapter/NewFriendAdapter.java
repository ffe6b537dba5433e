/*
 * Lists contacts with their add state, gives every row a swipe-to-delete action, and supports
 * load-more. Rows are created as swipe holders that wrap a binding-based holder for the same item
 * view. Each bind resets the row's swipe actions to the single shared delete action.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyImNewFriendListItemBinding;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.Contact;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.jetbrains.annotations.NotNull;

public class NewFriendAdapter extends BaseQuickAdapter<Contact, NewFriendAdapter.DeleteViewHolder> implements LoadMoreModule {

    /**
     * Built once in the constructor, with text size and padding converted from 14sp and 24dp for
     * the given context, and reused by every row.
     */
    public final QMUISwipeAction deleteAction;

    public NewFriendAdapter(Context context) {
        super(R.layout.xy_im_new_friend_list_item);

        deleteAction = new QMUISwipeAction.ActionBuilder()
                .textSize(QMUIDisplayHelper.sp2px(context, 14))
                .textColor(Color.WHITE)
                .paddingStartEnd(QMUIDisplayHelper.dp2px(context, 24))
                .text("删除")
                .backgroundColor(Color.parseColor("#F36550"))
                .build();
    }

    @NotNull
    @Override
    protected DeleteViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The inner holder binds the item view, and the outer swipe holder is built on that same
        // itemView, so both refer to one row.
        NewFriendViewHolder holder = new NewFriendViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_im_new_friend_list_item));
        return new DeleteViewHolder(holder);
    }

    @Override
    protected void convert(DeleteViewHolder holder, Contact contact) {
        XyImNewFriendListItemBinding binding = holder.holder.binding;
        String name = contact.getName();
        binding.tvNewFriendName.setText(name);
        AvatarUtil.loadChatAvatar(contact.getAvatar(), name, binding.avatarText, binding.ivNewFriendAvatar);
        // Actions are cleared before the delete action is added, so a recycled holder ends each
        // bind with exactly one delete action.
        holder.clearActions();
        // 1: not yet a friend, 2: already a friend
        switch (contact.getRelation()) {
            case 1:
                binding.btnAdd.setVisibility(View.VISIBLE);
                binding.tvAdded.setVisibility(View.GONE);
                break;
            case 2:
                binding.btnAdd.setVisibility(View.GONE);
                binding.tvAdded.setVisibility(View.VISIBLE);
                break;
        }

        holder.addSwipeAction(deleteAction);
    }

    /**
     * Exposes the wrapped holder so convert can reach its binding.
     */
    class DeleteViewHolder extends QMUISwipeViewHolder {
        NewFriendViewHolder holder;

        public DeleteViewHolder(@NonNull NewFriendViewHolder holder) {
            super(holder.itemView);
            this.holder = holder;
        }
    }

    class NewFriendViewHolder extends BaseViewHolder {
        private final XyImNewFriendListItemBinding binding;

        public NewFriendViewHolder(View view) {
            super(view);
            binding = XyImNewFriendListItemBinding.bind(view);
        }
    }
}
